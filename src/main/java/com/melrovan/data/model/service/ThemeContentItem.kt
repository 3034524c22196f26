package com.melrovan.data.model.service

/**
 * 主题内容数据类
 */
data class ThemeContentItem(
    val id: String,
    val userId: String,
    val userName: String,
    val userAvatar: String,
    val content: String,
    val createTime: Long,
    val likeCount: Int,
    val commentCount: Int,
    val images: List<String>,
    val isLiked: Boolean,
    val relatedProducts: List<ProductInfo>? = null
)
