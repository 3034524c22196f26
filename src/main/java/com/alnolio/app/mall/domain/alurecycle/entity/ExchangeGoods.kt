package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * Describes one exchangeable goods item: its energy price, picture and specification, plus count
 * and maxCount defaulting to zero and a nullable stock.
 */
data class ExchangeGoods(
    val id: String,//商品ID
    val itemName: String,//商品名称
    val energy: String,//能量
    val picUrl: String,//图片
    val specification: String,//规格
    val count: Int = 0,
    val maxCount: Int = 0,
    val stock: Int? = 0,
    val itemId: String?,
    val itemNum: String?,
    val type: String?
)
