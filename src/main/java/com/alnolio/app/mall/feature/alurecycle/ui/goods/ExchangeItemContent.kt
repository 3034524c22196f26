/*
 * Renders one exchangeable goods row inside a lazy list. The row is enabled or disabled from the
 * user's energy, the energy already predicted to be spent, and the item's count limit.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState

class ExchangeItemContent(
    private val items: List<ExchangeGoods>,
    private val uiState: EnergyExchangeState,
    private val myEnergyValue: Int,
    private val onQuantityChange : (ExchangeGoods, Int) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // Exchangeable only if enough energy remains and the item is not at its max count
        val canExchange = item.energy.toInt() + uiState.energyPredictConsume <= myEnergyValue && item.maxCount > item.count
        GoodsItem(
            item = item,
            onQuantityChange = {  startAdd ->
                onQuantityChange(item, startAdd)
            },
            canExchange = canExchange,
            modifier = Modifier
        )
    }
}
