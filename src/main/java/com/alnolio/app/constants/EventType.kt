/*
 * Groups event identifier strings as const vals. Kotlin inlines these values into each caller, so
 * callers must be recompiled after a value changes.
 */
package com.alnolio.app.constants

object EventType {
    const val CLOSE_GROUPSETTING_PAGE ="close_announce_page"
    const val REFRESH_IM_OPEN_STATUE ="refresh_im_open_statue"
    const val update_raffle_bottom ="update_raffle_bottom"
    const val update_group_raffle_list ="update_group_raffle_list"
    const val update_score ="update_score" //更新积分
}
