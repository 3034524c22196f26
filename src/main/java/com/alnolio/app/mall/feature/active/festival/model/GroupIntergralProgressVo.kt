/*
 * Holds an integer total, a text progress value and group ids.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class GroupIntergralProgressVo(
    val totalNum: Int,
    val progressNum: String,
    val groupIds: List<String>
)
