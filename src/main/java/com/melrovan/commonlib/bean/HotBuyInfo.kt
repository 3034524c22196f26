/*
 * Pairs a list of hot products with a cursor string.
 */
package com.melrovan.commonlib.bean

data class HotBuyInfo(
    val cursor: String,
    val hotItemList:  List<HotProduct>
)
