/*
 * Returns the cached member-day service, resolving and storing it on first use.
 */
@file:JvmName("IMemberDayServiceKt")

package com.melrovan.commonlib.router.mall

fun getMemberDayService(): IMemberDayService {
    return MemberDayProvider.proMemberDay
        ?: MemberDayProvider.obtainMemberDayApi().also { MemberDayProvider.proMemberDay = it }
}
