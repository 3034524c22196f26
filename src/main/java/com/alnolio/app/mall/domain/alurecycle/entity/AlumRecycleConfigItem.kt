/*
 * Describes one item with its energy text, picture and selected count.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class AlumRecycleConfigItem(
    val id: String,
    val itemName: String?,
    val specification: String?,
    val energy: String?,
    val selectNum: Int = 0,
    val picUrl: String? = null
)
