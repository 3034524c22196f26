/*
 * Plain record of string fields, with puzzleGiftReceived as the only nullable field.
 */
package com.melrovan.data.model

data class PrizeWithPackageBean(
    val ext: String,
    val createTime: String,
    val puzzleGiftReceived: GiftReceivedBean?,
    val subType: String,
    val id: String,
    val type: String,
    val title: String,
    val content: String
)
