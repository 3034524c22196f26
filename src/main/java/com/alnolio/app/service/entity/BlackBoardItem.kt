/*
 * Blackboard list entry that serves mediaType, picUrl and title through its IBlackBoardItem
 * methods. Its flags compare string fields against fixed values. ratio() parses whRation on first
 * use and caches the result in a private field.
 */
package com.alnolio.app.service.entity

import java.math.BigDecimal

/**
 * 黑板报条目
 */
data class BlackBoardItem(
    val blackboardReportId: String,
    val commentCount: Int,
    val createTime: String,
    val mediaType: String,
    val picUrl: String,
    val title: String,
    val whRation: String?,
    val isReward: Int?,
    val themeId: String?,
    val themeTitle: String?,
    val iconUrl: String?,
    val likeCount: Int? = 0,
    @BlackboardInteractionType val interactionType: String? = null,
    /**
     * 发布者类型，USER 为用户
     */
    val type: String? = null,
    val userLikeStatus: String? = null
) : IBlackBoardItem {
    override fun contentMediaType(): String = mediaType
    override fun cover(): String = picUrl
    override fun title(): String = title

    val isUser get() = type == "USER"

    /**
     * Cache for ratio(), where 0 means not computed yet. It sits outside the constructor, so
     * equals, hashCode and copy ignore it, and a copy starts again at 0.
     */
    private var ratio: Float = 0f

    val isVideo
        get() = contentMediaType() == BlackBoardConstants.HBB_MEDIA_TYPE_VIDEO

    /**
     * 图片宽高比（空值或非正数时为 1）
     */
    fun ratio(): Float {
        if (ratio == 0F) {
            // Null or empty whRation becomes "0", and "1.5" parses to 1.5. Non-numeric text makes
            // the BigDecimal constructor throw NumberFormatException.
            val whRatio = BigDecimal(whRation?.takeIf { it.isNotEmpty() } ?: "0")
            // Zero or negative ratios fall back to 1, so "-2" gives 1F, and later calls return the
            // cached value.
            ratio = if (whRatio > BigDecimal.ZERO) {
                whRatio.toFloat()
            } else {
                1F
            }
        }
        return ratio
    }

    /**
     * 互动类型是问答
     */
    val isAnswer
        get() = interactionType == BlackboardInteractionConstants.ANSWER

    /**
     * 互动类型是投票
     */
    val isVote
        get() = interactionType == BlackboardInteractionConstants.VOTE

    /**
     * 互动类型是 PK
     */
    val isPk
        get() = interactionType == BlackboardInteractionConstants.PK

    /**
     * 是否带主题信息
     */
    val hasTheme: Boolean
        get() = !(themeId.isNullOrEmpty() || themeTitle.isNullOrEmpty())

    /**
     * 是否点赞了
     */
    val isLike get() = userLikeStatus == "LIKED"
}
