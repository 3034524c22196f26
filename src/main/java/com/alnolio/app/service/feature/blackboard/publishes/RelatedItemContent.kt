/*
 * Renders one row of a related-products lazy list by index; a tap asks the view model to add that
 * product unless it is already marked selected.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melrovan.utils.LogUtils
import com.alnolio.app.service.feature.blackboard.model.SelectableHotProduce

class RelatedItemContent(
    private val items: List<SelectableHotProduce>,
    private val viewModel: ViewModelPublishes,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        RelatedGoodItem(item = item, onItemClick = {
            LogUtils.i("click item")
            if (item.isSelect.value.not()) {
                // Guarded by isSelect, so a tap on an item already marked selected does nothing
                // here.
                viewModel.addProduct(item)
            }
        })
    }
}
