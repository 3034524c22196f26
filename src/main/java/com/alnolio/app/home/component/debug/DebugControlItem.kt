/*
 * Pairs a debug tool's type constant with the label shown in its row.
 */
package com.alnolio.app.home.component.debug

data class DebugControlItem(@DebugControlType val type: Int, val title: String = "")
