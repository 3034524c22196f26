/*
 * Displays the main banner carousel from the shared StoreViewModelV2. Each emission of
 * mainBannerLiveData first sets the fragment view's visibility and height. It then builds a new
 * SeriesMainMediaAdapter for the banner. Tapping an item passes its eject fields to
 * StoreActiveTool.actionActive, and null items are ignored.
 */
package com.alnolio.app.mall.feature.home.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.bean.mall.MainBannerBean
import com.melrovan.commonlib.ext.gone
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.whiteColor
import com.melrovan.utils.kotlinext.whiteF7
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.home.StoreActiveTool
import com.alnolio.app.mall.feature.home.StoreViewModelV2
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class SeriesMainBannerFragment : Fragment(R.layout.fragment_series_main_banner) {

    private val viewmodel by lazy {
        // Scoping to parentFragment shares one instance with the host fragment. Without a parent,
        // the fragment falls back to a ViewModel of its own.
        ViewModelProvider(parentFragment ?: this)[StoreViewModelV2::class.java]
    }

    /**
     * Looked up on each access, so it is null when there is no view, and every banner?. call then
     * does nothing.
     */
    private val banner
        get() = view?.findViewById<Banner<MainBannerBean, SeriesMainMediaAdapter>>(R.id.banner_main)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel.mainBannerLiveData.observe(viewLifecycleOwner) {
            // An empty list hides the whole view. A later non-empty list shows it and sets the height.
            if (it.isEmpty()) {
                view.gone()
            } else {
                view.visibility = View.VISIBLE
                view.layoutParams = view.layoutParams.apply {
                    // The height is one and a half screen widths; for example, 1080 px wide gives
                    // 1620 px.
                    height = (requireContext().getScreenWidth() * 1.5).toInt()
                }
            }
            // This runs for an empty list too, so an empty adapter replaces the previous one while
            // the view stays hidden.
            mainBannerInit(it)
        }
    }

    private fun mainBannerInit(mainBanner: List<MainBannerBean>) {
        banner?.setAdapter(SeriesMainMediaAdapter(requireContext(), mainBanner))
        banner?.setOnBannerListener { data, _ ->
            data ?: return@setOnBannerListener
            StoreActiveTool.actionActive(data.ejectTypeEnum, data.ejectParam, data.peopleType, "")
        }
        banner?.setIntercept(false)
        banner?.indicator = RectangleIndicator(requireContext())
        banner?.setIndicatorNormalColor(whiteF7)
        banner?.setIndicatorSelectedColor(whiteColor)
        banner?.setIndicatorNormalWidth(SizeUtils.dp2px(4F))//未选中宽度
        banner?.setIndicatorSelectedWidth(SizeUtils.dp2px(12F))
        banner?.setIndicatorHeight(SizeUtils.dp2px(4F))
        banner?.setIndicatorRadius(SizeUtils.dp2px(25F))
    }
}
