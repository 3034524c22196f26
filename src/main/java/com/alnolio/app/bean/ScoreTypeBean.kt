/*
 * Holds one score type with its sort value and a selected flag.
 */
package com.alnolio.app.bean

data class ScoreTypeBean(
    val integralTypeName: String,
    val integralType: String,
    val sort: Int,
    var selected: Boolean = false
)
