/*
 * Mutable online member record; all fields nullable, with admin defaulting to -1.
 */
package com.alnolio.app.msg.bean

data class OnlineMemberVo (
    var accountId: String? = "",
    var imNick: String? = "",
    var iconUrl: String? = "",
    var admin :Int? = -1
)
