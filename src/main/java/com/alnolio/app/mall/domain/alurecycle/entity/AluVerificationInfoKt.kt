/*
 * Maps the verification response into the domain entity, turning a null energy total into 0 and
 * null item lists into empty lists, so callers need no null checks.
 */
@file:JvmName("AluVerificationInfoKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.AluRecycleOrExchangeVerificationResponse

fun AluRecycleOrExchangeVerificationResponse.toDomain(): AluVerificationInfo = AluVerificationInfo(
    alumTubeRecordId = alumTubeRecordId,
    storeInfo = storeInfoSubVO.toDomain(),
    totalEnergyValue = totalEnergy ?: 0,
    type = type,
    recycleItems = alumConfigItemVOList?.map { it.toDomain() } ?: emptyList(),
    exchangeItems = alumTubeItemSubWebVOList?.map { it.toDomain() } ?: emptyList()
)
