/*
 * Shows the second banner image that the shared view model publishes and opens its action on tap.
 * Each banner emission loads the picture with Glide and replaces the click listener on the root
 * view, so taps act on the newest banner.
 */
package com.alnolio.app.mall.feature.home.series

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.alnolio.app.mall.R
import com.alnolio.app.mall.feature.home.StoreActiveTool
import com.alnolio.app.mall.feature.home.StoreViewModelV2

class SeriesSecondBannerFragment : Fragment(R.layout.fragment_series_second_banner) {
    private val viewmodel by lazy {
        ViewModelProvider(parentFragment?:this).get(StoreViewModelV2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel.secondBannerLiveData.observe(viewLifecycleOwner) {
            Glide
                .with(this)
                .load(it.picUrl)
                .into(secondView!!)
            // The listener captures this emission's banner, so a later emission must replace it
            // for taps to follow the new data.
            view.setOnClickListener { v ->
                // ignore repeated clicks within 800 ms
                val key = com.melrovan.commonlib.R.id.key_single_click
                val lastClick = v.getTag(key)
                val now = System.currentTimeMillis()
                // With a last accepted click at 1000 ms, a tap at 1700 is dropped (700 ≤ 800) and
                // one at 1900 goes through; only accepted taps update the tag.
                if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                v.setTag(key, now)
                StoreActiveTool.actionActive(it.ejectTypeEnum, it.ejectParam, it.peopleType, "")
            }
        }
    }

    val secondView: ImageView? get() = view?.findViewById(R.id.iv_banner_second)
}
