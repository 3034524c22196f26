package com.alnolio.app.usr.feature.membercode

/**
 * 会员码Bean
 */
data class MemberCodeBean(
    val customerUid: String?,
    val storeInfoId: String?,
    val number: String?
)
