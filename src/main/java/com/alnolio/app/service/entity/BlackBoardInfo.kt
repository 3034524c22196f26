/*
 * Holds one blackboard post as received and derives display values from it: status flags from
 * string codes, rich text whose underline styles become u tags, a shortened like count and a
 * time-plus-address line. Callers use the IBlackBoardInfo overrides for the cover, title, rich
 * content, comments and media type.
 */
package com.alnolio.app.service.entity

import com.melrovan.commonlib.bean.HotProduct
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

data class BlackBoardInfo(
    val blackboardReportId: String,
    val createTime: String,
    val mediaType: String,
    val picUrl: String,
    val title: String,
    val commentCount: Int? = null,
    val content: String,
    val haveNextPage: String,
    val ipAddress: String? = null,
    val lastCommentId: String? = null,
    val picUrls: List<String>,
    var userLikeCount: Int,
    val userLikeStatus: String,
    val videoUrl: String? = null,
    val commentList: List<HbbComment>? = null,
    val type: String? = null,
    val themeId: String? = null, // 话题ID
    val themeTitle: String? = null, // 话题标题
    val itemList: List<HotProduct>? = null,
    @BlackboardInteractionType
    val interactionType: String? = null,
    val interactionOptions: List<BlackboardVoteOptionItem>? = null,
    val joinCount: Int? = null,
    val userId: String? = null,
    val imNick: String? = null,
    val iconUrl: String? = null,
    val isSelf: Boolean? = null,
    val approvalStatus: String? = null,
    val approveComment: String? = null,
    val isReward: Int? = null,
    val rewardDescVOS: List<BlackboardAwardEntity>? = null,
    val picInfoParams: List<BlackboardMedia> = emptyList(),
    val themeEffectiveStatus: Int? = null,
    val themeOnStatus: Int? = null,
    val videoWidth: String? = null,
    val videoHeight: String? = null
) : IBlackBoardInfo {
    val isUser: Boolean
        get() = this.type == "USER"

    val isApproving: Boolean
        get() = this.approvalStatus == "NOT_AUDIT"

    val isApproveFailure: Boolean
        get() = this.approvalStatus == "PUBLISH_FAIL"

    /**
     * A null approvalStatus also counts as approved, so posts without the field are treated as
     * published.
     */
    val isApproveSuccess: Boolean
        get() = this.approvalStatus == null || this.approvalStatus == "PUBLISH_SUCCESS"

    val isMyBlackboard: Boolean
        get() = this.isSelf == true

    val isAnswer: Boolean
        get() = this.interactionType == "ANSWER"

    val isVote: Boolean
        get() = this.interactionType == "VOTE"

    val isPk: Boolean
        get() = this.interactionType == "PK"

    override fun cover(): String {
        return this.picUrl
    }

    override fun title(): String {
        return title
    }

    override fun richContent(): String {
        return replaceUnderlineTags(this.content)
    }

    private fun replaceUnderlineTags(html: String): String {
        // The XML parser does not wrap the fragment in html, head and body elements, so doc.html()
        // returns markup in the shape of the input.
        val doc = Jsoup.parse(html, "", Parser.xmlParser())

        // 遍历所有带 style 属性的元素
        for (element in doc.select("[style]")) {
            val style = element.attr("style")
            // Matching is by exact substring, so the style must contain this spacing; other
            // spellings of the same rule are left untouched.
            if (style.contains("text-decoration: underline")) {
                // 创建 <u> 标签，保留原内容
                val uTag = Element("u")

                // 将原始元素的内容转移到新 <u> 标签中（不包含外层元素）
                uTag.html(element.html())

                // 替换原来带 style 的元素
                element.replaceWith(uTag)
            }
        }

        return doc.html()
    }

    override fun comments(): List<HbbComment> {
        // A null commentList gives an empty list, so callers need no null check.
        return this.commentList ?: emptyList()
    }

    override fun contentMediaType(): String {
        return this.mediaType
    }

    val isVideo: Boolean get() = this.contentMediaType() == "VIDEO"

    fun picUrls(): List<String> {
        return picUrls
    }

    fun video(): String {
        return this.videoUrl ?: ""
    }

    /**
     * Only counts strictly above 10000 are shortened, so 10000 prints as is.
     */
    fun zanCount(): String {
        return if (this.userLikeCount > 10000)
            // The count is truncated, not rounded: 19999 gives 19999/1000 = 19.999, floored to 19,
            // divided by 10 to 1.9, printed as "1.9w+".
            String.format("%.1fw+", kotlin.math.floor(this.userLikeCount.toFloat() / 1000).toFloat() / 10.0)
        else
            userLikeCount.toString()
    }

    fun publisherTimeAndAddress(): String {
        // A null or empty ipAddress still leaves the separating space after createTime.
        return "${this.createTime} ${this.ipAddress.takeIf { !it.isNullOrEmpty() } ?: ""}"
    }

    /**
     * Only status 1 counts as valid; null or any other value is invalid.
     */
    val isThemeValid: Boolean get() = this.themeEffectiveStatus == 1
}
