/*
 * Turns a per-conversation content type function into an index-based one by looking up the
 * conversation at that position.
 */
package com.alnolio.app.chat.feature.ai.ui

import com.alnolio.app.chat.data.model.Conversation

private class ItemContentType(
    private val contentType: (Conversation) -> Any?,
    private val items: List<Conversation>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
