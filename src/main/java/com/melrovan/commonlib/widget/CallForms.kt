package com.melrovan.commonlib.widget

import android.net.Uri

/**
 * Plain forms of the photo-detail helpers in PopExt.kt, as their callers use them.
 */
fun showDetailPhoto(url: String?) = url.showDetailPhoto()

fun showDetailPhoto(uri: Uri?) = uri.showDetailPhoto()

fun showTrackedDetailPhoto(
    url: String?,
    pageKey: String,
    pageCodeName: String,
    attributes: Map<String, Any?> = emptyMap(),
) = url.showTrackedDetailPhoto(pageKey, pageCodeName, attributes)
