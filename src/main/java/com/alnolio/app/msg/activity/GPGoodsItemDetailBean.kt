package com.alnolio.app.msg.activity

/**
 * 商品详情-项目
 */
data class GPGoodsItemDetailBean(
    val id: String,
    val numId: String,
    val platformItemId: String,
    val name: String,
    val content: String,
    val statusEnum: String,
    val sequence: Int,
    val createTime: String,
    val updateTime: String
) {
}
