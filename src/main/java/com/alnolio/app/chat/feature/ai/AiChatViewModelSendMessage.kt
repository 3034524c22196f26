/*
 * Sends a message through the use case and rolls the input back when sending fails. Files already
 * uploaded go through resend; otherwise the raw image Uris go through the normal call. A false
 * result resets the round status to Initialize, while a thrown exception sets Error and shows its
 * message.
 */
package com.alnolio.app.chat.feature.ai

import android.net.Uri
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.data.model.FileInfo
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import java.util.concurrent.CancellationException

/**
 * 发送消息：处理发送异常与图片上传失败 Toast。
 */
internal suspend fun AiChatViewModel.sendMessageSafely(
    uploadedImageFiles: List<FileInfo>,
    text: String,
    selectedImages: List<Uri>,
    restoreInputOnFailure: Boolean
) {
    try {
        val success = if (uploadedImageFiles.isEmpty()) {
            sendMessageUseCase(text, selectedImages)
        } else {
            sendMessageUseCase.resend(text, uploadedImageFiles)
        }
        if (!success) {
            messageRepository.updateMessageStatus(MessageRoundStatus.Initialize)
            if (restoreInputOnFailure) {
                updateText(text)
            }
            toastImageUploadFailure()
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine is not reported as a failed send.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        messageRepository.updateMessageStatus(MessageRoundStatus.Error(e))
        if (restoreInputOnFailure) {
            updateText(text)
        }
        toast(e.message ?: "发送失败")
    }
}
