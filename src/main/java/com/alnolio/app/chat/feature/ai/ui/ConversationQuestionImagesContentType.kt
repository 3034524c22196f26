package com.alnolio.app.chat.feature.ai.ui

internal class ConversationQuestionImagesContentType(
    private val items: List<String>,
) {
    // The item is read only for its index check; no content type is given.
    operator fun invoke(index: Int): Any? {
        // The read keeps the same out-of-range failure as the key and item classes.
        items[index]
        return null
    }
}
