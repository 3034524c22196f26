/*
 * Shows a two-column grid of activity goods from a view model shared with the parent fragment, and
 * sends a tapped item to order confirmation. onViewCreated hides the title, sets up the grid and
 * then observes activityInfo; each success hands activityDiscountList to the grid. A click must
 * pass the activity time window, an 800 ms repeat guard and the item's purchase limit. "ITEM"
 * bindings go straight to confirmation; other bindings first call packageGoods with the same
 * confirmation callback.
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

class FragmentHotTopV2 : Fragment(){
    private lateinit var binding : FragmentTimeLimitBuyNnBinding
    /**
     * The view model is scoped to the parent fragment when there is one, so sibling fragments
     * under that parent share one instance; without a parent it is scoped to this fragment.
     */
    internal val mmdVm by lazy {
        ViewModelProvider(parentFragment?: this)[ViewModelActivityNormal::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTimeLimitBuyNnBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlPart1Title.gone()
        initRv()
        dataObserve()
    }

    private fun initRv() {
        binding.rvScoreBuy.grid(2).setup {
            // The first and last margins are twice the middle two; with dp2px(6f) = 18 px on a 3x
            // screen, that gives 36, 18, 18, 36.
            rv?.marginDecoration((SizeUtils.dp2px(6f) * 2),SizeUtils.dp2px(6f),SizeUtils.dp2px(6f),(SizeUtils.dp2px(6f) * 2))
            addType<ActivityGoodsItem>(R.layout.rv_item_time_limit_buy)
            onCreate {
                // The times are read once per view holder, so every click on that holder compares
                // against these captured values, not against later changes to the view model.
                val startTime = mmdVm.startTime
                val endTime = mmdVm.endTime
                itemView.setOnClickListener { view ->
                    val lastClickTime = view.getTag(R.id.key_member_click)
                    val now = System.currentTimeMillis()
                    if (now < startTime) {
                        toast("活动还未开始哦")
                        return@setOnClickListener
                    }
                    if (now > endTime) {
                        toast("活动已结束")
                        return@setOnClickListener
                    }
                    // ignore repeated clicks within 800 ms
                    if (lastClickTime is Long && now - lastClickTime <= 800L) {
                        return@setOnClickListener
                    }
                    // The time is stamped before the purchase-limit check, so a refused click also
                    // starts a new 800 ms window.
                    view.setTag(R.id.key_member_click, now)
                    val model = getModel<ActivityGoodsItem>()
                    if(!model.canBuy()) {
                        toast("已达到购买上限,每人限购${model.limitQuantity}次")
                        return@setOnClickListener
                    }

                    // Both paths share this callback; a null seq becomes an empty string,
                    // otherwise it is sent as its Gson JSON.
                    val function: (PageConfirmOrderSeq?) -> Unit = { seq->
                        val pageSeq = seq?.let { Gson().toJson(seq) } ?: ""
                        LogUtils.i("page req:"+ Gson().toJson(model))
                        toConfirmOrderFromMemberDay( model.skuId,
                            model.activitySkuId,
                            activityPackageId = "",
                            bindType = model.bindType,
                            memberDayId = mmdVm.id,
                            memberDayType = model.memberDayType,
                            seq = pageSeq
                        )
                    }

                    // "ITEM" bindings skip the package lookup and confirm with a null seq, which
                    // becomes an empty string.
                    if(model.bindType =="ITEM") {
                        function(null)
                        return@setOnClickListener
                    }
                    LogUtils.i("page req:"+Gson().toJson(model))
                    // A null activitySkuId is sent as an empty string, and function is passed as
                    // the callback that receives the seq.
                    mallApi.packageGoods(model.skuId, mmdVm.id, model.memberDayType, model.activitySkuId?:"",function )
                }

            }
            onBind {
                val model = getModel<ActivityGoodsItem>()
                val itemBinding = getBinding<RvItemTimeLimitBuyBinding>()
                itemBinding.tvTitle.text = model.displayName
                Glide.with(this@FragmentHotTopV2)
                    .load(model.picUrl)
                    .error(R.mipmap.img_good_default)
                    .into(itemBinding.ivCover)
                LogUtils.i("model.price:"+model.fPrice())
                itemBinding.tvPrice.text =model.fPrice()
                // The count view is always hidden for items in this grid.
                itemBinding.tvCount.gone()
            }
        }
    }

    private fun dataObserve() {
        // Only the success case is handled here; other states do not change the grid.
        vmObserve(mmdVm.activityInfo) {
            onSuccess { info ->
                this@FragmentHotTopV2.bindData(info?.activityDiscountList?: emptyList())
            }
        }
    }

    private fun bindData(models: List<ActivityGoodsItem>) {
        // An empty list returns before setModels, so the grid keeps whatever models it showed
        // last.
        if(models.isEmpty()) return
        binding.rvScoreBuy.setModels(models)
    }
}
