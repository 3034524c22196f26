/*
 * Carries one flip-raffle board: its cards, rule text and counts, with isAddress as the only
 * mutable field.
 */
package com.melrovan.data.model

data class FlipRaffleDetail(
    val id: String,
    val cardInfos: List<FlipRaffleItem>,
    val flipPrizeUsers: List<String>?,
    val flipPrizeRule: String?,
    val flipPrizeRuleList: List<String>?,
    val num: Int,
    val userNum: Int,
    var isAddress: Boolean,
)
