/*
 * String keys held as constants in an interface's companion object, with @JvmField exposing each
 * one to Java as a plain static field. Keys are matched by their text, so every value must stay
 * distinct from all the others.
 */
package com.melrovan.commonlib.event

interface EventParams {
    companion object {
        //不再使用，使用 MAIN_TAB_HOME
        @JvmField
        @Deprecated("统一key", ReplaceWith("MAIN_TAB_HOME"))
        val PAGE_STORE_HOME = "to_store_home"//首页（在线哪吒+附近哪吒+发现+我的）
        @JvmField
        val PAGE_IM_SQUARE = "to_in_square"//广场
        @JvmField
        val PAGE_STORE_STORE = "to_store_store"//商店
        @JvmField
        val PAGE_STORE_CURRENT = "store_current_page"//在线哪吒
        @JvmField
        val PAGE_STORE_CURRENT_BROWER = "store_current_page_brower"//在线哪吒(认证)
        @JvmField
        val FRIEND_APPLY_SUCCESS = "apply_friend_success"//添加好友
        @JvmField
        val BROWSE_STATUE = "browse_statue"//形象
        @JvmField
        val BROWSE_STORE = "browse_store"//商店推荐
        @JvmField
        val PAGE_FINISH_SCORE_ACTIVITY = "finish_score_activity"//完成积分任务页面
        @JvmField
        val IM_SIGN = "im_sign"//在线签到
        @JvmField
        val IM_GROUPNUMBER_PENDANT_UPDATE = "pendant_change"
        /**
         * This value differs from pendant_change, so code keyed on one of the two is not triggered
         * by the other.
         */
        @JvmField
        val IM_GROUPNUMBER_PENDANT_UPDATE_USER_CENTER = "pendant_change_user_center"
        @JvmField
        val IM_GROUP_PENDANT_REFRESH = "im_group_pendant_refresh"
    }
}
