/*
 * Holds a trial account and derives encodePhone: first three characters, "****", then characters
 * from index 7 on.
 */
package com.alnolio.app.model.remote

/**
 * 试用帐号
 */
data class TryoutUserItem(
    val userId:String,
    val phone:String,
    val shopName:String
) {
    val encodePhone: String = phone.substring(0,3)+"****"+phone.subSequence(7,phone.length)
}
