/*
 * Declares order-list filter values and the two order-kind string constants.
 */
package com.alnolio.app.order

enum class OrderType(){
    ALL,
    WAIT_CHECK,
    DAIFU,
    DAIFA,
    DAISHOU,
    RECEIVED,
    SALEAFTER
}

const val ORDER_NORMAL = "normal"
const val ORDER_RESERVE = "reserve"
