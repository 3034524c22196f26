/*
 * Draws one config item of a lazy list by index. It looks the item up in the held list and shows
 * it in EnergyItemCard with a quantity-change handler tied to that item.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem

class AluRecycleConfigItemContent(
    private val items: List<AlumRecycleConfigItem>,
    private val onQuantityChange: (AlumRecycleConfigItem) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on both callback and item, so the handler is rebuilt only when either changes.
        val handleQuantityChange = remember(onQuantityChange, item) {
            AluRecycleConfigQuantityChange(onQuantityChange, item)
        }

        EnergyItemCard(
            item = item,
            onQuantityChange = handleQuantityChange
        )
    }
}
