/*
 * Turns a per-record key function into a lookup by list index, giving a non-null key for each
 * position.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

class RecycleRecordKey(
    private val key: (RecycleRecordItem) -> Any,
    private val items: List<RecycleRecordItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
