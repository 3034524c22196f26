/*
 * Login result with token, user id and groups; parcelable between Android components, with
 * isRegister alone mutable.
 */
package com.alnolio.app.usr.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResponseBean(
    val token: String,
    val userId: String,
    val status: String,
    val isClubUser: Boolean,
    var isRegister: Boolean,
    val userNum: String,
    val groupList: List<LoginGroupItem>? = null
) : Parcelable
