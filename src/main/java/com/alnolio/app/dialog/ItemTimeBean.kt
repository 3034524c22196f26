/*
 * Holds one labelled time range and whether it is selected.
 */
package com.alnolio.app.dialog

data class ItemTimeBean(
    val content: String,
    var start: Long,
    var end: Long,
    var selected: Boolean = false
)
