/*
 * Carries the user's current level, growth value, next-level target and the full list of levels
 * shown on the membership page.
 */
package com.alnolio.app.usr.feature.member

class MembershipInfo(
    val currentAcademicLevelId: String,
    val currentGradeIntegralAccumulate: Int,
    val currentGradeName: String,
    val userIntegralAccumulate: Int,
    val nextGradeIntegralAccumulate: Int? = null,
    val nextGradeName: String? = null,
    val memberBenefitDetailList: List<MemberLevelItem>? = emptyList()
) {
}
