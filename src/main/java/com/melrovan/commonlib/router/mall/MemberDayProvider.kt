/*
 * obtainMemberDayApi does a router lookup on each call. proMemberDay holds the instance that
 * getMemberDayService caches.
 */
package com.melrovan.commonlib.router.mall

import com.melrovan.commonlib.router.getRouter

object MemberDayProvider {
    fun obtainMemberDayApi(): IMemberDayService {
        return getRouter()
            .build(MallPath.memberDayService)
            .navigation() as IMemberDayService
    }


    internal var proMemberDay: IMemberDayService? = null
}
