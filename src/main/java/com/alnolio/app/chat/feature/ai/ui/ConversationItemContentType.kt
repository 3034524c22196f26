/*
 * Turns a list index into a content type by applying contentType to the item at that index.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.domain.model.MessageCardContent

class ConversationItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<MessageCardContent>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
