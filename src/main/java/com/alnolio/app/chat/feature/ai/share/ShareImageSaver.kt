/*
 * Writes a bitmap as a quality-95 JPEG, either into the shared gallery or into a private cache
 * folder. Both public functions switch to the IO dispatcher and wrap the work in runCatching, so
 * any thrown error becomes a null result. save takes the MediaStore route on Android 10 and later,
 * and before that a direct file write followed by a media scan. saveToCache and the older save
 * route share writeJpeg. Every file name carries the current time in milliseconds.
 */
package com.alnolio.app.chat.feature.ai.share

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享长图的落盘：保存到系统相册，或写入缓存目录供分享到会话。
 */
object ShareImageSaver {

    private const val ALBUM_DIR = "Roopy"
    private const val CACHE_DIR = "ai_share"

    /** 保存到相册，返回图片 Uri；失败返回 null。 */
    suspend fun save(context: Context, bitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
        val name = "ai_share_${System.currentTimeMillis()}.jpg"
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$ALBUM_DIR")
                    // IS_PENDING set to 1 hides the entry from other apps while the bytes are
                    // written; it is cleared only after a successful compress.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching null
                // A null output stream makes the expression null, which is not true, so it counts
                // as a failed write and the empty entry is deleted.
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
                if (!written) {
                    resolver.delete(uri, null, null)
                    return@runCatching null
                }
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_DIR)
                val file = writeJpeg(bitmap, dir, name) ?: return@runCatching null
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
                Uri.fromFile(file)
            }
        }.getOrNull()
    }

    /** 写入缓存目录，返回文件；失败返回 null。 */
    suspend fun saveToCache(context: Context, bitmap: Bitmap): File? = withContext(Dispatchers.IO) {
        runCatching {
            writeJpeg(bitmap, File(context.cacheDir, CACHE_DIR), "ai_share_${System.currentTimeMillis()}.jpg")
        }.getOrNull()
    }

    private fun writeJpeg(bitmap: Bitmap, dir: File, name: String): File? {
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, name)
        val written = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // When compress fails, the partly written file is deleted and then null is returned.
        return if (written) file else null.also { file.delete() }
    }
}
