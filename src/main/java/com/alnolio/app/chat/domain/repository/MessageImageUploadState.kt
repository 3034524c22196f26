/*
 * Tracks images picked for a message and each one's upload status; failures count only for images
 * still in the list.
 */
package com.alnolio.app.chat.domain.repository

import android.net.Uri

data class MessageImageUploadState(
    val list: List<Uri> = emptyList(),
    val imageUploadStatus: Map<Uri, ImageUploadStatus> = emptyMap()
) {
    fun canSend(text: String): Boolean {
        return text.isNotBlank() || list.isNotEmpty()
    }

    fun hasUploadFailure(): Boolean {
        return list.any { imageUploadStatus[it] is ImageUploadStatus.UploadFailure }
    }
}
