package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 能量兑换业务参数
 * @param energy 兑换能量数量
 */
data class EnergyExchangeParams(
    val energy: String
)
