package com.alnolio.app.msg.bean

/**
 * A group's invitation code and the picture URL of its QR code.
 */
data class InvitationCodeVo(
    var invitationCode: String? = null,
    var invitationQrCodeUrl: String? = null,
)
