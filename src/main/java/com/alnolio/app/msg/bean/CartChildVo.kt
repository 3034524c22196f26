/*
 * Holds one cart entry's id, money, number (kept as text) and check flag, which defaults to true.
 */
package com.alnolio.app.msg.bean

data class CartChildVo(
    var id: String? = "",
    var money: Double? = 0.0,
    var number: String? = "0",
    var isCheck:Boolean = true
)
