/*
 * Collects a flow of CityList into Compose state: each emitted list replaces the held value, so
 * the latest emission wins.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.runtime.MutableState

import com.alnolio.app.mall.domain.alurecycle.entity.CityList

import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据收集
 */
internal class CitySelectionCollector(
    private val citiesList: MutableState<CityList>
) : FlowCollector<CityList> {
    override suspend fun emit(value: CityList) {
        citiesList.value = value
    }
}
