/*
 * Turns a lazy-list index into a CityItem row by reading items at that index, so every index must
 * be within items' bounds.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alnolio.app.mall.domain.alurecycle.entity.CityInfo

internal class CityItemContent(
    private val items: List<CityInfo>,
    private val onCitySelected: (CityInfo) -> Unit
) {
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val item = items[index]
        CityItem(
            item,
            onCitySelected
        )
    }
}
