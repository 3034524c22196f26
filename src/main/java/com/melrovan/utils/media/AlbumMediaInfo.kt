package com.melrovan.utils.media

import android.net.Uri

/**
 * 媒体文件(照片 视频 音频)的信息类, 主要关注视频大小时长等信息
 */
data class AlbumMediaInfo(
    val mediaUri: Uri,
    val id: Long,
    val displayName: String,
    val size: Long,
    val mimeType: String,
    val data: String?,
    val duration: Long?,
    val width: Int = 0,
    val height: Int = 0
) {
    /**
     * Computed once per construction, so copy evaluates it again from the new data value.
     */
    val isPathCanVisitDirect: Boolean = data.isNullOrEmpty().not()

    /**
     * Integer division truncates, so 3,145,727 bytes gives 2.
     */
    val sizeMB get() = (size / (1024 * 1024))

    fun isVideo() = mimeType.startsWith("video/")

    /**
     * Duration is treated as milliseconds and truncated, with null counted as 0; e.g. 90,500 gives
     * 90.
     */
    val seconds get() = ((duration ?: 0) / 1000).toInt()

    /**
     * Leaves out data, duration and isPathCanVisitDirect.
     */
    override fun toString(): String {
        var string = ""
        string += "媒体文件 URI: $mediaUri\n"
        string += "ID: $id\n"
        string += "显示名称: $displayName\n"
        string += "大小 (字节,MB): $size, $sizeMB\n"
        string += "宽高: ($width, $height)\n"
        string += "MIME 类型: $mimeType\n"
        string = "AlbumMediaInfo--\n$string--\n"
        return string
    }
}
