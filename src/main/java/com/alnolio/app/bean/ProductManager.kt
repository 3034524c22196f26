/*
 * Immutable record: two image addresses, fontColor, operateType, two Int ids, two time strings.
 */
package com.alnolio.app.bean

data class ProductManager (
    val appImgAddress: String,
    val createTime: String,
    val fontColor: String,
    val id: Int,
    val operateType: String,
    val pcImgAddress: String,
    val sequenceId: Int,
    val updateTime: String,
)
