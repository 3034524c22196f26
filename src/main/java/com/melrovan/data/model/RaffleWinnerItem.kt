/*
 * One raffle winner entry: draw result, points earned and draw time.
 */
package com.melrovan.data.model

data class RaffleWinnerItem(
    val drawResult: String,
    val integral: Int, //积分数
    val lotteryTime: String,
) {
    private var _encodePhone: String? = null
}
