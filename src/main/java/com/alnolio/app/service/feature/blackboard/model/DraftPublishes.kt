/*
 * Stores a saved blackboard draft. hasDraft checks only uiState, while isValid checks only subTime
 * against a 48-hour limit in milliseconds.
 */
package com.alnolio.app.service.feature.blackboard.model

/**
 * DraftPublishes草稿箱
 *
 * 黑板报草稿箱
 */
data class DraftPublishes(
    val selectedProducts: String? = null,
    val themeDetail: String? = null,
    val uiState: String? = null,

    /** 临界值48小时 */
    val subTime: Long = 0L,
) {

    val hasDraft: Boolean
        get() = !uiState.isNullOrEmpty()


    /** subTime 小于48小时认为有效，否则认为过期。*/
    fun isValid(): Boolean {
        // The comparison is strict, so a subTime of exactly 172,800,000 counts as expired, and any
        // negative subTime counts as valid.
        return subTime < DRAFT_VALID_TIME
    }


    companion object {
        // 48小时 = 172_800_000毫秒
        private const val DRAFT_VALID_TIME = 172_800_000
    }
}
