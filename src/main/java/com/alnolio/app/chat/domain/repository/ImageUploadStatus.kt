/*
 * Models one image upload as in progress, succeeded with a server path, or failed with its
 * exception.
 */
package com.alnolio.app.chat.domain.repository

import android.net.Uri
import com.alnolio.app.chat.data.model.FileInfo

sealed class ImageUploadStatus {
    data object Uploading : ImageUploadStatus()
    data class UploadSuccess(
        val uploadPath: String,
        val fileName: String? = null
    ) : ImageUploadStatus() {
        fun toFileInfo(uri: Uri): FileInfo {
            return FileInfo(
                url = uploadPath,
                fileName = fileName ?: uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: "image"
            )
        }
    }

    data class UploadFailure(val exception: Exception) : ImageUploadStatus()
}
