package com.alnolio.app.brand

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the brand's authorization image off the main thread, saves it to the gallery (written
 * under ALBUM_PATH as brandChName_<millis>.jpg, put into the media store, scanned, then the file
 * removed) and tells the screen's imageDownloadHandler: what 1 when saved, 0 on any failure.
 */
class ImageDownloadThread(private val path: String, private val activity: BrandDetailActivity) : Thread() {

    override fun run() {
        super.run()
        var what = 0
        try {
            val conn = URL(path).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.requestMethod = "GET"
            if (conn.responseCode == 200) {
                val bos = ByteArrayOutputStream()
                conn.inputStream.use { it.copyTo(bos) }
                val fileName = activity.brandChName + "_" + System.currentTimeMillis() + ".jpg"
                activity.createFileWithByte(bos.toByteArray(), fileName)
                val file = File(BrandDetailActivity.ALBUM_PATH, fileName)
                MediaStore.Images.Media.insertImage(activity.contentResolver, file.absolutePath, fileName, activity.brandChName)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(file)
                activity.sendBroadcast(mediaScanIntent)
                sleep(200)
                file.delete()
                what = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val message = activity.imageDownloadHandler.obtainMessage()
        message.what = what
        message.sendToTarget()
    }
}
