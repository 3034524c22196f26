package com.alnolio.app.bean

/**
 * A favourite goods row: the favourite's id and the goods' numId that opens its detail.
 */
data class BaseGoodData(
    val id: String,
    val numId: String
)
