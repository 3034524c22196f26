/*
 * Turns a flow of Result-wrapped city lists into a plain CityList flow, emitting an empty CityList
 * with emptyCurrentCity in place of each failed result.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.CityList
import com.alnolio.app.mall.domain.alurecycle.entity.emptyCurrentCity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityListFlow(
    private val source: Flow<Result<CityList>>,
) : Flow<CityList> {
    override suspend fun collect(collector: FlowCollector<CityList>) {
        // Emits one value per upstream item, in order; the failure's exception is dropped.
        source.collect { result ->
            val resolved = result.getOrNull() ?: CityList(
                currentCity = emptyCurrentCity,
                cityGroups = emptyList(),
            )
            collector.emit(resolved)
        }
    }
}
