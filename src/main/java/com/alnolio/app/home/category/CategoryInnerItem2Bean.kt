package com.alnolio.app.home.category

import java.io.Serializable

/**
 * One entry inside a category block, with its picture, id and name.
 */
data class CategoryInnerItem2Bean(
    val pic: String,
    val itemId: String,
    val itemName: String,
) : Serializable
