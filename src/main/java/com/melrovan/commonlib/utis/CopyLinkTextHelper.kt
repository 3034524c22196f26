/*
 * Writes plain text to the system clipboard through one process-wide helper; the first call to
 * getInstance fixes its context.
 */
package com.melrovan.commonlib.utis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
class CopyLinkTextHelper private constructor(context: Context) {

    /**
     * Using applicationContext keeps the singleton from holding on to the first caller's activity.
     */
    private val clipboard = context.applicationContext
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun CopyText(text: String?) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }

    companion object {
        @Volatile
        private var instance: CopyLinkTextHelper? = null

        @JvmStatic
        fun getInstance(context: Context): CopyLinkTextHelper =
            instance ?: synchronized(this) {
                // The second check under the lock means racing threads build only one helper.
                instance ?: CopyLinkTextHelper(context).also { instance = it }
            }
    }
}
