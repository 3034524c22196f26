package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 城市门店信息（包含城市和定位城市）
 * @param city 城市
 * @param ipLocationCity IP定位城市
 * @param stores 该城市下的门店列表
 */
data class CityPairStoreInfo(
    val city: String?,
    val ipLocationCity: String?,
    val stores: List<StoreInfo>
)
