/*
 * Turns a per-record content-type function into a lookup by list index. An index outside the list
 * throws.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

class RecycleRecordContentType(
    private val contentType: (RecycleRecordItem) -> Any?,
    private val items: List<RecycleRecordItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
