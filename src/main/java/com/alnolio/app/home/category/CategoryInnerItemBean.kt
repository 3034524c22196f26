package com.alnolio.app.home.category

import java.io.Serializable

/**
 * A block of entries inside a category, with its type, width and height.
 */
data class CategoryInnerItemBean(
        val type: String,
        val items: MutableList<CategoryInnerItem2Bean>,
        val width: Int,
        val height: Int,
    ):Serializable
