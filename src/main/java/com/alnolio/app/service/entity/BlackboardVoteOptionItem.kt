/*
 * Carries one vote option of a classroom question, with its selection state, vote count and
 * percentage.
 */
package com.alnolio.app.service.entity

/**
 * 课堂表问题投票答案对象
 */
data class BlackboardVoteOptionItem(
    val urls: String? = null,
    val content: String? = null,
    val id: String,
    val isSelect: Boolean = false,
    val num: Int = 0,
    val proportion: Int? = 0
) {
    fun getPer(): String {
        // A null proportion is shown as "0".
        return proportion?.toString() ?: "0"
    }
}
