@file:JvmName("MessageRoundModelsKt")

package com.alnolio.app.chat.data.model

/** Merges a follow-up chunk into the accumulated response; ids are kept from the receiver. */
operator fun MessageResponse?.plus(
    other: MessageResponse
): MessageResponse {
    // A null receiver means no chunk yet, so the first chunk is returned unchanged.
    return if (this != null) {
        // Text and files append (e.g. "Hel" + "lo" gives "Hello"); completion and timestamp come
        // from the latest chunk.
        copy(
            content = content + other.content,
            thinking = thinking + other.thinking,
            isComplete = other.isComplete,
            timestamp = other.timestamp,
            fileList = (fileList ?: emptyList()) + (other.fileList ?: emptyList())
        )
    } else {
        other
    }
}
