package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 上门回收订单详情
 */
data class RecycleDetailInfo(
    val id: String, // 上门回收id
    val totalEnergyValue: Int, // 上门回收总能值
    val submitTime: String, // 上门预约提交时间
    val finishedTime: String, // 取消/上门核销时间
    val appointmentStatus: String, // 上门回收状态  WAIT_ARRIVE FINISHED CANCELED
    val randomCode: String, // 上门回收预约码
    val storeInfo: StoreInfo, // 门店信息
    val recycledItems: List<AlumRecycleConfigItem>, // 回收的物品列表
) {
    /**
     * These are the values appointmentStatus holds; RecycleRecordItemKt matches the same strings
     * as literals, so renaming one breaks that mapping.
     */
    companion object {
        // 待上门
        const val WAIT_ARRIVE = "WAIT_ARRIVE"

        // 已核销
        const val FINISHED = "FINISHED"

        // 已取消
        const val CANCELED = "CANCELED"
    }
}
