/*
 * Shows a three-column grid of fragrance items loaded by the view model, with pull-to-refresh, a
 * detail popup per item and favourite toggling. The view model's detail LiveData fills the grid,
 * and when an id arrived through the intent the matching item's popup opens after each load. Popup
 * callbacks call collect on the view model. Its collected flow results are toasted, posted on the
 * event bus under KEY_COLLECT_UPDATE and patched into the current list. uiState drives the loading
 * overlay.
 */
package com.alnolio.app.mall.feature.fragrancehall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityFragranceHallBinding
import com.alnolio.app.mall.databinding.ItemFragranceHallBinding
import kotlinx.coroutines.launch
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 香氛大厅
 */
@Route(path = MallPath.ACTIVITY_FRAGRANCE)
class FragranceHallActivity : BaseVmVbActivity<FragranceHallVM, ActivityFragranceHallBinding>() {

    companion object {
        /**
         * Event bus key; the payload posted under it is a FragranceHallCollectRsp.
         */
        const val KEY_COLLECT_UPDATE = "key_fragrance_collect_update"
    }

    /**
     * A missing extra becomes an empty string, which turns off the automatic popup in the detail
     * observer.
     */
    private val fragranceId by lazy {
        intent.getStringExtra("fragranceId") ?: ""
    }

    override fun initView() {
        super.initView()
        mBinding.ivBack.clickSingle {
            finish()
        }
        mBinding.ivShare.clickSingle {
            share()
        }
        mBinding.refresh.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Clears the no-more-data flag before reloading; the reload's result comes back
                // through the detail observer, which ends the refresh.
                setNoMoreData(false)
                mViewModel.detail()
            }
        }
        initRv()
    }

    override fun initObserve() {
        mViewModel.detail.observe(this) {
            // Only a pull-started load needs finishing; the first load from loadNet also lands
            // here.
            if (mBinding.refresh.isRefreshing) {
                mBinding.refresh.finishRefresh()
            }
            mBinding.recycler.models = it
            if (fragranceId.isNotEmpty()) {
                // This runs on every emission, so each pull-to-refresh reopens the popup for that
                // id; if the id is not in the list, no popup is shown.
                val fragrance = it.find { _f -> _f.id == fragranceId } ?: return@observe
                FragranceDetailPop.show(this, fragrance) { _id, _collected ->
                    mViewModel.collect(_id, _collected)
                }
            }
        }
        // Both collectors run only while the activity is at least started; they are cancelled on
        // stop and launched again on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.collected.collect {
                        // Results with an empty id are dropped before any toast or broadcast.
                        if (it.id == "")
                            return@collect
                        if (it.collectStatus)
                            toast("收藏成功")
                        else
                            toast("已取消收藏")
                        LiveEventBus.get<FragranceHallCollectRsp>(KEY_COLLECT_UPDATE).post(it)
                        // 更新数据
                        val list = mViewModel.detail.value ?: return@collect
                        // The matching model is changed in place instead of setting a new list, so
                        // the detail observer does not fire again and reopen the popup. Only the
                        // changed cell is rebound: a match at index 4 refreshes position 4 alone,
                        // and onBind then shows or hides its icon.
                        list.firstOrNull { _it -> _it.id == it.id }?.apply { collectStatus = it.collectStatus }
                        val position = list.indexOfFirst { _it -> _it.id == it.id }
                        if (position != -1) {
                            mBinding.recycler.adapter?.notifyItemChanged(position)
                        }
                    }
                }
                launch {
                    mViewModel.uiState.collect {
                        when (it) {
                            ViewStatusEnum.LOADING -> showLoading()
                            // Success, empty and error all close the overlay; any other state
                            // leaves it as it is.
                            ViewStatusEnum.SUCCESS -> hideLoading(200)
                            ViewStatusEnum.EMPTY -> hideLoading(200)
                            ViewStatusEnum.ERROR -> hideLoading(200)
                            else -> {}
                        }
                    }
                }
            }
        }
    }


    override fun needUIMode(): Boolean {
        return false
    }

    override fun loadNet() {
        mViewModel.detail()
    }

    private fun initRv() {
        // Pixel values for 4dp item spacing and 8dp padding, passed to marginDecoration.
        val margin = SizeUtils.dp2px(4f)
        val padding = SizeUtils.dp2px(8f)
        mBinding.recycler.apply {
            // 间距
            marginDecoration(padding, margin)
            // 网格
            grid(3).setup {
                addType<FragranceHallDetailRsp>(R.layout.item_fragrance_hall)
                // The click listener is set once per view holder, but getModel is read at click
                // time, so a recycled holder opens the item it currently shows.
                onCreate {
                    itemView.clickSingle {
                        FragranceDetailPop.show(this@FragranceHallActivity, getModel<FragranceHallDetailRsp>()) { _id, _collected ->
                            mViewModel.collect(_id, _collected)
                        }
                    }
                }
                onBind {
                    GlideUtils.loadRoundCornerImage(this@FragranceHallActivity, getModel<FragranceHallDetailRsp>().imageUrl,
                        getBinding<ItemFragranceHallBinding>().ivImg, 8)
                    getBinding<ItemFragranceHallBinding>().tvName.text = getModel<FragranceHallDetailRsp>().name
                    // The collected icon is hidden when collectStatus is false.
                    getBinding<ItemFragranceHallBinding>().ivCollectStatue.goneIf {
                        !getModel<FragranceHallDetailRsp>().collectStatus
                    }
                }
            }
        }
    }

    fun share() {
        // Sharing is handed to the app service; no item or fragranceId is passed.
        appTempService.shareFragranceHall()
    }

}
