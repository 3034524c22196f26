/*
 * Saves the bitmap with ShareImageSaver.save and returns its Uri; a null bitmap returns null
 * without saving.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.alnolio.app.chat.feature.ai.share.ShareImageSaver

internal suspend fun saveImageSaved(
    bitmap: Bitmap?,
    context: Context,
): Uri? =
    bitmap?.let { ShareImageSaver.save(context, it) }
