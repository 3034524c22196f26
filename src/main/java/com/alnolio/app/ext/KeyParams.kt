/*
 * Shared string keys for nickname, avatar, IM switch, home banner, cart count and inner purchase
 * count updates.
 */
package com.alnolio.app.ext

/**
 * CART_COUNT_UPDATE and CART_NUMBER hold the same string, so a key lookup by either one also
 * matches the other.
 */
object KeyParams {

    /**
     * 用户昵称更新
     */
    const val UPDATE_USER_NICKNAME = "update_user_nickName"
    /**
     * 用户头像更新
     */
    const val UPDATE_USER_AVATAR = "update_user_avatar"

    /**
     * im开关状态key
     */
    const val NOTIFICATON_IM_SWITCH = "notificaton_im_switch"

    /**
     * 更新首页国韵
     */
    const val HOME_BANNER_URL = "home_banner_url"

    /**
     * 更新购物车数字
     */
    const val CART_COUNT_UPDATE = "cart_number"

    /**
     * 更新内跑商品已购数量
     */
    const val UPDATE_INNER_BUY_COUNT = "update_inner_buy_count"

    /**
     * 购物车数字
     */
    const val CART_NUMBER = "cart_number"
}
