/*
 * Holds one group entry, with a mutable selected flag that starts false.
 */
package com.alnolio.app.msg.fragment

data class GroupItemBean(
    val id : Int,
    val name: String,
    val sort:Int,
    val createTime:String,
    val updateTime:String,
    var selected: Boolean = false
)
