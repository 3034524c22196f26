/*
 * Shows an activity page for the id passed in the launching intent. onCreate checks the id, gives
 * it to the activity-scoped view model, wires the back and share buttons, and queries the detail
 * on every resume. dataObserve then colours the page, loads the header image, stores the parsed
 * start and end times on the view model, and attaches one fragment per non-empty product list.
 * activityId is set on the view model before the first query is launched.
 */
package com.alnolio.app.mall.feature.active.novemberelevent

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.network.api.livedatareq.successValue
import com.melrovan.core.network.api.livedatareq.vmObserver
import com.melrovan.data.model.NormalActivityInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityNovemberElevenBinding
import kotlinx.coroutines.launch
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.ACTIVITY_USER_ACTIVITY)
class ActivityNormalActive: AppCompatActivity(), TrackablePage {

    override val trackingPage = PageCatalog.get(
        "Festival_Activity_Page",
        ActivityNormalActive::class.java.simpleName,
    )

    private val binding by lazy {
        ActivityNovemberElevenBinding.inflate(layoutInflater)
    }
    private val viewModelActivityNormal by lazy {
        // Scoped to this activity, so the same instance survives configuration changes and keeps
        // activityId and the parsed times.
        ViewModelProvider(this)[ViewModelActivityNormal::class.java]
    }
    private val activityId by lazy {
        // A missing extra becomes an empty string, which onCreate treats as a failure.
        intent.getStringExtra("activityId") ?: ""
    }

    override fun trackingProperties(): Map<String, Any> = mapOf("id" to activityId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .titleBar(binding.vTitle)
            .statusBarDarkFont(!isDarkMode())
            .init()

        // Without an id the page cannot load anything, so it shows a message and finishes.
        if (activityId.isEmpty()) {
            toast("获取活动信息失败")
            finish()
        }
        viewModelActivityNormal.activityId = activityId

        // ignore repeated taps within 800 ms
        binding.ivBack.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentClickTime = System.currentTimeMillis()
            // The timestamp lives in the view's own tag, and rejected taps do not refresh it: taps
            // at 1000, 1700 and 1900 ms run, skip, then run, since 1900 − 1000 = 900 > 800.
            if (lastClickTime is Long && currentClickTime - lastClickTime <= 800) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentClickTime)
            finish()
        }

        // ignore repeated taps within 800 ms
        binding.ivShareActive.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentClickTime = System.currentTimeMillis()
            if (lastClickTime is Long && currentClickTime - lastClickTime <= 800) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentClickTime)
            // Sharing is allowed only once the detail request has produced a success value.
            viewModelActivityNormal.activityInfo.successValue() ?: return@setOnClickListener
            appService.shareNormalActive { triple ->
                viewModelActivityNormal.shareNormalActive(triple.first, triple.second + triple.third)
            }
        }
        dataObserve()
        lifecycleScope.launch {
            // The block restarts on every move to RESUMED, so returning to the page fetches the
            // detail again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModelActivityNormal.queryActivityDetail()
            }
        }
    }

    private fun dataObserve() {
        viewModelActivityNormal.activityInfo.vmObserver(this) {
            onSuccess { info ->
                if (info == null) return@onSuccess
                binding.llEmpty.gone()
                binding.ivShareActive.visible()

                binding.root.setBackgroundColor(
                    Color.parseColor(info.bgColor?.ifEmpty { "#fff7f7f7" } ?: "#fff7f7f7")
                )

                binding.ivTitleCover.goneIf { info.headImg.isEmpty() }
                Glide.with(this@ActivityNormalActive).load(info.headImg).into(binding.ivTitleCover)
                initActiveTime(info)

                // Both fragment swaps share one transaction so they are committed together; a list
                // that is empty hides its container instead.
                val transaction = supportFragmentManager.beginTransaction()
                if (info.activityDiscountList.isEmpty()) {
                    binding.flTimeLimit.gone()
                } else {
                    transaction.replace(R.id.fl_time_limit, FragmentHotTop())
                }
                if (info.activityAddMoneyList.isEmpty()) {
                    binding.flScoreBuy.gone()
                } else {
                    transaction.replace(R.id.fl_score_buy, FragmentScorePlus())
                }
                transaction.commit()
            }
            onError {
                toast(it.errorMsg)
                binding.llEmpty.visible()
                binding.ivShareActive.invisible()
            }
        }
    }

    private fun initActiveTime(model: NormalActivityInfo) {
        // Times are converted to epoch milliseconds with the view model's formatter, and a null
        // parse result becomes 0.
        val startTime = viewModelActivityNormal.simpleDateFormat.parse(model.startTime)?.time ?: 0L
        val endTime = viewModelActivityNormal.simpleDateFormat.parse(model.endTime)?.time ?: 0L
        viewModelActivityNormal.startTime = startTime
        viewModelActivityNormal.endTime = endTime
    }

}
