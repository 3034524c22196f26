/*
 * Shows a bottom sheet that lists postage coupons for display only, one row per coupon showing its
 * fee rule. The companion's show() builds the sheet around the given list and hands it to XPopup.
 * The popup view is inflated from the layout that getImplLayoutId names, the view binding wraps
 * it, and onCreate fills the list. Rows have no click handling and keep no selection.
 */
package com.alnolio.app.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.ItemCouponFrightOrderBinding
import com.alnolio.app.databinding.PopFrightCouponDetailBinding
import com.alnolio.app.model.remote.PostageCouponBean

class FrightCouponOrderPop(
    context: Context,
    private val coupons: List<PostageCouponBean>
) : BottomPopupView(context) {
    /**
     * Bound lazily, so the first access happens in initRV, which onCreate calls after
     * super.onCreate().
     */
    private val binding by lazy {
        PopFrightCouponDetailBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        initRV()
    }

    private fun initRV() {
        binding.rvCoupon.marginDecoration(
            margin = SizeUtils.dp2px(12f),
            isHorizontal = false
        )

        // Vertical linear list. The coupons list is handed to the adapter as its models, with one
        // row per bean.
        binding.rvCoupon.linear().setup {
            addType<PostageCouponBean>(R.layout.item_coupon_fright_order)
            // Each row sets only its rule text. Other bean fields are not shown here.
            onBind {
                val couponBean = getModel<PostageCouponBean>()
                val binding = getBinding<ItemCouponFrightOrderBinding>()
                binding.tvRule.text = couponBean.feeRule
            }
        }.models = coupons.let { it }
    }

    companion object {
        /**
         * Callers only need a context and the list. The sheet is created and displayed in one
         * step.
         */
        fun show(context: Context, coupons: List<PostageCouponBean>) {
            val pop = FrightCouponOrderPop(context, coupons)
            XPopup.Builder(context).asCustom(pop)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_fright_coupon_detail
    }
}
