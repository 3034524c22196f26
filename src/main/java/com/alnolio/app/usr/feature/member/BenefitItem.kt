/*
 * Holds one member benefit row and adapts it to IBenefitItem: type, content and description return
 * fields directly, while the action label is chosen from buttonType.
 */
package com.alnolio.app.usr.feature.member

import com.melrovan.data.model.CouponInfo

data class BenefitItem(
    val type: Int,
    val name: String,
    val benefitType: String,
    var buttonType: Int,
    val description: String,
    val academicLevelCouponList: List<CouponInfo>?,
    val memberBenefitId: String,
    val memberSubBenefitId: String?,
    val sort: String
) : IBenefitItem {
    override fun type(): Int = type
    override fun content(): String = name
    override fun description(): String = description
    override fun actionText(): String {
        // buttonType 3 gives "查看" only when benefitType equals STATUS_ING's string, otherwise
        // "已领取"; any other unlisted value yields an empty label.
        return when (buttonType) {
            1 -> "联系客服"
            2 -> "领取"
            3 -> if (benefitType == BenefitType.STATUS_ING.type) "查看" else "已领取"
            else -> ""
        }
    }
}
