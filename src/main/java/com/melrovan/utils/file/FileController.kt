/*
 * Resolves display names, paths, MIME types and extensions for content URIs, copies URI content
 * into a cache file, and classifies local files by name or size. getFile builds on getFilePath,
 * which uses toLeafName to keep a single name, while getExtension feeds getMimeType, which feeds
 * the Word and PDF checks. No state is kept between calls.
 */
package com.melrovan.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileController {

    // uri 로부터 파일 이름 받아오기
    fun Uri.getFileName(context: Context): String? {
        var result: String? = null
        // Reads only the first row of the query; a null cursor or an empty result leaves the
        // result null.
        context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            result = if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        }
        return result
    }


    // uri 로부터 파일 경로 받아오기
    fun Uri.getFilePath(context: Context): String? {
        val contentResolver: ContentResolver = context.getContentResolver()
        var filePath: String? = null

        // From Q on, this yields an absolute path in the cache directory named after the display
        // name; below Q it yields only the last URI path segment, which getFile resolves against
        // the cache directory. No file is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cursor = contentResolver.query(this, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    val displayName: String? = it.getString(columnIndex)
                    val cacheDir = context.cacheDir
                    // toLeafName strips directory parts from the provider's name, so the path
                    // stays directly under the cache directory; blank, "." or ".." names give
                    // null.
                    displayName?.toLeafName()?.let { name ->
                        val file = File(cacheDir, name)
                        filePath = file.absolutePath
                    }
                }
            }
        } else {
            val pathSegments: List<String>? = this.pathSegments
            if (!pathSegments.isNullOrEmpty()) {
                filePath = pathSegments.last().toLeafName()
            }
        }

        return filePath
    }

    // 경로 구분자를 제외한 마지막 이름만 남기기
    private fun String.toLeafName(): String? =
        File(this).name.takeIf { it.isNotEmpty() && it != "." && it != ".." }


    // uri 로부터 파일의 mime/type 받아오기
    fun Uri.getFileMimeType(context: Context): String? {
        val cr: ContentResolver = context.contentResolver
        return cr.getType(this)
    }


    // uri 로부터 파일 확장자 받아오기
    fun Uri.getFileExtension(context: Context): String? {
        val mimeType: String? = getFileMimeType(context)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }


    // 파일 객체 받아오기
    @Throws(IOException::class)
    fun Uri.getFile(context: Context): File? {
        val path: String = getFilePath(context) ?: return null
        // A relative path, as from the pre-Q branch, goes under the cache directory, and an
        // existing file of that name is overwritten by the copy.
        val file = File(path).let { if (it.isAbsolute) it else File(context.cacheDir, path) }
        context.contentResolver.openInputStream(this)?.use { ins ->
            FileOutputStream(file).use { os ->
                val buf = ByteArray(1024)
                var len: Int
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while (ins.read(buf).also { len = it } != -1) {
                    os.write(buf, 0, len)
                }
                os.flush()
            }
        }
        return file
    }


    // 파일로 부터 미디어 타입 받아오기
    fun File.getMimeType(): String? {
        val extension = getExtension()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }


    // 파일로 부터 확장자 받아오기
    fun File.getExtension(): String? {
        val name = this.name
        val lastIndex = name.lastIndexOf('.')
        // Example: "Photo.JPG" gives "jpg" and ".bashrc" gives "bashrc", while "archive." and
        // "README" give null, because the dot must exist and must not be last.
        val ext = if (lastIndex != -1 && lastIndex < name.length - 1) {
            name.substring(lastIndex + 1).lowercase(Locale.ROOT)
        } else {
            null
        }
        return ext
    }


    // 파일이 doc/docx 인지 아닌지 판정
    fun File.isWordFile(): Boolean {
        // Judged from the file name alone; the contents are never read.
        val mimeType = getMimeType()
        return mimeType?.startsWith("application/msword") == true ||
                mimeType?.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml") == true
    }


    // 파일이 excel/xlsx 인지 아닌지 판정
    fun File.isExcelFile(): Boolean {
        // Unlike the Word and PDF checks, a missing file gives false, and the suffix match ignores
        // case.
        return if (!exists()) false
        else name.lowercase(Locale.ROOT).let {
            it.endsWith(".xls") || it.endsWith(".xlsx")
        }
    }


    // 파일이 pdf 인지 아닌지 판정
    fun File.isPdfFile(): Boolean {
        val mimeType = getMimeType()
        return mimeType?.startsWith("application/pdf") == true
    }


    // 파일의 mb를 받아오는 함수
    fun File.getFileSizeInMB(): Double {
        // Get file size in bytes
        val fileSizeInBytes = length().toDouble()

        // Convert bytes to megabytes (1 MB = 1024 * 1024 bytes)
        val fileSizeInMB = fileSizeInBytes / 1024.0 / 1024.0

        // Limit the decimal places to 2
        val formattedSize = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ROOT)).format(fileSizeInMB)
        return formattedSize.toDouble()
    }


    // 파일 확장자가 비디오에 대한 확장자인지 판단하는 함수
    fun File.isVideoFile(): Boolean {
        // List of common video extensions
        val videoExtensions = arrayOf("mp4", "avi", "mkv", "mov", "wmv", "flv", "webm")
        // The stdlib extension property is the text after the last dot, so "a.MKV" is true, and a
        // name without a dot gives "" and false.
        return extension.lowercase(Locale.ROOT) in videoExtensions
    }


    // 파일 확장자가 비디오에 대한 확장자인지 판단하는 함수
    fun String.isVideoFile(): Boolean {
        // List of common video extensions
        val videoExtensions = arrayOf("mp4", "avi", "mkv", "mov", "wmv", "flv", "webm")

        val extension = substringAfterLast(".", "").lowercase(Locale.ROOT)

        return extension in videoExtensions
    }

}
