/*
 * Returns key(index, item) for an index; an out-of-range index throws.
 */
package com.alnolio.app.chat.feature.ai.ui

internal class ConversationQuestionImagesKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<String>,
) {
    operator fun invoke(index: Int): Any = key(index, items[index])
}
