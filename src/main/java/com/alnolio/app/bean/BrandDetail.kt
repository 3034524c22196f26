package com.alnolio.app.bean

/**
 * A brand's detail texts and pictures on the brand page.
 */
data class BrandDetail(
    val slogan: String?,
    val appTopPicUrl: String?,
    val appActivityPicUrl: String?,
    val pptPicList: MutableList<String>,
    val corporation: String?,
    val groups: String?,
    val localization: String?,
    val history: String?,
    val targetCustomer: String?,
    val coverCountry: String?,
    val story: String?,
    val minPrice: String?,
    val maxPrice: String?
)
