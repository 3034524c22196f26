/*
 * Splash list response: type strings plus a video list that may be null.
 */
package com.alnolio.app.service.feature.openscreen

data class SplashCacheBean(
    val typeList: List<String>,
    val appSplashScreenVOList: List<VideoInfo>?,
)
