package com.alnolio.app.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Picks one image from the device and answers RESULT_OK with it copied to a cache file, in the
 * "imageResult" extra (a File). Backing out answers RESULT_CANCELED; an image that cannot be read
 * answers RESULT_FIRST_USER, which callers report as a failure.
 */
class PhotoPickActivity : AppCompatActivity() {

    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val file = copyToCache(uri)
            if (file == null) {
                setResult(Activity.RESULT_FIRST_USER)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("imageResult", file))
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pick.launch("image/*")
    }

    private fun copyToCache(uri: Uri): File? {
        return try {
            val out = File(cacheDir, "pick_${System.currentTimeMillis()}.jpg")
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> out.outputStream().use { stream.copyTo(it) } }
            out
        } catch (e: Exception) {
            null
        }
    }
}
