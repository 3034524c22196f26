/*
 * Draws one recycle record of a lazy list by index inside a Box aligned to the top start. It gives
 * RecycleRecordItem a cancel action tied to that record and passes the item-click callback through
 * unchanged.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melrovan.core.ui.compose.Black00
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

class RecycleRecordItemContent(
    private val items: List<RecycleRecordItem>,
    private val onCancelClick: (RecycleRecordItem) -> Unit,
    private val onItemClick: (RecycleRecordItem) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val record = items[index]
        // The background is a copy of Black00 with alpha 0, so it paints nothing visible.
        Box(
            modifier = Modifier.background(Black00.copy(alpha = 0f)),
            contentAlignment = Alignment.TopStart
        ) {
            RecycleRecordItem(
                item = record,
                onCancel = remember(onCancelClick, record) {
                    RecycleRecordCancelClick(onCancelClick, record)
                },
                onItemClick = onItemClick
            )
        }
    }
}
