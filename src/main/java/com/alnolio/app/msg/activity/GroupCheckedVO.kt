/*
 * Holds one group's data for a GroupCheckedAdapter row: applyStatus picks the status color, and
 * auditStatusDesc is the status text shown.
 */
package com.alnolio.app.msg.activity

data class GroupCheckedVO(
    val groupId: String,
    val groupName: String,
    val groupIcon: String,
    val groupIntro: String,
    val openStatus: String,
    val appQrCode: String,
    val invitationCode: String,
    val showCodeFlag: String,
    val invitationQrCodeUrl: String,
    val groupMark: String,
    val applyStatus: Int,
    val auditStatusDesc: String
) {
}
