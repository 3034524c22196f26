/*
 * Request body pairing account and group ids with a list of items.
 */
package com.netease.nim.uikit.custom.bean

data class NicePieceRequestBody(
    val accountId: String,
    val groupId: String,
    val essenceContentDetailList: List<NicePieceRequestItem>
)
