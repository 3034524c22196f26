/*
 * Pairs a list of item groups with banners; only the banner list may be null.
 */
package com.alnolio.app.home.series

data class StoreHomeBean(
    val itemGroupList: List<HomeItem>,
    val bannerVOList: List<BannerVo>?
)
