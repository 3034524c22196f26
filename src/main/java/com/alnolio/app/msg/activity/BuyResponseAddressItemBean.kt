package com.alnolio.app.msg.activity

/**
 * 买手地址单个物体
 */
data class BuyResponseAddressItemBean(
    val id: String,
    val userId: String,
    val isDefault: String,
    val province: String,
    val city: String,
    val area: String,
    val location: String,
    val receiver: String,
    val postCode: String?,
    val mobile: String,
    val createTime: String,
    val updateTime: String,
    val type: String?,
    val checkStatus: String,
    val brandId: String,
    val oldAddressId: String
)
