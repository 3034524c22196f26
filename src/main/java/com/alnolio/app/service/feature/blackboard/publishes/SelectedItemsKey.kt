package com.alnolio.app.service.feature.blackboard.publishes

// Top-level index->key/content-type functions; fields bound at construction.
class SelectedItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Reads items at call time; an index outside items' range throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
