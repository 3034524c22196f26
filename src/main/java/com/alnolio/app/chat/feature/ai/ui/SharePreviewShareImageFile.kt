/*
 * Saves the bitmap with ShareImageSaver.saveToCache and returns the File; a null bitmap gives
 * null.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import android.graphics.Bitmap
import com.alnolio.app.chat.feature.ai.share.ShareImageSaver
import java.io.File

internal suspend fun shareImageFile(
    bitmap: Bitmap?,
    context: Context,
): File? =
    bitmap?.let { ShareImageSaver.saveToCache(context, it) }
