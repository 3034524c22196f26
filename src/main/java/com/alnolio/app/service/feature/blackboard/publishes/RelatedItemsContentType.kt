package com.alnolio.app.service.feature.blackboard.publishes

// Maps an index to the content type of the item at that position.
class RelatedItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Same index-to-item lookup as RelatedItemsKey; out-of-range indexes throw.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
