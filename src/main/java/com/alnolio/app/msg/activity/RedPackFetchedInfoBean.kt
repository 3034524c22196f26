/*
 * Holds a red-packet fetch result: outcome and error fields, the grab list, the account, counts,
 * integral details and end time.
 */
package com.alnolio.app.msg.activity

data class RedPackFetchedInfoBean(
    val operateResult: Boolean,
    val intergralGrantId: String?,
    val errorMsg: String?,
    val code: String?,
    val robList: List<RedRobItem>,
    val accountLoginVO: RedAccontBean,
    val num: Int,
    val robNum: Int,
    val userIntergralSign: Boolean,
    val userIntergralQuantity: Int,
    val endTime: String
)
