/*
 * Holds the listener lambdas that a caller sets through the public onSuccess, onProgress and
 * onFailed builders. The internal overloads with the same names are called from the download
 * thread, and each one posts its event to DownloadClient.handler so the listener runs on the main
 * looper.
 */
package com.melrovan.core.network.download

import java.io.File

class DownloadCallback {
    private var success: (File) -> Unit = {    }
    private var process: (Int,Long) -> Unit = {_,_ ->    }
    private var failed: (Throwable) -> Unit = {  }
    var progress = 0
    var total = 0L

    fun onSuccess(block:(File) -> Unit){
        success = block
    }
    fun onProgress(block:(Int,Long) -> Unit){
        process = block
    }
    fun onFailed(block:(Throwable) -> Unit){
        failed = block
    }

    internal fun onProgress(bytesRead:Long) {
        // A total of zero or -1 (length unknown) skips all progress events and also avoids
        // dividing by zero.
        if (total <= 0) return
        // For example, a total of 2048 with 1536 bytes read gives 75, and the event is posted only
        // when this whole percent changes.
        val cur = ((100 * bytesRead) / total).toInt()
        if (cur != progress) {
            progress = cur
            DownloadClient.handler.post {
                process(cur,total)
            }
            println("load progress:$bytesRead")
        }
    }

    internal fun onFailed(e: Throwable) {
        DownloadClient.handler.post {
            failed(e)
        }
        println("load failed")
    }

    internal fun onSuccess(downloadFile: File) {
        println("load success:${downloadFile.absolutePath}")
        DownloadClient.handler.post {
            success(downloadFile)
        }
    }
}
