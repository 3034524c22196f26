/*
 * Shows activity goods from an activity-scoped ViewModel in a two-column grid and opens the
 * member-day confirm-order page when an item is tapped. onViewCreated sets up the grid adapter
 * before observing the ViewModel's activityInfo, so the adapter exists when data arrives. On
 * success the grid's models become the activityDiscountList. A tap must pass the activity's time
 * window, a click debounce and the item's purchase limit. ITEM-bound goods then go straight to
 * checkout, and others go only after package data has been fetched.
 */
package com.alnolio.app.mall.feature.active.novemberelevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.ActivityGoodsItem
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentTimeLimitBuyNnBinding
import com.alnolio.app.mall.databinding.RvItemTimeLimitBuyBinding

class FragmentHotTop : Fragment() {
    private lateinit var binding: FragmentTimeLimitBuyNnBinding
    /**
     * Scoped to the host activity, so this fragment reads the same startTime, endTime, id and
     * activityInfo as the activity and its other fragments.
     */
    private val mmdVm by lazy {
        ViewModelProvider(requireActivity())[ViewModelActivityNormal::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeLimitBuyNnBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
        dataObserve()
    }

    private fun initRv() {
        val margin = SizeUtils.dp2px(6f)
        binding.rvScoreBuy.grid(2).setup {
            it.marginDecoration(
                2 * margin,
                margin, margin, 2 * margin
            )
            addType<ActivityGoodsItem>(R.layout.rv_item_time_limit_buy)
            // onCreate runs once per view holder, so the click listener is attached once and
            // reused as the holder is rebound to other items.
            onCreate {
                val startTime = mmdVm.startTime
                val endTime = mmdVm.endTime
                val key = R.id.key_member_click
                // The model is read inside the listener rather than captured here, so a recycled
                // holder always acts on the item it currently shows.
                itemView.setOnClickListener { v ->
                    val lastClick = v.getTag(key)
                    val now = System.currentTimeMillis()
                    // The time checks come before the debounce, and they do not record a click
                    // time, so taps outside the window never start the 800 ms wait.
                    if (now < startTime) {
                        "活动还未开始哦".toast()
                        return@setOnClickListener
                    } else if (now > endTime) {
                        "活动已结束".toast()
                        return@setOnClickListener
                    }
                    // Ignore repeated clicks within 800 ms
                    if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                    // The tag is only written for accepted clicks. With clicks at 10,000, 10,500
                    // and 10,900 ms, the second is dropped (500 ≤ 800) and the third passes,
                    // because it is compared against 10,000 (900 > 800).
                    v.setTag(key, now)

                    val model = getModel<ActivityGoodsItem>()
                    if (model.canBuy()) {
                        // Shared by both checkout paths. A null page becomes an empty seq string,
                        // and a non-null page is passed on as its Gson JSON.
                        val block: (PageConfirmOrderSeq?) -> Unit = { page ->
                            val pageReq = page?.let { Gson().toJson(it) } ?: ""
                            LogUtils.i("page req:" + Gson().toJson(model))
                            toConfirmOrderFromMemberDay(
                                model.skuId,
                                model.activitySkuId,
                                "",
                                memberDayType = model.memberDayType,
                                memberDayId = mmdVm.id,
                                seq = pageReq,
                                bindType = model.bindType
                            )
                        }
                        // ITEM bindings need no package lookup, so they open checkout at once with
                        // an empty seq.
                        if (model.bindType == "ITEM") {
                            block(null)
                            return@setOnClickListener
                        }
                        LogUtils.i("page req:" + Gson().toJson(model))
                        // For other bindings the confirm-order page opens only when this callback
                        // delivers a PageConfirmOrderSeq. A null activitySkuId is sent as an empty
                        // string.
                        mallApi.packageGoods(
                            id = model.skuId,
                            memberDayId = mmdVm.id,
                            memberDayType = model.memberDayType,
                            activitySkuId = model.activitySkuId ?: ""
                        ) { req: PageConfirmOrderSeq ->
                            block(req)
                        }
                    } else {
                        "已达到购买上限,每人限购${model.limitQuantity}次".toast()
                    }
                }
            }
            onBind {
                val model = getModel<ActivityGoodsItem>()
                // The binding is created on first bind and cached in viewBinding, so later binds
                // of this holder reuse it.
                val binding = viewBinding as RvItemTimeLimitBuyBinding?
                    ?: RvItemTimeLimitBuyBinding.bind(itemView).apply { viewBinding = this }
                binding.tvTitle.text = model.displayName
                Glide.with(this@FragmentHotTop)
                    .load(model.picUrl)
                    .error(R.mipmap.img_good_default)
                    .into(binding.ivCover)
                LogUtils.i("model.price:" + model.fPrice())
                binding.tvPrice.text = model.fPrice()
                // The count view is hidden on every bind.
                binding.tvCount.gone()
            }
        }
    }

    private fun dataObserve() {
        vmObserve(mmdVm.activityInfo) {
            onSuccess {
                val models = it?.activityDiscountList ?: emptyList()
                bindData(models)
            }
        }
    }

    private fun bindData(models: List<ActivityGoodsItem>) {
        // An empty or missing list returns early, so the grid keeps whatever models it already
        // shows.
        if (models.isEmpty()) return
        binding.rvScoreBuy.setModels(models)
    }
}
