/*
 * Holds a question to send again, with any already uploaded files.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.data.model.FileInfo

internal data class RefreshQuestion(
    val text: String,
    val uploadedImageFiles: List<FileInfo> = emptyList()
)
