/*
 * Holds one poll option with its vote count, proportion, optional urls and a mutable isSelect
 * flag.
 */
package com.netease.nim.uikit.business.session.extension

import java.io.Serializable

data class PollItemBean(
    val content: String?,
    val id: String,
    var  isSelect: Boolean,
    val num: Int,
    val proportion: Int,
    val urls: String?
):Serializable
