/*
 * Immutable record grouping an essence activity's NicePieceItem entries with nullable account
 * info.
 */
package com.alnolio.app.msg.bean

data class NicePieceBean (
    val essenceActivityId: String,
    val accountInfo: AccountVo?,
    val createTime: String,
    val contentForm: String,
    val essenceContentDetailList: List<NicePieceItem>
)
