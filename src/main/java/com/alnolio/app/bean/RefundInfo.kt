package com.alnolio.app.bean

/**
 * A refund's detail answer of the old refund endpoint; nothing reads its fields yet.
 */
class RefundInfo
