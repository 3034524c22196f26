/*
 * Wraps one item and a change callback. A new quantity reaches the callback as a copy of the item
 * in which only selectNum is replaced.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem

private class InternalContainerQuantityListener(
    private val onQuantityChange: (AlumRecycleConfigItem) -> Unit,
    private val item: AlumRecycleConfigItem,
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        onQuantityChange(item.copy(selectNum = quantity))
    }
}
