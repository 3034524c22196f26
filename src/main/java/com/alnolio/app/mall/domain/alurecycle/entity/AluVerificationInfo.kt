/*
 * Holds the result of a recycle-or-exchange verification: record id, store, total energy and item
 * lists, with type choosing the flow.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class AluVerificationInfo(
    val alumTubeRecordId: String,
    val storeInfo: StoreInfo,
    val totalEnergyValue: Int,
    val type: String,
    val recycleItems: List<AlumRecycleConfigItem> = emptyList(),
    val exchangeItems: List<com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods> = emptyList(),
) {
    /**
     * Exact, case-sensitive match; any other type makes both checks false.
     */
    fun isAluRecycle() = type == "ALUM_TUBE"
    fun isExchangeGoods() = type == "ALUM_TUBE_EXCHANGE"
}
