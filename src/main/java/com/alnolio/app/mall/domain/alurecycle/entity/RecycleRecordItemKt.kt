/*
 * Converts record view objects into RecycleRecordItem, one per element and in order, turning null
 * strings into empty strings while totalEnergy stays nullable.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO

fun List<AluRecordItemVO>.toRecycleRecord(): List<RecycleRecordItem> {
    return map { it.toRecycleRecord() }
}

fun AluRecordItemVO.toRecycleRecord(): RecycleRecordItem {
    return RecycleRecordItem(
        id = this.id,
        storeInfoId = if (!this.storeInfoId.isNullOrEmpty()) {
            this.storeInfoId
        } else {
            this.storeInfoSubVO?.id ?: ""

        },
        storeName = this.storeInfoSubVO?.storeName ?: "",
        appointmentStatus = this.appointmentStatus,
        type = this.type ?: "",
        appointTime = this.submitTime ?: "",
        finishTime =
            when(this.appointmentStatus) {
                "WAIT_ARRIVE" -> ""
                "FINISHED" -> this.verificationTime ?: ""
                else -> {
                    // Any status other than WAIT_ARRIVE or FINISHED, including unknown values,
                    // shows the cancel time.
                    this.cancelTime ?: ""
                }
            },
        totalEnergy = this.totalEnergy,
        randomCode = this.randomCode ?: ""
    )
}
