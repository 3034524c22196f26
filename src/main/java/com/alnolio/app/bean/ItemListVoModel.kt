package com.alnolio.app.bean

/**
 * A goods list answer of the item-list endpoint; nothing reads its fields yet.
 */
class ItemListVoModel
