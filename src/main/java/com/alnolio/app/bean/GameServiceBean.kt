/*
 * Immutable value pairing an integer background with an icon string and a type string.
 */
package com.alnolio.app.bean

data class GameServiceBean(
    val bg:Int,
    val icon:String,
    val type:String,
)
