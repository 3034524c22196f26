@file:JvmName("StoreConfigKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.AlumConfigItemVO
import com.alnolio.app.mall.data.alurecycle.model.ExchangeGoodsVO
import com.alnolio.app.mall.data.alurecycle.model.StoreConfigResponse
import com.alnolio.app.mall.data.alurecycle.model.StoreGoodsResponse

/**
 * 铝配置项VO转换为配置项模型
 */
fun AlumConfigItemVO.toDomain(): AlumRecycleConfigItem {
    // A null count becomes a selectNum of 0.
    return AlumRecycleConfigItem(
        id = id,
        itemName = itemName,
        specification = specification,
        energy = energy,
        selectNum = count ?: 0,
        picUrl = picUrl
    )
}

/**
 * 将门店配置响应转换为领域层门店配置数据
 */
fun StoreConfigResponse.entity(): StoreConfig {
    return StoreConfig(
        storeInfo = this.storeInfoSubVO.toDomain(),
        alumRecycleConfigItems = this.alumConfigItemVOList.map { item -> item.toDomain() }
    )
}
fun StoreGoodsResponse.entity(): StoreAllowedExchangeInfo {
    // Missing parts get defaults: energy 0, an empty StoreInfo() and an empty goods list.
    return StoreAllowedExchangeInfo(
        myEnergy = this.myEnergy ?: 0,
        storeInfo = this.storeInfoSubVO?.toDomain() ?: StoreInfo(),
        alumTubeItemList = this.alumTubeItemSubWebVOList?.map { it.toDomain() } ?: emptyList()
    )
}
fun ExchangeGoodsVO.toDomain(): ExchangeGoods {
    // Optional text becomes "" and optional counts 0. Id, itemName, energy, itemId and itemNum are
    // copied unchanged.
    return ExchangeGoods(
        id = this.id,
        itemName = this.itemName,
        picUrl = this.picUrl ?: "",
        specification = this.specification ?: "",
        energy = this.energy,
        count = this.count ?: 0,
        maxCount = this.maxCount ?: 0,
        stock = this.stock ?: 0,
        itemId = this.itemId,
        itemNum = this.itemNum,
        type = this.type ?: ""
    )
}
