/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.domain.model.MessageCardContent

class ConversationItemKey(
    private val key: (Any?) -> Any,
    private val items: List<MessageCardContent>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
