package com.melrovan.commonlib.router

import com.melrovan.commonlib.config.urls.getHyBirdNew
import com.melrovan.commonlib.hybird.h5.EnchanceWebActivity
import com.melrovan.utils.ActivityUtils

/**
 * Opens the hybrid web home (the environment's hybrid host, or url) in EnchanceWebActivity on
 * the top activity.
 */
fun navHybridWeb(url: String = getHyBirdNew()) {
    val activity = ActivityUtils.getTopActivity() ?: return
    EnchanceWebActivity.open(activity, url)
}
