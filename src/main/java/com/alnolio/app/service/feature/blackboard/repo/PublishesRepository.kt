/*
 * Wraps the network calls and local media handling behind composing and publishing blackboard
 * posts. Reads and shares run on a caller's CoroutineScope or ViewModel through launchRequest or
 * launchVmRequest, and results go to a VmResult builder. For media, isVideoUri classifies a picked
 * Uri, loadFrameInVideo turns it into a Bitmap, and toUri caches that bitmap as a cover.
 * uploadMedias then uploads every PublishesMediaInfo in parallel through uploadMedia and
 * uploadFileFromUri. publishesUploadInfo reads the uploaded URLs back out of those infos, so it
 * expects the uploads to be done first, and blackboardInfoForReedit is mutable state shared across
 * callers.
 */
package com.alnolio.app.service.feature.blackboard.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.melrovan.commonlib.bean.HotBuyInfo
import com.melrovan.commonlib.bean.SearchCommodityInfo
import com.melrovan.commonlib.config.app
import com.melrovan.commonlib.config.urls.apiHostB2C
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.upload.UploadFileApiService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.VmResult
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.api.launchRequest
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.feature.blackboard.model.BlackboardReport
import com.alnolio.app.service.feature.blackboard.model.PicInfoParam
import com.alnolio.app.service.feature.blackboard.model.PublishesMediaInfo
import com.alnolio.app.service.feature.blackboard.model.SelectableHotProduce
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object PublishesRepository {

    /**
     * Two clients of the same interface on different hosts: apiHostWeb serves theme, hot products
     * and reports, while apiHostB2C is used only by searchForWord.
     */
    private val api = RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb)
    private val apiB2c = RemoteApi.getApi(IBlackboardApi::class.java, apiHostB2C)

    /**
     * Delegates to the CoroutineScope overload on viewModelScope, so the request is tied to the
     * ViewModel's lifetime.
     */
    internal fun ViewModel.getThemeDetail(tmpThemeId: String = "", vmResult: VmResult<BlackBoardThemeInfo>.() -> Unit) {
        viewModelScope.getThemeDetail(tmpThemeId, vmResult)
    }

    internal fun CoroutineScope.getThemeDetail(themeId: String = "", vmResult: VmResult<BlackBoardThemeInfo>.() -> Unit) {
        // The qualified this picks the CoroutineScope receiver; launchRequest runs getTheme and
        // hands its BaseResult to vmResult.
        this@getThemeDetail.launchRequest({ getTheme(themeId) }, vmResult)
    }

    private suspend fun getTheme(themeId: String): BaseResult<BlackBoardThemeInfo> {
        return getBlackboardApi().getThemeDetail(themeId)
    }

    /**
     * isUser only selects the report type string; both paths share the same request in
     * shareActive.
     */
    internal fun CoroutineScope.shareBlackboard(blackboardId: String, isUser: Boolean, vmResult: VmResult<Any>.() -> Unit) {
        shareActive(blackboardId, if (isUser) "USER_BLACKBOARD_REPORT" else "BLACKBOARD_REPORT", vmResult)
    }

    internal fun CoroutineScope.shareTheme(themeId: String, vmResult: VmResult<Any>.() -> Unit) {
        shareActive(themeId, "BLACKBOARD_REPORT_THEME", vmResult)
    }

    private fun CoroutineScope.shareActive(activeId: String, type: String, vmResult: VmResult<Any>.() -> Unit) {
        // The request is launched inside the share callback, on this scope; the destructured third
        // list is merged with groups, so the server sees two id lists, e.g. groups [g1] and others
        // [g2] give groupIds [g1, g2].
        appTempService.share { (friends, groups, others) ->
            this@shareActive.launchRequest({
                RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb).shareActive(
                    mapOf(
                        "accountId" to chatService.accountId,
                        "activityPackageId" to activeId,
                        "accountIds" to friends,
                        "groupIds" to groups + others,
                        "type" to type
                    )
                )
            }, vmResult)
        }
    }

    /**
     * Resolved on first use and shared by toCoverFile, uploadFileFromUri and
     * createTempFileFromUri, which is what lets the upload code find covers again by file name.
     */
    private val CACHE_FILE by lazy { app.cacheDir }

    /**
     * The authority packageName + ".fileprovider" matches the one uploadFileFromUri checks, so a
     * cover Uri made here is uploaded straight from CACHE_FILE without a temp copy; null when the
     * file could not be written.
     */
    internal fun Bitmap.toUri(context: Context): Uri? = toCoverFile()?.let {
        FileProvider.getUriForFile(
            context.applicationContext,
            context.packageName + ".fileprovider",
            it
        )
    }

    private fun Bitmap.toCoverFile(
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 90,
    ): File? {
        // A millisecond timestamp keeps names apart between calls, e.g. cover_1700000000000.jpg.
        val imageFile = File(CACHE_FILE, "cover_${System.currentTimeMillis()}.jpg")
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(imageFile)
            // An IOException from opening or writing returns null; the stream is closed in finally
            // on both paths.
            compress(compressFormat, quality, fileOutputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            fileOutputStream?.close()
        }
        return imageFile
    }

    fun targetCacheWithRemoteLink(): Triple<Uri?, String?, String?> =
        Triple(null, null, null)

    internal fun isVideoUri(context: Context, uri: Uri): Boolean {
        // Relies on the MIME type the resolver reports; a null type counts as not a video.
        return context.contentResolver.getType(uri)?.startsWith("video/") == true
    }

    /**
     * Runs the request through the shared Coil image loader off the main thread and converts the
     * resulting drawable, returning null when there is no drawable or it cannot become a Bitmap.
     */
    internal suspend fun loadFrameInVideo(context: Context, uri: Uri) = withContext(Dispatchers.Default) {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .build()
        val imageLoader = Coil.imageLoader(context)
        val imageResult = imageLoader.execute(request)
        return@withContext (imageResult.drawable)?.toBitmapOrNull()
    }

    private val _RELATED_FILE: File by lazy {
        // The directory is created on first access, so later users of RELATED_FILE can write into
        // it directly.
        File(app.filesDir, "related").apply { if (!exists()) mkdirs() }
    }

    val RELATED_FILE: File get() = _RELATED_FILE

    private const val RELATED_FILE_DIR = "related"

    /**
     * A non-null value marks the composer as editing an existing post; shouldReedit re-reads it on
     * every access.
     */
    var blackboardInfoForReedit: BlackBoardInfo? = null

    val shouldReedit get() = blackboardInfoForReedit != null

    internal fun getImageInfoFromUri(context: Context, imageUri: Uri): Pair<String?, String?> {
        try {
            val stream = context.contentResolver.openInputStream(imageUri)
                ?: return null to null

            stream.use { inputStream ->
                // 创建BitmapFactory.Options对象并设置为只获取图片信息
                val options = BitmapFactory.Options().apply {
                    // With only bounds decoded, a stream the decoder cannot read leaves outWidth
                    // and outHeight at -1, giving "-1" strings rather than nulls.
                    inJustDecodeBounds = true
                }
                // 通过Options解码流，但不真正生成Bitmap对象到内存
                BitmapFactory.decodeStream(inputStream, null, options)
                // 通过Options的outWidth和outHeight属性获取图片的宽高
                val width = options.outWidth
                val height = options.outHeight
                return width.toString() to height.toString()
            }
        } catch (e: Exception) {
            // The failure is only printed, with the Uri in the message, and the method falls
            // through to the null pair.
            Exception("获取图片信息失败 (Uri: $imageUri): ${e.localizedMessage}").printStackTrace()
        }
        return null to null // 失败时返回null
    }

    internal suspend fun uploadMedias(context: Context, medias: List<PublishesMediaInfo>): List<PublishesMediaInfo> =
        coroutineScope {
            // Each media gets its own async and runCatching sits inside it, so one failed upload
            // becomes a marked copy instead of cancelling the others; awaitAll keeps input order.
            return@coroutineScope medias.map { mediaInfo ->
                async {
                    runCatching { uploadMedia(context, mediaInfo) }
                        .onFailure { it.printStackTrace() }.run {
                            if (isSuccess) getOrNull() ?: mediaInfo.copy(
                                hasTryUploaded = true,
                                uploadErrorMessage = "上传成功获取失败"
                            )
                            else mediaInfo.copy(hasTryUploaded = true, uploadErrorMessage = exceptionOrNull()?.message)
                        }
                }
            }.awaitAll()
        }

    /**
     * Runs on IO and skips parts that already have a URL, so an info whose cover and media URLs
     * are both set returns unchanged with no network call.
     */
    suspend fun uploadMedia(context: Context, mediaInfo: PublishesMediaInfo) = withContext(Dispatchers.IO) {
        val mediaUri = mediaInfo.uri
        var updatedMediaInfo = mediaInfo
        // Needs at least one source: a local uri to upload or an existing remote URL.
        if (mediaUri == null && mediaInfo.uploadedUrl.isNullOrEmpty())
            throw IllegalStateException("媒体信息获取失败：本地&远程链接为空")
        if (mediaInfo.isVideo && mediaInfo.coverUploadUrl.isNullOrEmpty()) {
            val coverUri = mediaInfo.getCoverUri()!!// 视频保证为非空
            updatedMediaInfo = updatedMediaInfo.copy(
                coverUploadUrl = uploadFileFromUri(context, coverUri),
                uploadErrorMessage = null,
                hasTryUploaded = true
            )
        }
        if (mediaInfo.uploadedUrl.isNullOrEmpty()) {
            updatedMediaInfo = updatedMediaInfo.copy(
                uploadedUrl = uploadFileFromUri(context, mediaUri!!),
                uploadErrorMessage = null,
                hasTryUploaded = true
            )
        }
        return@withContext updatedMediaInfo
    }

    /**
     * Turns the Uri into a local File plus a MIME type, uploads it as multipart field "file", and
     * returns the model of a successful result; failures surface as IllegalStateException.
     */
    private suspend fun uploadFileFromUri(context: Context, mediaUri: Uri): String {
        var name: String? = null
        var mime: String? = null
        var tempFile: File? = null
        val mediaFile = when {
            // A file uri, or one of this app's file provider, whose path contains "/cache/" is
            // taken to be a file in CACHE_FILE, such as a cover written by toCoverFile. The file is
            // rebuilt from the file name of the last path segment, and the mime type comes from
            // the extension: "cover_1700.jpg" gives image/jpeg.
            (mediaUri.scheme == "file" || mediaUri.authority == context.packageName + ".fileprovider") &&
                mediaUri.path?.contains("/cache/") == true -> {
                name = mediaUri.lastPathSegment?.let { File(it).name }
                mime = MimeTypeMap.getFileExtensionFromUrl(mediaUri.toString())?.lowercase()?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
                File(CACHE_FILE, name!!)
            }

            else -> {
                // For other Uris the provider supplies name and type; getColumnIndexOrThrow throws
                // if a column is absent, and an empty cursor leaves both null.
                context.contentResolver.query(mediaUri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                        mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                    }
                }
                // The content is copied even when the query found nothing, and tempFile is kept so
                // the finally block can remove the copy.
                createTempFileFromUri(context, mediaUri, name).also { tempFile = it }
            }
        }
        try {
            val finalFile = mediaFile ?: throw IllegalStateException("媒体文件内容读取失败:文件为空")
            if (!finalFile.exists()) throw IllegalStateException("媒体文件内容读取失败:文件不存在")
            val mimeType = mime
            // A missing type stops the upload before any request is sent, after the temp copy has
            // been made.
            if (mimeType.isNullOrEmpty()) throw IllegalStateException("媒体文件类型获取失败")
            val requestBody = finalFile.asRequestBody(
                mimeType.toMediaTypeOrNull() ?: "application/octet-stream".toMediaTypeOrNull()
            )
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", name, requestBody)
            val result = UploadFileApiService.defaultUploadApi.uploadImage(filePart)
            return if (result.isSuccess()) result.model else throw IllegalStateException("文件上传失败")
        } finally {
            // Only the temp copy is deleted; files resolved directly in CACHE_FILE, such as
            // covers, are left in place.
            tempFile?.delete()
        }
    }

    /**
     * 将 Uri 的内容复制到应用内部的临时文件中，以便上传。
     */
    private fun createTempFileFromUri(context: Context, uri: Uri, fileName: String?): File? {
        // fileName 可以用来保持原始文件名的后缀
        val inputStream = context.contentResolver.openInputStream(uri)
        // createTempFile adds random characters between prefix and suffix, so fileName "IMG_1.png"
        // yields something like upload_123_IMG_1.png with its extension intact, and a null name
        // gives the suffix "_file".
        val tempFile = File.createTempFile("upload_", "_${fileName ?: "file"}", CACHE_FILE)
        // 自动关闭 inputStream 和 FileOutputStream
        FileOutputStream(tempFile).use { outputStream ->
            inputStream?.use { it.copyTo(outputStream) }
        }

        // 标记为应用退出时删除
        tempFile.deleteOnExit()
        // deleteOnExit only backs up the explicit delete done by uploadFileFromUri after the
        // upload.
        return tempFile
    }

    internal fun ViewModel.getHotProduct(
        cursor: String, currentPage: Int, pageSize: Int, vmResult: VmResult<HotBuyInfo>.() -> Unit,
    ) {
        // Pages by cursor and page number at once; numbers are sent as strings and bindType is
        // fixed to "SPU".
        launchVmRequest({
            api.hotBuyV3(
                mapOf(
                    "cursor" to cursor,
                    "pageSize" to pageSize.toString(),
                    "currentPage" to currentPage.toString(),
                    "bindType" to "SPU"
                )
            )
        }, vmResult)
    }

    internal fun ViewModel.searchForWord(
        currentPage: Int, pageSize: Int, word: String, vmResult: VmResult<SearchCommodityInfo>.() -> Unit,
    ) {
        // Unlike hot products this goes to the B2C host with bindType "ITEM" and the search word
        // under "content".
        val params = mapOf(
            "currentPage" to currentPage.toString(),
            "pageSize" to pageSize.toString(),
            "content" to word,
            "bindType" to "ITEM"
        )
        launchVmRequest({
            apiB2c.searchGoodsList(params)
        }, vmResult)
    }

    fun publishesUploadInfo(
        blackboardIdIfReedit: String?,
        themeId: String,
        title: String,
        content: String?,
        video: PublishesMediaInfo?,
        selectProducts: List<SelectableHotProduce>,
        selectPhotos: List<PublishesMediaInfo>,
        coroutineScope: CoroutineScope,
        vmResult: VmResult<String>.() -> Unit,
    ) {
        // Products are reduced to their numId; order follows the selection list.
        val productIds = selectProducts.map { it.hotProduct.numId }
        val uploadedPics: List<PicInfoParam> = selectPhotos.map {
            // A video inside the photo list contributes its cover URL as a picture; width and
            // height are copied as stored on each info.
            PicInfoParam(url = if (it.isVideo) it.coverUploadUrl else it.uploadedUrl, width = it.width, height = it.height)
        }
        // With no video all three fields are null, and mediaType below is chosen only by whether
        // video is present.
        val (videoUrl, videoWidth, videoHeight) =
            if (video != null) Triple(
                video.uploadedUrl,
                video.videoWidth,
                video.videoHeight
            ) else Triple(null, null, null)
        coroutineScope.launch {
            //为了获取访问设备的ip
            val ip = userApi.getIp()
            launchRequest({
                api.reportBlackboard(
                    BlackboardReport(
                        blackboardReportId = blackboardIdIfReedit ?: "",
                        themeId = themeId,
                        mediaType = if (video != null) "VIDEO" else "IMAGE_TEXT",
                        picInfoParams = uploadedPics,
                        videoUrl = videoUrl,
                        videoWidth = videoWidth,
                        videoHeight = videoHeight,
                        title = title.trim(),
                        content = content,
                        itemNumIds = productIds,
                        ipAddress = ip
                    )
                )
            }, vmResult)
        }
    }
}
