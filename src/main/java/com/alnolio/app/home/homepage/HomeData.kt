/*
 * Everything the home screen renders, collected in one immutable snapshot.
 */
package com.alnolio.app.home.homepage

import com.melrovan.commonlib.data.entity.DefaultActive
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean
import com.alnolio.app.msg.fragment.BlackBoardThemeResp

/**
 * The blackboard theme may be null. When floatingIcon is not given, it is empty.
 */
data class HomeData(
    val bannerList: List<DefaultActive>,
    val menuList: List<HomeMenuItem>,
    val memDayOrUpGradeList: List<HomeBannerItem>,
    val blackboardTheme: BlackBoardThemeResp?,
    val integralExchangeList: List<IntegralExchangeListBean>,
    val floatingIcon: List<DefaultActive> = emptyList(),
)
