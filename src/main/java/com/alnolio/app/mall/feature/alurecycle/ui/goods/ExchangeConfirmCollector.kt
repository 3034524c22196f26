/*
 * Handles each exchange confirmation result. A result with an id opens the detail screen and loads
 * that exchange, while a result listing out-of-stock goods puts them into shared UI state and caps
 * their counts.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.runtime.MutableState
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import kotlinx.coroutines.flow.FlowCollector

class ExchangeConfirmCollector(
    private val naviToExchangeDetail: () -> Unit,
    private val viewmodel: AluViewModel,
    private val noStockList: MutableState<List<ExchangeGoods>>
): FlowCollector<Result<GoodsExchangeResult>>{
    override suspend fun emit(value: Result<GoodsExchangeResult>) {
        // A failed Result and a missing id both give an empty string, which counts as having no
        // id.
        val id = value.getOrNull()?.id ?: ""
        val noStockItems = value.getOrNull()?.noStockItems ?: emptyList()
        if (id.isNotEmpty()) {
            naviToExchangeDetail()
            viewmodel.queryExchangeDetail(id)
        } else if (noStockItems.isNotEmpty()) {
            noStockList.value = noStockItems
            viewmodel.updateMaxCountForExchangeGoods(noStockItems)
        }
    }
}
