package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/**
 * 文件信息模型
 *
 * @property url 文件 URL
 * @property fileName 文件名
 */
data class FileInfo(
    @SerializedName("url")
    val url: String,

    @SerializedName("fileName")
    val fileName: String
)
