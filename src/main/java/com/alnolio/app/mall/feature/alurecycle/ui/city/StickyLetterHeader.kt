/*
 * Wraps a CityGroup as a lazy-list header item that draws only the group's first letter through
 * LetterHeaderSection.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alnolio.app.mall.domain.alurecycle.entity.CityGroup

internal class StickyLetterHeader(val cityGroup: CityGroup) {
    val content: @Composable LazyItemScope.() -> Unit = {
        LetterHeaderSection(cityGroup.firstLetter)
    }
}
