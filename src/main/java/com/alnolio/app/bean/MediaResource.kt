/*
 * Picture or video entry, told apart by coverUrl alone.
 */
package com.alnolio.app.bean

data class MediaResource(
    val picUrl: String?,
    val coverUrl: String?
) {
    // 判断是否为视频
    fun isVideo(): Boolean {
        // Null and empty both give false; picUrl is never checked.
        return !coverUrl.isNullOrEmpty()
    }
}
