/*
 * Helpers for the device image library. The first finds the newest image modified within a time
 * window and passes it to a callback. The second resolves a content URI to a filesystem path
 * through the DATA column. The third copies a URI's bytes into the app's external "temp" folder.
 * readLastImageWithinTime stores the last path it reported under "recentPicPath" in MMKV, so the
 * same newest image is not reported twice.
 */
package com.netease.nim.uikit.common.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.utis.MMKVHelper
import com.netease.nim.uikit.common.util.file.FileUtil
import com.netease.nim.uikit.common.util.media.ImageUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

val projection = arrayOf(
    MediaStore.Images.Media.DATA,
    MediaStore.Images.Media.DATE_MODIFIED,
    MediaStore.Images.Media.RELATIVE_PATH
)

/**
 * DATE_MODIFIED is in seconds, so the placeholder takes a cutoff in epoch seconds.
 */
const val selection = "${MediaStore.Images.Media.DATE_MODIFIED} >= ?"

fun readLastImageWithinTime(context: Context,
                            duration: Long,
                            cb: ((File) -> Unit)) {
    // duration is in seconds and is subtracted from the current time. For example, a duration of
    // 3600 keeps images modified in the last hour.
    val oneHourAgoInSeconds = (System.currentTimeMillis() / 1000) - duration
    val selectionArgs = arrayOf(oneHourAgoInSeconds.toString())

    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

    // A failed query is reported to APM and handled as if no image were found.
    val cursor = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
    } catch (e: Exception) {
        e.printStackTrace()
        APM.reportException(e.message ?: "readLastImageWithinTime()", "apmUnknownException")
        null
    }

    cursor?.use {
        // Only the first row is checked, which is the newest image because of the DESC sort.
        if (it.moveToFirst()) {
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val imagePath = it.getString(dataColumn)
            Log.e("AlbumFileReadHelper", "load picture from album path = $imagePath")
            // The path is skipped if it equals the last reported one. A GIF is neither reported
            // nor recorded, and older rows are not examined in its place.
            if (imagePath != MMKVHelper.getInstance().decodeString("recentPicPath")) {
                val file = File(imagePath)
                if (!ImageUtil.isGif(FileUtil.getExtensionName(file.path))) {
                    MMKVHelper.getInstance().encode("recentPicPath", imagePath)
                    cb(file)
                }
            }
            it.close()
        }
    }
}

/**
 * Returns null when the query returns no cursor or no rows. It may also return null if the row's
 * DATA value is null.
 */
fun getPathFromUri(context: Context, uri: Uri): String? {
    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            } else null
        }
    } else {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            } else null
        }
    }
    return path
}

// 复制一份到EXTERNAL_FILE_DIR目录
@Throws(FileNotFoundException::class)
fun Context.copyUriToExternalFilesDir(uri: Uri, fileName: String): File? {
    // openInputStream may throw FileNotFoundException, which is passed on to the caller as
    // declared.
    val inputStream: InputStream? = this.contentResolver.openInputStream(uri)
    val externalFilesDir: File? = this.getExternalFilesDir("temp")
    if (inputStream != null && externalFilesDir != null) {
        try {
            // FileOutputStream truncates any existing file with this name in "temp", so the copy
            // replaces it.
            val file = File(externalFilesDir.toString() + "/" + fileName)
            val fileOutputStream = FileOutputStream(file)
            val bis: BufferedInputStream = BufferedInputStream(inputStream)
            val bos: BufferedOutputStream = BufferedOutputStream(fileOutputStream)
            // Copies in 1024-byte chunks and flushes after each chunk until read returns no more
            // bytes.
            val byteArray = ByteArray(1024)
            var bytes = bis.read(byteArray)
            while (bytes > 0) {
                bos.write(byteArray, 0, bytes)
                bos.flush()
                bytes = bis.read(byteArray)
            }
            bos.close()
            fileOutputStream.close()
            inputStream.close()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    inputStream?.close()
    return null
}
