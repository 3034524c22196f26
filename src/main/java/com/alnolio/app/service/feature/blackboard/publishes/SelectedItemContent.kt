/*
 * Renders one row of the selected-products lazy list by index, with a delete action that asks the
 * view model to remove that product.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alnolio.app.service.feature.blackboard.model.SelectableHotProduce

class SelectedItemContent(
    private val items: List<SelectableHotProduce>,
    private val viewModel: ViewModelPublishes,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside items.
        val item = items[index]
        SelectCommodityItem(
            item = item,
            onDeleteClick = { viewModel.removeProduct(item) },
        )
    }
}
