/*
 * Holds a group's QR code URL, open status and id, each with a default value.
 */
package com.alnolio.app.msg.bean

data class ApplyJoinGroupNewVo(
    var qrCodeUrl: String? = "",
    var openStatus: Int? = 0,
    var groupId: String? = ""
)
