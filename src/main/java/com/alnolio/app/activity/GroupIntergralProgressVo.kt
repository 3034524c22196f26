/*
 * Progress data with an integer total, progress kept as a string, and a list of group ids.
 */
package com.alnolio.app.activity

data class GroupIntergralProgressVo(
    val totalNum:Int,
    val progressNum:String,
    val groupIds:List<String>
)
