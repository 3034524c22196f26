/*
 * Holds one theme banner's picture URLs, title and type text, where only picUrl may be null.
 */
package com.alnolio.app.bean

import androidx.annotation.Keep

@Keep
data class BrandThemeBannerVO(
    val appPicUrl: String,
    val bannerUrl: String,
    val picUrl: String?,
    val title: String,
    val typeEnum: String,
)
