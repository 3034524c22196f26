package com.alnolio.app.chat.feature.ai.ui

/**
 * Maps a lazy list index to the key of the item at that index.
 */
class ItemKeyLookup(
    internal val key: Function1<Any?, Any?>,
    internal val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws; returned keys must be unique.
     */
    override operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
