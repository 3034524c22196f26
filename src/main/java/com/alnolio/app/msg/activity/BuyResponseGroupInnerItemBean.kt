package com.alnolio.app.msg.activity

/**
 * Only skuCount is an Int; price, storage and skuTotalPrice are strings and need parsing before
 * arithmetic.
 */
data class BuyResponseGroupInnerItemBean(
    val groupId: String,//供应商id
    val activityPackageId: String,//活动商品id
    val skuId: String,//sku  id
    val itemId: String,//商品id
    val numId: String,
    val title: String,//商品标题
    val itemPicUrl: String,//商品图片
    val skuPicUrl: String,//sku图片链接
    val specification: String,//规格属性
    val barCode: String,//小条码号
    val skuCount: Int,//商品数量
    val price: String,//商品单价
    val storage: String,//库存
    val skuTotalPrice: String//合计金额
)
