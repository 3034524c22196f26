/*
 * All fields nullable; showActive returns true only for status "2", "3" or "4".
 */
package com.netease.nim.uikit.custom.bean

data class IMFestivalOpenRsp(
    val id: String?, val activityStatus: String?, val iconUrl: String?
) {
    fun showActive(): Boolean {
        return activityStatus == "2" || activityStatus == "3" || activityStatus == "4"
    }
}
