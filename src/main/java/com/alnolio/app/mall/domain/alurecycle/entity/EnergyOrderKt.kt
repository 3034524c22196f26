/*
 * Turns recycling records into energy records, replacing missing store and time values with empty
 * strings.
 */
@file:JvmName("EnergyOrderKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO

fun List<AluRecordItemVO>.toEnergyRecord(): List<EnergyRecordItem> = map { it.toEnergyRecord() }

fun AluRecordItemVO.toEnergyRecord(): EnergyRecordItem {
    // An empty or null storeInfoId falls back to the nested store id, else empty.
    val finalStoreInfoId =
        if (!storeInfoId.isNullOrEmpty()) storeInfoId else storeInfoSubVO?.id ?: ""
    val finalStoreName = storeInfoSubVO?.storeName ?: ""

    // finishTime follows status: empty for WAIT_ARRIVE, verification time for FINISHED, cancel
    // time otherwise.
    return EnergyRecordItem(
        id = id,
        storeInfoId = finalStoreInfoId,
        storeName = finalStoreName,
        appointmentStatus = appointmentStatus,
        type = type ?: "",
        appointTime = submitTime ?: "",
        finishTime =
            when (appointmentStatus) {
                "WAIT_ARRIVE" -> ""
                "FINISHED" -> verificationTime ?: ""
                else -> cancelTime ?: ""
            },
        totalEnergy = totalEnergy,
        randomCode = randomCode ?: ""
    )
}
