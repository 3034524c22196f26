/*
 * Immutable data class holding sender, nullable recipient, group and background identifiers, plus
 * a type code.
 */
package com.alnolio.app.bean

data class UserChatBackgroundBean(

    val fromAccountId:String ,
    val toAccountId :String?,
    val groupId:String,
    val backgroundId:String,
    val type:Int

)
