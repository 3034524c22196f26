/*
 * Holds the fixed event-name strings as compile-time constants, so every caller uses the same
 * spelling for each event.
 */
package com.melrovan.core.analytics

/**
 * 固定的埋点事件名。
 */
object TrackingEventNames {
    const val APP_START = "app_start"
    const val PRIVACY_AGREE = "privacy_agree"
    const val USER_IDENTIFY = "user_identify"
    const val PAGE_SHOW = "page_show"
    const val PAGE_HIDE = "page_hide"
    const val SHARE_ITEM = "share_item"
}
