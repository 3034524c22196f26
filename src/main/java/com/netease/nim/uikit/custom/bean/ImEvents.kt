/*
 * String keys kept as compile-time constants in a companion object, so callers read ImEvents.NAME
 * without implementing the interface. Every value here is distinct, and a new key must stay unique
 * so it cannot be confused with another.
 */
package com.netease.nim.uikit.custom.bean

interface ImEvents {
    companion object {
        /**
         * Const values are inlined wherever they are used, so changing a value means rebuilding
         * every user.
         */
        const val IM_RELOADA_SCROLL_BOTTTOM = "im_reload_scroll_bottom"
        const val IM_SCROLL_TO_BOTTOM = "im_scroll_to_bottom"
        const val IM_UPDATE_REMARK = "im_update_remark"
        const val IM_ITEM_REFRESH = "im_item_refresh"
        const val IM_DELETE_FRIEND = "im_delete_friend"
        const val IM_SHOW_SIGN = "im_show_sign"

        //聊天记录
        const val IM_MSG_HISTORY = "im_msg_history"

        //布局背景设置成功
        const val IM_SET_CHAT_BACKGROUND = "im_set_chat_background"

        //黑板新消息
        const val IM_MSG_BLACK_BOARD_NEW = "im_msg_black_board_new"

        //点赞列表
        const val IM_LOOK_PRAISE = "im_look_praise"

        //关注好友页面备注修改
        const val IM_UPDATE_REMARK_FRIEND = "im_update_remark_friend"

        //投票活动页面刷新
        const val IM_POLL_UPDATE = "im_poll_update"

        //进入批量选择模式
        const val IM_MULTI_SELECTED = "im_multi_selected"

        //@ xx 人数
        const val IM_AIT_NUMBER = "im_ait_number"

        //接龙发起成功
        const val IM_JIELONG_SUCCESS = "im_jielong_success"

        //快速转发
        const val IM_FAST_FORWARD = "im_fast_forward"

        //重新编辑
        const val IM_REEDIT = "im_reedit"

        const val IM_TO_SPECIAL_POSITION = "im_to_special_potion"
        const val IM_POLL_FINISH = "im_poll_finish"
        const val IM_POLL_SUCCESS = "im_poll_success"
        const val IM_POLL_JIELONG_LIMITBUY = "im_poll_jielong_limitbuy"

        /**
         * Unlike the other keys, this value has no im_ prefix; callers must use it exactly as
         * written.
         */
        const val IM_TU_AND_TU = "tu_and_tu"
    }
}
