/*
 * Login result fields. The class is Serializable, so each LoginGroupItem in groupList must also be
 * serializable when written.
 */
package com.alnolio.app.account

import java.io.Serializable

data class LoginResponseBean(
    val token: String,
    val userId: String,
    val status: String,
    val isClubUser: Boolean,
    val isRegister: Boolean,
    val userNum: String,
    val groupList: List<LoginGroupItem>,

) : Serializable
