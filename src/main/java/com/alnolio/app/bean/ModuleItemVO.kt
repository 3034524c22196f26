/*
 * Immutable module item value: only createTime, updateTime and numId may be null, and every other
 * field is required.
 */
package com.alnolio.app.bean

data class ModuleItemVO(
    val id: String,
    val createTime: String?,
    val updateTime: String?,
    val platformItemId: String,
    val numId: String?,
    val name: String,
    val content: String,
    val statusEnum: String,
    val sequence: String,
    val url: String
)
