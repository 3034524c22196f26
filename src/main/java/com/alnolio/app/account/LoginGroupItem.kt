/*
 * Serializable login group entry whose selected flag defaults to true.
 */
package com.alnolio.app.account

import java.io.Serializable

data class LoginGroupItem(
    val groupId: String,
    val groupName: String,
    val iconUrl: String,
    var selected: Boolean = true
) : Serializable
