/*
 * Describes one entry point with a name, icon, string sort value and eject settings.
 */
package com.melrovan.commonlib.bean

data class SquareEnterPointBean(
    val id: String,
    val name :String,
    val iconUrl : String,
    val sortValue: String,
    val ejectTypeEnum : String,
    val ejectParam : String
)
