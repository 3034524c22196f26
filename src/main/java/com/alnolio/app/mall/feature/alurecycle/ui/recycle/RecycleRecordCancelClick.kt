/*
 * Binds one record to a cancel callback as a no-argument function, so calling it reports that
 * record.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

internal class RecycleRecordCancelClick(
    private val onCancelClick: (RecycleRecordItem) -> Unit,
    private val record: RecycleRecordItem
) : Function0<Unit> {
    override fun invoke() {
        onCancelClick(record)
    }
}
