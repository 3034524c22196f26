/*
 * Shows one StoreInfo in a bottom sheet: its first picture, the number of extra pictures, its
 * name, location and business hours. initView fills urls before initClick wires the handlers that
 * read it. The location icon opens MapSelectPop with the store location and the installed-map
 * list. The image opens a viewer over all picture URLs. onShow and onDismiss report the popup's
 * show and dismiss to analytics, with the store id attached on show.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import android.content.Context
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopOfflineStoreDetailBinding
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.utils.MapNavigationUtils

class OfflineStoreDetailPop(
    context: Context,
    val storeInfo: StoreInfo,
) : BottomPopupView(context) {
    companion object {
        fun show(context: Context, storeInfo: StoreInfo) {
            val pop = OfflineStoreDetailPop(context, storeInfo)
            XPopup.Builder(context).asCustom(pop).show()
        }
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "OfflineStore_Detail_Page",
            "OfflineStoreDetailPop",
            mapOf("id" to storeInfo.id),
            DialogTrackingOptions(true)
        )
    }

    /**
     * The dismiss event is reported before the base class runs its own dismiss handling.
     */
    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    private val binding by lazy { PopOfflineStoreDetailBinding.bind(popupImplView) }
    /**
     * Fetched on the first tap of the location icon and reused on later taps. It is never fetched
     * if the icon is never tapped.
     */
    private val maps by lazy {
        MapNavigationUtils.getInstalledMapApps(context)
    }

    /**
     * Replaced in initView by the first URL. It becomes null only when picUrls is null.
     */
    private var firstUrl: String? = ""
    var urls = listOf<String>()

    override fun getImplLayoutId(): Int = R.layout.pop_offline_store_detail

    /**
     * The cap is 60% of the screen, so a 2000 px screen gives 1200 px.
     */
    override fun getMaxHeight(): Int {
        return (getScreenHeight(context) * 0.6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
    }


    private fun initView() {
        // "a,b,c" gives three URLs: "a" is loaded and the count reads "+2". A single URL or a null
        // picUrls hides the count instead.
        urls = storeInfo.picUrls?.split(",") ?: emptyList()
        firstUrl = urls.firstOrNull()
        val size = urls.size
        GlideUtils.loadImage(context, firstUrl, binding.ivStoreImage)
        if (size > 1) {
            binding.tvCount.text = "+${size - 1}"
        } else {
            binding.tvCount.gone()
        }
        binding.tvName.text = storeInfo.storeName
        binding.tvAddress.text = storeInfo.location
        binding.tvBusinessTime.text = "营业时间：${storeInfo.businessHours}"
        // The text is still set, but the view is hidden when businessHours is empty.
        binding.tvBusinessTime.goneIf { storeInfo.businessHours.isEmpty() }
    }

    private fun initClick() {

        binding.ivPositioning.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            // ignore repeated clicks within 800 ms
            if (lastTime is Long && currentTime - lastTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            // A null location is passed on as an empty address. The list shown is the lazily
            // fetched maps.
            MapSelectPop.show(binding.ivPositioning.context, storeInfo.location.orEmpty(), maps)
        }
        binding.ivStoreImage.setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            // ignore repeated clicks within 800 ms
            if (lastTime is Long && currentTime - lastTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            // The viewer receives the whole urls list, so pictures beyond the first one shown can
            // also be browsed.
            OpenImage.with(binding.ivStoreImage.context)
                .setNoneClickView()
                .setImageUrlList(urls, MediaType.IMAGE)
                .show()
        }
    }
}
