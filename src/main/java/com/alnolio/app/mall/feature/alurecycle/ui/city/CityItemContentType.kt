/*
 * Maps a lazy-list index to the content type of the city at that index.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import com.alnolio.app.mall.domain.alurecycle.entity.CityInfo

internal class CityItemContentType(
    private val contentType: (CityInfo) -> Any?,
    private val items: List<CityInfo>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
