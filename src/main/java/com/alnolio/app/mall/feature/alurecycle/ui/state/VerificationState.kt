package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

/**
 * 扫码核销界面状态: the scanned code, what it resolved to (a recycle booking or a goods exchange)
 * and the store it belongs to.
 */
data class VerificationState(
    val status: AluUiStatus = AluUiStatus.Initializing,
    val code: String = "",
    val errorMessage: String = "",
    val alumTubeRecordId: String = "",
    val storeInfo: StoreInfo = StoreInfo(),
    val type: String = "",
    val totalEnergy: Int = 0,
    val recycleRecords: List<AlumRecycleConfigItem> = emptyList(),
    val exchangeRecords: List<ExchangeGoods> = emptyList(),
    val isChecked: Boolean = false,
) {
    /** 铝管回收核销 */
    val isAluRecycle: Boolean get() = type == "ALUM_TUBE"

    /** 商品兑换核销 */
    val isExchangeGoods: Boolean get() = type == "ALUM_TUBE_EXCHANGE"

    /** 核销已完成 */
    val isVerifiedSuccess: Boolean get() = status == AluUiStatus.Verified
}
