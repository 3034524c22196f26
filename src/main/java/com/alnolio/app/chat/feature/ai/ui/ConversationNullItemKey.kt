/*
 * Maps every item, whatever its value, to null.
 */
package com.alnolio.app.chat.feature.ai.ui

object ConversationNullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
