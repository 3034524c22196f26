/*
 * Comment record implementing IBBComment, mapping its fields to publisher text where a null or
 * empty avatar or address becomes an empty string. The like state lives in the userLikeStatus
 * string, which isZan reads and writes; ratio() parses whRation once and caches it. setDrawable
 * stores the image and fills width and height, which stay 0 until it runs.
 */
package com.alnolio.app.service.entity

import android.graphics.drawable.Drawable
import java.math.BigDecimal
import kotlin.math.floor
import kotlin.math.min

data class HbbComment(
    /**
     * 评论id
     */
    val commentId: String,
    val blackboardReportId: String,
    val content: String,
    /**
     * 用户唯一id
     */
    val userId: String,
    val shopName: String,
    /**
     * 头像
     */
    val picUrl: String? = null,
    /**
     * 发布时间
     */
    val createTime: String,
    /**
     * 地址
     */
    val ipAddress: String? = null,
    val urls: String? = null,
    val isSubject: Int,
    /**
     * 学分
     */
    val score: Int,
    /**
     * 宽高比
     */
    val whRation: String?,
    /**
     * 点赞个数
     */
    var userLikeCount: Int = 1000,
    /**
     * 点赞和取消
     */
    var userLikeStatus: String = "UN_LIKE",
) : IBBComment {

    @Transient private var innerDrawable: Drawable? = null

    var width: Int = 0
    var height: Int = 0
    var thumbWidth: Int = 0
    var thumbHeight: Int = 0
    var originWidth: Int = 0
    var originHeight: Int = 0
    var hasLoadDrawable: Boolean = false
    /**
     * Cache for ratio(); 0 means not yet computed.
     */
    private var ratio: Float = 0F

    var isZan: Boolean
        get() = userLikeStatus == "LIKED"
        set(value) {
            userLikeStatus = if (value) "LIKED" else "UN_LIKE"
        }

    val drawable: Drawable?
        get() = innerDrawable

    fun zanCountText(): String {
        // Above 10000 the count is shown in tens of thousands, truncated to one decimal, so 12345
        // gives 1.2w+; exactly 10000 prints plainly.
        return if (userLikeCount > 10000) {
            val dou = floor((userLikeCount.toFloat() / 1000).toDouble()).toFloat() / 10.0
            String.format("%.1fw+", dou)
        } else {
            userLikeCount.toString()
        }
    }

    override fun publisherName(): String = shopName

    override fun publisherAvatar(): String = picUrl?.ifEmpty { "" } ?: ""

    /**
     * A null or empty ipAddress still leaves a trailing space after createTime.
     */
    override fun publisherTimeAndAddress(): String = "$createTime ${ipAddress?.ifEmpty { "" } ?: ""}"

    override fun publisherAddress(): String = ipAddress?.ifEmpty { "" } ?: ""

    override fun publisherContent(): String = content

    fun score(): String = when (score) {
        0 -> ""
        else -> "答题加学分 +${score}分"
    }

    fun ratio(): Float {
        if (ratio == 0f) {
            // Null or empty whRation parses as 0; non-positive values fall back to 1, so the cache
            // is never recomputed.
            val decimal = BigDecimal(whRation?.ifEmpty { "0" } ?: "0")
            if (decimal <= BigDecimal.ZERO) {
                ratio = 1f
            } else {
                ratio = decimal.toFloat()
            }
        }

        return ratio
    }

    fun setDrawable(drawable: Drawable, maxSize: Int) {
        hasLoadDrawable = true
        innerDrawable = drawable
        // Width is capped at maxSize and height keeps the intrinsic aspect ratio clamped to
        // 0.5..1.75, so a 2000x500 image with maxSize 800 gets 800x457.
        width = min(maxSize, drawable.intrinsicWidth)
        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()
        val ratio = (intrinsicWidth / intrinsicHeight).coerceIn(0.5f, 1.75f)
        height = (width / ratio).toInt()
    }
}
