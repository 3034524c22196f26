/*
 * Maps an exchange detail response to the domain detail, filling missing fields with defaults.
 */
@file:JvmName("GoodsExchangeDetailKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyExchangeDetailResponse

/**
 * 兑换详情数据转换
 */
fun EnergyExchangeDetailResponse.toDetailDomain(): GoodsExchangeDetail {
    // A missing status becomes WAIT_ARRIVE, so isWaitingArrive reads true; a missing goods list
    // stays null rather than empty.
    return GoodsExchangeDetail(
        id = id,
        storeInfo = storeInfoSubVO?.toDomain() ?: StoreInfo(),
        appointmentStatus = appointmentStatus ?: "WAIT_ARRIVE",
        totalEnergyValue = totalEnergy ?: 0,
        autoCancelTime = autoCancelTime ?: "",
        randomCode = randomCode ?: "",
        exchangeGoodsList = alumTubeItemSubWebVOList?.map { it.toDomain() },
        submitTime = submitTime ?: "",
        cancelTime = cancelTime,
        verificationTime = verificationTime,
    )
}
