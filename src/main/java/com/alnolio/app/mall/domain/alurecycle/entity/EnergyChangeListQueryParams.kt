package com.alnolio.app.mall.domain.alurecycle.entity

/**
 * 能量变动列表查询参数
 * @param currentPage 当前页码
 * @param pageSize 每页大小
 */
data class EnergyChangeListQueryParams(
    val currentPage: Int = 1,
    val pageSize: Int = 20
)
