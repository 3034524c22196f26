/*
 * Serializable content block: a type code, thumbnail items, width and height.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class CategoryContentItem(
    val type: Int,
    var items: List<InnerContentThumbInfo>,
    val width: Int,
    val height: Int,
) : Serializable
