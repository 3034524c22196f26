/*
 * Store page payload of banners, theme and series groups, every field nullable.
 */
package com.melrovan.commonlib.bean.mall

data class StorePageInfo(
    val bannerVOList: List<MainBannerBean>?,
    val bannerSecondVO: MainBannerBean?,
    val itemSeriesBgVO: SeriesThemeInfo?,
    val itemSeriesVOList: List<SeriesGroupInfo>?,
)
