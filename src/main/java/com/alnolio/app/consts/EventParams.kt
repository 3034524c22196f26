/*
 * Holds string keys for events and page targets as companion constants, reachable as
 * EventParams.NAME without an instance.
 */
package com.alnolio.app.consts

interface EventParams {
    companion object {
        const val IM_SIGN = "im_sign"
        const val IM_GROUPNUMBER_PENDANT_SETTED = "pendant_change"
        const val PAGE_IM_HOME = "to_im_home"//回到IM首页
        const val PAGE_IM_SQUARE = "to_in_square"//跳转到发现页面
        const val PAGE_STORE_HOME = "to_store_home"
        const val PAGE_STORE_CURRENT = "store_current_page"//当前店铺
        const val FRIEND_APPLY_SUCCESS = "apply_friend_success"//添加好友成功

    }
}
