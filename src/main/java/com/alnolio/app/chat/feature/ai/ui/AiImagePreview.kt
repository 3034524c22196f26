/*
 * Opens a full-screen preview of image URLs, starting at a chosen position.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.content.Context
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.melrovan.commonlib.openimage.CustomOpenImageActivity

/**
 * AI 图片列表的预览入口：过滤空白链接后，用自定义 [CustomOpenImageActivity] 打开。
 */
fun Context.openAiImagePreview(imageUrls: List<String>, startIndex: Int = 0) {
    val urls = imageUrls.filter { it.isNotBlank() }
    // Stopping here also matters because coerceIn throws on the empty range of an empty list.
    if (urls.isEmpty()) return
    // The start index is clamped to the filtered list, so with three kept URLs a start of 5 opens
    // index 2.
    OpenImage.with(this)
        .setOpenImageActivityCls(CustomOpenImageActivity::class.java)
        .setNoneClickView()
        .setImageUrlList(urls, MediaType.IMAGE)
        .setClickPosition(startIndex.coerceIn(urls.indices))
        .show()
}
