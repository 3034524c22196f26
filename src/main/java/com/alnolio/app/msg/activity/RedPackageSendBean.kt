package com.alnolio.app.msg.activity

/**
 * Every field is non-null, and equality compares all seven fields.
 */
data class RedPackageSendBean(
    val type: Int, // 类型
    val num: Int, // 份数
    val intergralTotal: Int, // 积分数量
    val groupId: String, // 群id
    val userId: String, // 发送者用户id
    val accountId: String, // 发送者账号id
    val desc: String, // 描述
)
