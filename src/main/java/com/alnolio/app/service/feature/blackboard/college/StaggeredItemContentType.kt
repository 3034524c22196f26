package com.alnolio.app.service.feature.blackboard.college

/**
 * An index outside items throws here instead of returning null.
 */
class StaggeredItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    // The content type is always null; the lookup only validates the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
