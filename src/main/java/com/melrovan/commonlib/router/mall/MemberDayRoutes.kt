/*
 * Opens the member-day page and passes id as the "memberDayId" string.
 */
package com.melrovan.commonlib.router.mall

import com.melrovan.commonlib.router.navActivityDefault

object MemberDayRoutes {
    fun route(id:String) {
        navActivityDefault(MallPath.ACTIVITY_MEMBER_DAY){
            putString("memberDayId", id)
        }
    }
}
