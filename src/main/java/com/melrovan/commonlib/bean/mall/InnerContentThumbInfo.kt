/*
 * Serializable thumbnail record pairing an item's picture with its id and name.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class InnerContentThumbInfo(
    val pic: String,
    val itemId: String,
    val itemName: String
) : Serializable
