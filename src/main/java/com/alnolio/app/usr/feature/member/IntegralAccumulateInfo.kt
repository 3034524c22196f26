/*
 * Body of getLevelDesc: current accumulated integral and grade, optional logo, grade list and
 * benefit details.
 */
package com.alnolio.app.usr.feature.member

data class IntegralAccumulateInfo(
    val currentIntegralAccumulate: Int,
    val currentGrade: String,
    val logoUrl: String?,
    val gradeIntegral: List<GradeInfo>,
    val subList: List<MemberBenefitDetail>
)
