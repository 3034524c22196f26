package com.alnolio.app.chat.feature.ai.ui

/**
 * Default item key of the lazy list; always yields null.
 */
object NullItemKey : Function1<Any?, Void?> {
    /**
     * A null key makes the lazy list key items by position.
     */
    override operator fun invoke(item: Any?): Void? = null
}
