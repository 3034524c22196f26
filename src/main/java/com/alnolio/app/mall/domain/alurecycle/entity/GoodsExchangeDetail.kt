/*
 * Holds one goods exchange appointment; its raw status string is read through three exact-match
 * boolean checks.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class GoodsExchangeDetail(
    val id: String,
    val storeInfo: StoreInfo,
    val appointmentStatus: String, // WAIT_ARRIVE, FINISHED, CANCELED
    val totalEnergyValue: Int,
    val autoCancelTime: String,
    val randomCode: String,
    val exchangeGoodsList: List<ExchangeGoods>?,
    val submitTime: String,
    val cancelTime: String? = null,
    val verificationTime: String? = null,
) {
    /**
     * Any status other than the three listed makes all three checks false.
     */
    val isWaitingArrive: Boolean
        get() = appointmentStatus == "WAIT_ARRIVE"

    val isFinished: Boolean
        get() = appointmentStatus == "FINISHED"

    val isCanceled: Boolean
        get() = appointmentStatus == "CANCELED"
}
