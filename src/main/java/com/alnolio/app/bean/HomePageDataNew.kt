/*
 * Pairs home-page banners with the supplier list.
 */
package com.alnolio.app.bean

/**
 * Neither list is nullable.
 */
data class HomePageDataNew(
    val bannerVOList: List<BannerVO>,
    val supplierList: List<Supplier>
)
