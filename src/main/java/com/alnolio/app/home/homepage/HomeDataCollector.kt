/*
 * Pushes each emitted HomeData into the fragment's views and bind helpers, one section after
 * another. It ends with tryShowGuideAfterData so the guide check runs only after every section has
 * been bound.
 */
package com.alnolio.app.home.homepage

import com.drake.brv.utils.setModels
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds each emitted [HomeData] to the home page views.
 */
internal class HomeDataCollector(
    private val fragment: HomeFragment,
) : FlowCollector<HomeData> {
    override suspend fun emit(value: HomeData) {
        // An empty banner list hides the top banner and skips mainBannerInit for this emission.
        if (value.bannerList.isEmpty()) {
            fragment.mBinding.bannerTop.gone()
        } else {
            fragment.mBinding.bannerTop.visible()
            fragment.mainBannerInit(value.bannerList)
        }
        fragment.mBinding.rvMenu.setModels(value.menuList)
        fragment.memDayBannerInit(value.memDayOrUpGradeList)
        fragment.bindBlackBoardTheme(value.blackboardTheme)
        fragment.bindIntegralExchange(value.integralExchangeList)
        fragment.setFloatingIcon(value.floatingIcon)
        fragment.tryShowGuideAfterData()
    }
}
