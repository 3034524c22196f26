/*
 * Holds one member benefit; only its description list is non-nullable.
 */
package com.alnolio.app.usr.feature.member

data class MemberBenefitDetail(
    val type: Int?,

    val name: String?,

    val benefitType: String?,

    val description: List<String>
)
