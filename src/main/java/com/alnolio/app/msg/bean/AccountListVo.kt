/*
 * Account list entry whose nullable fields all default to empty strings.
 */
package com.alnolio.app.msg.bean

data class AccountListVo(
    var imNick: String? = "",
    var friendNick: String? = "",
    var accountId: String? = "",
    var iconUrl: String? = ""
)
