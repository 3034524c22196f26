package com.alnolio.app.chat.feature.ai.ui

/**
 * Maps a lazy list index to the content type of the item at that index.
 */
class ItemContentTypeLookup(
    internal val contentType: Function1<Any?, Any?>,
    internal val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Reads the same list as ItemKeyLookup; bad indexes also throw.
     */
    override operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
