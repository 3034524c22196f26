package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 确认核销业务参数
 * @param storeInfoId 门店ID
 * @param alumTubeRecordId 铝罐回收记录ID
 * @param configList 核销配置列表
 */
data class ConfirmWriteOffParams(
    val storeInfoId: String,
    val alumTubeRecordId: String,
    val configList: List<WriteOffConfigItem>
)
