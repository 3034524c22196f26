/*
 * Adapts a per-item content-type function into a lookup by list index, as a lazy list asks by
 * position.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem

class AluRecycleConfigContentType(
    private val contentType: (AlumRecycleConfigItem) -> Any?,
    private val items: List<AlumRecycleConfigItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
