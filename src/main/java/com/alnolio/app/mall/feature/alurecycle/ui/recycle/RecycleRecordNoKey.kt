package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem

// Default content type: every record maps to null.
object RecycleRecordNoKey : Function1<RecycleRecordItem, Nothing?> {
    /**
     * Null for every record puts all records under one content type, so any can reuse another's
     * composition.
     */
    override fun invoke(p1: RecycleRecordItem): Nothing? {
        return null
    }
}
