/*
 * Context extension forwarding to Album.selectImage; the receiver goes unused.
 */
@file:JvmName("AlbumKt")

package com.melrovan.utils.media

import android.content.Context

fun Context.selectImageFromAlbum(block: (path: String) -> Unit) {
    Album.selectImage(block)
}
