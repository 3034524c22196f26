/*
 * Downloads one URL into parentPath/fileName. Each call first cancels the task held in
 * downloadingJob, then submits a new task to a fresh single-thread executor. That task fetches the
 * URL with OkHttp and streams the body to disk. It reports progress, success or failure through a
 * DownloadCallback that the caller configures, and cancelDown interrupts and clears the stored
 * task.
 */
package com.melrovan.core.network.download

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.Future

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.buffer
import okio.sink

object DownloadClient {

    /**
     * Created lazily on first use and bound to the main looper, so all posted callbacks run on the
     * UI thread.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    var downloadingJob: Future<*>? = null
    fun download(url: String, parentPath: String, fileName: String, configure:DownloadCallback.()-> Unit){
        //如果正在下载，则取消正在下载的任务
        downloadingJob?.cancel(true)

        val executor = Executors.newSingleThreadExecutor()
        downloadingJob = executor.submit {
            // configure runs on the worker thread before the request is made, so the listeners are
            // in place before any event can fire.
            val downloadCallback = DownloadCallback()
            //先注册回调监听
            configure(downloadCallback)
            //从网络获取输入流
            val request: Request = Request.Builder().url(url).build()
            try {
                val response: Response = OkHttpClient().newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    // A non-2xx status closes the response and becomes a failure through the catch
                    // below.
                    throw IOException("HTTP ${response.code}")
                }
                val inputStream = response.body
                val byteArray = ByteArray(1024)
                // contentLength is -1 when the server declares no length, and then no progress is
                // reported. The body is asserted non-null.
                val contentLength = inputStream!!.contentLength()
                downloadCallback.total = contentLength
                var lenn :Int
                inputStream.source().use {
                    //将从网络获取的输入流写入文件，并反馈回调进度
                    val dictionary = File(parentPath)
                    if (!dictionary.exists()) {
                        dictionary.mkdirs()
                    }
                    val downloadFile = File(dictionary, fileName)
                    // Removes any earlier file with the same name before writing.
                    downloadFile.delete()
                    println("downloadFileUrl:$url")
                    println("downloadFile:${downloadFile.path}")
                    var total:Long = 0
                    downloadFile.sink().buffer().use { bufferedSink ->
                        while (true) {
                            // Reads at most 1024 bytes per pass, and -1 marks the end of the
                            // stream.
                            lenn = it.read(byteArray)
                            if(lenn == -1){
                                break
                            }
                            bufferedSink.write(byteArray, 0, lenn)
                            total += lenn
                            // The running byte count is passed to the callback, which turns it
                            // into a percentage of total.
                            downloadCallback.onProgress(total)
                        }
                    }
                    // When a length is declared, success only when written bytes equal it; a short or longer
                    // stream is reported as failed.
                    if(contentLength != -1L && total != contentLength){
                        downloadCallback.onFailed(Throwable("下载大小不一致"))
                    }else{
                        //最终返回下载好的文件
                        downloadCallback.onSuccess(downloadFile)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception reaches here, including HTTP errors and I/O failures, and each
                // is posted as onFailed.
                downloadCallback.onFailed(e)
            }
        }
        // shutdown lets the submitted task finish and then releases the executor's thread.
        executor.shutdown()
    }

    fun cancelDown(){
        downloadingJob?.cancel(true)
        downloadingJob = null
    }
}
