/*
 * Downloads a URL over HTTP to a file, with retries. Each attempt streams the response into a
 * sibling file named after dest plus ".tmp" and compares the bytes written with the declared
 * length. Only then is that file moved onto dest, so dest is replaced only after a complete body
 * has arrived. An IOException on any attempt triggers a retry after a growing pause, and the last
 * one is rethrown once all attempts are used.
 */
package com.alnolio.app.service.feature.download

import com.melrovan.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 视频下载：OkHttp 下载到临时文件，完整后再改名为目标文件，失败按次数重试
 */
object VideoDownloader {

    private const val TAG = "VideoDownloader"

    /**
     * One shared client, built on first use, applies a 15 s connect timeout and a 30 s read
     * timeout to every download.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 下载 [url] 到 [dest]，最多尝试 [retries] 次，每一步都打日志
     * @return 下载完成的 [dest]
     */
    suspend fun downloadToFileWithDetailLog(url: String, dest: File, retries: Int): File =
        withContext(Dispatchers.IO) {
            var lastError: Exception? = null
            // A retries value of zero or less still makes exactly one attempt.
            val times = if (retries < 1) 1 else retries
            for (attempt in 1..times) {
                // The temporary name is fixed, so each attempt overwrites what an earlier one left
                // behind.
                val tmp = File(dest.parentFile, dest.name + ".tmp")
                try {
                    LogUtils.i(TAG, "download start attempt=$attempt url=$url")
                    dest.parentFile?.mkdirs()
                    val request = Request.Builder().url(url).get().build()
                    client.newCall(request).execute().use { response ->
                        LogUtils.i(TAG, "response code=${response.code} attempt=$attempt")
                        if (!response.isSuccessful) {
                            throw IOException("http ${response.code} for $url")
                        }
                        val body = response.body ?: throw IOException("empty body for $url")
                        val total = body.contentLength()
                        var written = 0L
                        body.byteStream().use { input ->
                            tmp.outputStream().use { output ->
                                val buffer = ByteArray(64 * 1024)
                                while (true) {
                                    // Cancellation is checked between 64 KiB chunks. A cancelled
                                    // coroutine throws CancellationException here, which the
                                    // IOException handler does not catch, so the loop ends without
                                    // retrying.
                                    ensureActive()
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    written += read
                                }
                            }
                        }
                        LogUtils.i(TAG, "downloaded $written/$total bytes attempt=$attempt")
                        // contentLength returns -1 when the length is unknown, so only a declared
                        // length is checked. For example, 500 of 1000 bytes fails this attempt.
                        if (total > 0 && written != total) {
                            throw IOException("incomplete download $written/$total for $url")
                        }
                    }
                    if (dest.exists()) dest.delete()
                    // If the rename fails, the file is copied over dest and the temporary file is
                    // deleted.
                    if (!tmp.renameTo(dest)) {
                        tmp.copyTo(dest, overwrite = true)
                        tmp.delete()
                    }
                    LogUtils.i(TAG, "download done file=${dest.absolutePath} length=${dest.length()}")
                    return@withContext dest
                } catch (e: IOException) {
                    lastError = e
                    tmp.delete()
                    LogUtils.e(TAG, "download failed attempt=$attempt url=$url error=${e.message}")
                    // The pause is 1 s after the first failure and 2 s after the second, with none
                    // after the final attempt.
                    if (attempt < times) delay(1000L * attempt)
                }
            }
            // Every failed attempt sets lastError, so the last attempt's IOException is the one
            // rethrown.
            throw lastError ?: IOException("download failed for $url")
        }
}
