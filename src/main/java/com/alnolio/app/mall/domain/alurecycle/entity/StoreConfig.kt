package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 门店配置信息
 */
data class StoreConfig(
    /**
     * 门店信息
     */
    val storeInfo: StoreInfo,

    /**
     * 铝回收配置项目列表
     */
    val alumRecycleConfigItems: List<AlumRecycleConfigItem>
)
