/*
 * Pairs a grade name with an integer, as listed in IntegralAccumulateInfo.gradeIntegral.
 */
package com.alnolio.app.usr.feature.member

data class GradeInfo(
    val name: String,
    val num: Int
)
