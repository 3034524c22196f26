/*
 * Holds the chat screen's input and message state as flows: draft text, up to MAX_IMAGE_COUNT
 * selected image URIs with a per-URI upload status, the committed message list, the one streaming
 * message and the round status. Image uploads run as lazily started jobs on an IO supervisor scope
 * and are tracked by URI in uploadJobs. uploadSelectedImages waits for any in-flight job of a URI
 * and then reads the status map, uploading inline only where no finished status exists. Each
 * upload writes Uploading, then UploadSuccess or UploadFailure, back into imageState. Streaming
 * chunks only replace updatingMessage, and answered or failed moves the final message into
 * answeredMessages and sets the round status.
 */
package com.alnolio.app.chat.domain.repository

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.melrovan.commonlib.config.app
import com.melrovan.commonlib.upload.UploadFileApiForAi
import com.alnolio.app.chat.data.model.FileInfo
import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.MessageRoundStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息流仓储。
 *
 * 管理输入框文本、图片附件及其上传状态、发送中的流式消息、已落库消息和当前发送轮状态。
 */
class MessageRepository(conversationRepository: ConversationRepository) {

    /**
     * The SupervisorJob keeps one failing upload from cancelling the other uploads on the same
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 输入框文字
    val textState = MutableStateFlow("")

    // 输入框图片：已选择的文件和各自的上传状态。
    val imageState = MutableStateFlow(MessageImageUploadState())

    /**
     * With no replay and one buffer slot, tryEmit never suspends: an event is dropped when nobody
     * is collecting or when one event is still waiting in the buffer.
     */
    private val _uploadFailureEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val uploadFailureEvents: SharedFlow<Unit> = _uploadFailureEvents.asSharedFlow()

    // 每张图片一个独立的上传任务。
    internal val uploadJobs: MutableMap<Uri, Job> = ConcurrentHashMap()

    // 已落库的消息
    val answeredMessages = MutableStateFlow<List<ChatMessage>>(emptyList())

    // 当前流式回答。由 answered/failed 清空。
    val updatingMessage = MutableStateFlow<ChatMessage?>(null)

    // 当前发送轮状态。
    private val _messageStatus = MutableStateFlow<MessageRoundStatus>(MessageRoundStatus.Initialize)
    val messageStatus: StateFlow<MessageRoundStatus> = _messageStatus.asStateFlow()

    fun updateText(text: String = "") {
        textState.update { text }
    }

    /**
     * Adding only changes the list; no upload starts here. distinct keeps the first occurrence
     * before the cap, so 8 selected plus 3 new (one of them already selected) gives 10 distinct
     * URIs, and the last new one is dropped.
     */
    fun addImageFiles(uris: List<Uri>) {
        if (uris.isEmpty()) return

        imageState.update { state ->
            val nextList = (state.list + uris)
                .distinct()
                .take(MAX_IMAGE_COUNT)

            state.copy(list = nextList)
        }
    }

    fun addImageFile(uri: Uri) {
        addImageFiles(listOf(uri))
    }

    /**
     * The URI's job is cancelled before its list entry and status are dropped.
     */
    fun removeImageFile(uri: Uri) {
        uploadJobs.remove(uri)?.cancel()
        imageState.update { state ->
            state.copy(
                list = state.list.filterNot { it == uri },
                imageUploadStatus = state.imageUploadStatus.filterKeys { it != uri }
            )
        }
    }

    /**
     * Rebuilds the whole image state from files that already have a remote URL. Each parsed URI is
     * marked UploadSuccess, so uploadSelectedImages returns it without uploading again. Blank URLs
     * are skipped, the first file wins for a repeated URL, and the result is capped at
     * MAX_IMAGE_COUNT.
     */
    fun restoreUploadedImageFiles(files: List<FileInfo>) {
        uploadJobs.values.forEach { it.cancel() }
        uploadJobs.clear()
        val uploadedFiles = files
            .filter { it.url.isNotBlank() }
            .distinctBy { it.url }
            .take(MAX_IMAGE_COUNT)
        val restoredUris = uploadedFiles.map { Uri.parse(it.url) }
        imageState.update {
            MessageImageUploadState(
                list = restoredUris,
                imageUploadStatus = uploadedFiles
                    .zip(restoredUris)
                    .associate { (file, uri) ->
                        uri to ImageUploadStatus.UploadSuccess(
                            uploadPath = file.url,
                            fileName = file.fileName
                        )
                    },
            )
        }
    }

    fun retryUploadImage(uri: Uri) {
        if (uri !in imageState.value.list) return
        if (imageState.value.imageUploadStatus[uri] is ImageUploadStatus.Uploading) return

        uploadJobs[uri]?.cancel()
        // LAZY start makes sure the job is stored in uploadJobs before its body runs. Otherwise a
        // fast upload could call remove before the put and leave a finished job in the map.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val result = uploadImageAndUpdateState(uri)
            if (result.isFailure) _uploadFailureEvents.tryEmit(Unit)
            // The two-argument remove deletes the entry only while it still maps to this job, so a
            // newer retry's job stays tracked.
            uploadJobs.remove(uri, coroutineContext.job)
        }
        uploadJobs[uri] = job
        job.start()
    }

    /**
     * Resolves every URI in parallel, and results keep the input order. Failed URIs are left out,
     * so 3 URIs whose middle one failed return 2 FileInfo; hasUploadFailure tells callers whether
     * anything was dropped.
     */
    suspend fun uploadSelectedImages(
        selectedImages: List<Uri>
    ): List<FileInfo> {
        if (selectedImages.isEmpty()) return emptyList()

        val results = coroutineScope {
            selectedImages.map { uri ->
                async {
                    val uploadStatus = imageState.value.imageUploadStatus[uri]
                    if (uploadStatus is ImageUploadStatus.Uploading) {
                        // Waits for the tracked job so the status is read again after that upload
                        // has finished.
                        uploadJobs[uri]?.join()
                    }

                    val finishedStatus = imageState.value.imageUploadStatus[uri]
                    when (finishedStatus) {
                        is ImageUploadStatus.UploadSuccess -> {
                            Result.success(finishedStatus.toFileInfo(uri))
                        }

                        is ImageUploadStatus.UploadFailure -> {
                            // A recorded failure is returned without retrying. Retrying goes
                            // through retryUploadImage.
                            Result.failure(finishedStatus.exception)
                        }

                        else -> {
                            // Reached when there is no status yet, or when the status is still
                            // Uploading after the join (for example, when no job was tracked for
                            // the URI).
                            uploadImageAndUpdateState(uri)
                        }
                    }
                }
            }.awaitAll()
        }

        return results.mapNotNull { it.getOrNull() }
    }

    fun hasUploadFailure(uris: List<Uri>): Boolean {
        return uris.any { uri ->
            imageState.value.imageUploadStatus[uri] is ImageUploadStatus.UploadFailure
        }
    }

    /**
     * Setting Uploading first lets concurrent uploadSelectedImages calls see it and join.
     * Cancellation is rethrown so it reaches the scope, which leaves the status at Uploading. Any
     * other exception is stored as UploadFailure and returned, not thrown.
     */
    private suspend fun uploadImageAndUpdateState(
        uri: Uri
    ): Result<FileInfo> {
        updateImageUploadStatus(uri, ImageUploadStatus.Uploading)

        return try {
            val uploadFileInfo = uploadImage(uri = uri)
            updateImageUploadStatus(
                uri = uri,
                status = ImageUploadStatus.UploadSuccess(
                    uploadPath = uploadFileInfo.url,
                    fileName = uploadFileInfo.fileName
                )
            )
            Result.success(uploadFileInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            updateImageUploadStatus(uri, ImageUploadStatus.UploadFailure(e))
            Result.failure(e)
        }
    }

    private suspend fun uploadImage(
        uri: Uri
    ): FileInfo = withContext(Dispatchers.IO) {
        val contentResolver = app.contentResolver

        val fileName = queryFileName(
            resolver = contentResolver,
            uri = uri
        )

        // The MIME type comes from the resolver first, then from the URI's extension lowercased
        // with Locale.ROOT. If neither gives one, the upload fails before any file is read or
        // copied.
        val mediaType = contentResolver.getType(uri)
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                ?.let { extension ->
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
                }
            ?: throw IllegalStateException("媒体文件类型获取失败")

        var tempFile: File? = null

        try {
            // A file URI is uploaded in place. Any other scheme is copied into a cache temp file,
            // whose suffix carries the display name.
            val uploadFile = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                File(uri.path ?: throw IllegalStateException("媒体文件路径获取失败"))
            } else {
                File.createTempFile("chat_upload_", "_$fileName", app.cacheDir)
                    .also { tempFile = it }
                    .also { targetFile ->
                        contentResolver.openInputStream(uri)?.use { input ->
                            targetFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        } ?: throw IllegalStateException("媒体文件内容读取失败")
                    }
            }

            if (!uploadFile.exists()) {
                throw IllegalStateException("媒体文件不存在")
            }

            val requestBody = uploadFile.asRequestBody(mediaType.toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
            )

            val response = UploadFileApiForAi.aiUploadApi.uploadImage(filePart)
            // A URL counts only when the response reports success and the returned model is not
            // blank. Otherwise the server message is thrown, or a default text if that message is
            // blank.
            val imageUrl = response.model?.takeIf {
                response.isSuccess() && it.isNotBlank()
            }

            imageUrl?.let {
                FileInfo(
                    fileName = fileName,
                    url = it
                )
            } ?: throw IllegalStateException(response.message.ifBlank { "图片上传失败" })
        } finally {
            tempFile?.delete()
        }
    }

    /**
     * For content URIs, a non-blank DISPLAY_NAME returns straight out of the function from inside
     * let. Other URIs, or a missing or blank name, fall back to the last path segment and then to
     * "image".
     */
    private fun queryFileName(
        resolver: ContentResolver,
        uri: Uri
    ): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            resolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) {
                    cursor.getString(index)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { return it }
                }
            }
        }

        return uri.lastPathSegment
            ?.takeIf { it.isNotBlank() }
            ?: "image"
    }

    /**
     * Adding the pair replaces any earlier status for the same URI.
     */
    private fun updateImageUploadStatus(uri: Uri, status: ImageUploadStatus) {
        imageState.update { state ->
            state.copy(imageUploadStatus = state.imageUploadStatus + (uri to status))
        }
    }

    /**
     * Only the sent URIs are removed, so images added while sending stay selected. Their upload
     * jobs are not touched.
     */
    fun clearSelectedImages(sentImages: List<Uri>) {
        val sentSet = sentImages.toSet()
        imageState.update { state ->
            state.copy(
                list = state.list.filterNot { it in sentSet },
                imageUploadStatus = state.imageUploadStatus.filterKeys { it !in sentSet }
            )
        }
    }

    fun updateStreamMessage(messageResponse: ChatMessage) {
        // 回答不在这里直接落库，只更新当前流式消息。
        updatingMessage.value = messageResponse
    }

    /**
     * The streaming message is cleared before the final one is appended, so the same answer is
     * never shown twice.
     */
    internal fun answered(message: ChatMessage) {
        updatingMessage.value = null
        answeredMessages.update { list ->
            list + listOf(message)
        }
        updateMessageStatus(MessageRoundStatus.Answered)
    }

    internal fun failed(
        message: ChatMessage,
        throwable: Throwable
    ) {
        // A failed round still appends its message, so it stays in the list next to the error
        // status.
        updatingMessage.value = null
        answeredMessages.update { list -> list + listOf(message) }
        updateMessageStatus(MessageRoundStatus.Error(throwable))
    }

    /**
     * 用传入的消息完整替换本地展示列表，并清空输入框图片。
     */
    fun replaceAnsweredMessages(messages: List<ChatMessage>) {
        updatingMessage.value = null
        answeredMessages.value = messages
        imageState.update { MessageImageUploadState() }
        // An empty list returns the round to Initialize, and any loaded history counts as
        // Answered.
        updateMessageStatus(
            if (messages.isEmpty()) {
                MessageRoundStatus.Initialize
            } else {
                MessageRoundStatus.Answered
            }
        )
    }

    /**
     * 把本地尚未出现 chatId 的消息追加到当前列表最前面，返回实际插入的条数。
     * 本地已经出现的 chatId 不会被覆盖。
     */
    fun prependAnsweredMessages(messages: List<ChatMessage>): Int {
        if (messages.isEmpty()) return 0
        updatingMessage.value = null
        var insertedCount = 0
        // The update lambda can run again under contention, and insertedCount keeps the value from
        // the run that was applied. Duplicates inside the incoming list are not filtered: with
        // current ids {3,4} and incoming {1,2,3}, ids 1 and 2 go in front and 2 is returned.
        answeredMessages.update { currentMessages ->
            val existingChatIds = currentMessages.map { it.chatId }.toSet()
            val olderMessages = messages.filterNot { it.chatId in existingChatIds }
            insertedCount = olderMessages.size
            olderMessages + currentMessages
        }
        return insertedCount
    }

    fun updateMessageStatus(status: MessageRoundStatus) {
        if (status != _messageStatus.value) {
            _messageStatus.value = status
        }
    }

    /**
     * Cancels every tracked upload and resets each flow, but keeps the scope alive so new uploads
     * can still start.
     */
    fun resetForNewConversation() {
        uploadJobs.values.forEach { it.cancel() }
        uploadJobs.clear()
        textState.value = ""
        imageState.value = MessageImageUploadState()
        updatingMessage.value = null
        answeredMessages.value = emptyList()

        _messageStatus.value = MessageRoundStatus.Initialize
    }

    /**
     * Cancels the scope itself, so the repository cannot start uploads after this.
     */
    fun onClear() {
        uploadJobs.values.forEach { it.cancel() }
        uploadJobs.clear()
        scope.cancel()
    }

    companion object {
        /**
         * Caps both newly picked images and restored uploaded files.
         */
        const val MAX_IMAGE_COUNT = 9
    }
}
