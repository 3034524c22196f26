/*
 * Links an integer consumption count to a points count kept as text, per id and type.
 */
package com.alnolio.app.msg.activity

data class ScoreRate(
    val id: String,
    val type: String,
    val consumptionNum: Int, // 消费数量
    val integralNum: String, // 积分数量
)
