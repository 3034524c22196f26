/*
 * Holds group, account, quantity and a mutable list of PraiseItem entries.
 */
package com.netease.nim.uikit.custom.bean

data class PraiseRequestBeanV2(
    val groupId: String,
    val publishPraiseContentParams: MutableList<PraiseItem>,
    val accountId: String,
    val quantity: Int,

    )
