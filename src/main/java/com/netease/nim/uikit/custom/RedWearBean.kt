/*
 * Immutable value holder with eight fields, where only errorMsg is declared nullable.
 */
package com.netease.nim.uikit.custom

data class RedWearBean(
    val operateResult: Boolean,
    val intergralGrantId: String,
    val errorMsg: String?,
    val code: String,
    val num: Int,
    val robNum: Int,
    val userIntergralSign: Boolean,
    val userIntergralQuantity: Int
)
