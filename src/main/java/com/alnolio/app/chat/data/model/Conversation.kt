package com.alnolio.app.chat.data.model

import com.google.gson.annotations.SerializedName

/**
 * 聊天对话数据模型
 *
 * @property batchNumId 批次号ID，作为对话的唯一标识
 * @property question 问题描述，用于对话内容标题显示
 * @property fileList 文件信息列表
 * @property createTime 创建时间
 * @property chatType 聊天类型
 */
data class Conversation(
    @SerializedName("batchNumId")
    val batchNumId: String = "",

    @SerializedName("question")
    val question: String = "",

    @SerializedName("fileList")
    val fileList: List<FileInfo>? = null,

    @SerializedName("createTime")
    val createTime: String = "",

    @SerializedName("chatType")
    val chatType: Int = 1
) {
    /**
     * 获取对话的唯一标识
     */
    val key: String get() = batchNumId

    /**
     * 列表行（删除态）匹配用的会话标识
     */
    val sessionKey: String get() = batchNumId

    /**
     * 获取最后一条消息的文本内容
     */
    val lastMessage: String get() = question

    /**
     * 获取当前对话的提问标题
     * 提取当前对话的提问内容，如果为空则使用 batchNumId
     */
    val contentTitle: String get() = question.ifEmpty { batchNumId }
}
