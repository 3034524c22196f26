/*
 * Immutable data class for a level entry: name, number, parent name, multiple string and iselect
 * flag.
 */
package com.alnolio.app.bean

data class UserLevelBean(
    val name:String,
    val num:Int,
    val parentName:String,
    val orderMultipleNum:String,
    val iselect:Boolean

)
