/*
 * Wraps the current-location row as a lazy-list item that takes no index, handing the location,
 * the selection callback and the cached city name to CurrentLocationSection. scrollToLetter counts
 * this row as the one item before the letter groups.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alnolio.app.mall.domain.alurecycle.entity.CityInfo
import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo

/**
 * The current-location row. locationInfo is passed through as is.
 */
internal class CurrentLocationItem(
    val locationInfo: LocationInfo,
    val onCitySelected: (CityInfo) -> Unit,
    val cachedCityByNet: String
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        // 当前定位文字区域
        CurrentLocationSection(
            locationInfo,
            onCitySelected,
            cachedCityByNet
        )
    }
}
