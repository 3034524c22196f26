package com.alnolio.app.service.feature.blackboard.publishes

// Maps an index to the key of the item at that position.
class RelatedItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Reads items at call time; an index outside items' range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
