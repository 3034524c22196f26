package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 可兑换信息
 */
data class StoreAllowedExchangeInfo(
    /**
     * 当前能量(我当前有的能量)
     */
    val myEnergy: Int = 0,
    /**
     * 门店信息
     */
    val storeInfo: StoreInfo = StoreInfo(),
    /**
     * 铝管可兑换的商品列表
     */
    val alumTubeItemList: List<ExchangeGoods> = emptyList()
)
