/*
 * Shows a bottom sheet where the user picks at most one postage coupon and then confirms. The
 * selection is kept in each bean's selected flag in the list passed in, so the caller's objects
 * are changed. Tapping a row's select icon clears every flag and toggles the tapped one. The
 * confirm button passes the chosen coupon's couponDetailId to callback. If nothing is chosen, it
 * first asks for confirmation and then passes an empty string. Both buttons use clickSingle, which
 * drops repeat taps.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.databinding.ItemCouponFrightBinding
import com.alnolio.app.databinding.PopFrightCouponBinding
import com.alnolio.app.model.remote.PostageCouponBean
import com.alnolio.app.widget.CenterConfirmPop

class FrightCouponPop(
    context: Context,
    private val coupons: List<PostageCouponBean>,
    private val callback: (String) -> Unit
) : BottomPopupView(context) {
    private val binding by lazy {
        PopFrightCouponBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()

        binding.tvSure.clickSingle {
            // A tap in the list leaves at most one flag set. If the caller passes in several
            // selected beans, the first one in list order wins.
            val selectList = coupons.filter { it.selected }
            if (selectList.isNotEmpty()) {
                callback.invoke(selectList[0].couponDetailId)
                dismiss()
            } else {
                // The callback is not called here. It runs only if the user agrees in the
                // confirmation dialog.
                showConfirmDialog()
            }
        }


    }


    private fun initRecyclerView() {
        binding.rvCoupon.marginDecoration(
            margin = SizeUtils.dp2px(12f),
            isHorizontal = false
        )

        binding.rvCoupon.linear().setup {
            addType<PostageCouponBean>(com.alnolio.app.R.layout.item_coupon_fright)
            // The listener is attached once per view holder. getModel inside the click reads
            // whichever coupon is bound at tap time, so recycled rows act on the right bean.
            onCreate {
                val binding = getBinding<ItemCouponFrightBinding>()
                binding.ivSelect.clickSingle {
                    val coupon = getModel<PostageCouponBean>()
                    // The old state is saved before the clear. Otherwise it would always read
                    // false and a tap could never deselect. For example, if A is selected and A is
                    // tapped, tmp is true, all flags go false and A stays false. If B is tapped
                    // instead, B becomes true.
                    val tmp = coupon.selected

                    coupons.forEach { it.selected = false }
                    coupon.selected = !tmp
                    // Full refresh, because the previously selected row may sit anywhere in the
                    // list.
                    notifyDataSetChanged()
                }

            }

            onBind {
                val couponBean = getModel<PostageCouponBean>()
                val binding = getBinding<ItemCouponFrightBinding>()
                binding.tvTime.text = "有效期至" + couponBean.endTime
                binding.tvRule.text = couponBean.feeRule
                // Sets the icon's selected state to match the bean's flag.
                binding.ivSelect.isSelected = couponBean.selected
            }

        }.models = coupons.let { it }

    }

    private fun showConfirmDialog() {
        val pop = CenterConfirmPop(
            context = context,
            title = "确认不使用运费券吗？",
            cancelStr = "取消",
            sureStr = "确定",
            callback = {
                callback.invoke("")
                dismiss()
            }
        )
        XPopup.Builder(context)
            .asCustom(pop).show()
    }

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_fright_coupon
    }
}

// Ignores clicks that come within 800 ms of the last handled one.
private inline fun <T : View> T.clickSingle(crossinline block: (T) -> Unit) {
    // The last handled time is stored as a tag on the view itself, so each view debounces on its
    // own.
    setOnClickListener { view ->
        val lastTime = view.getTag(R.id.key_single_click)
        val currentTimeMillis = System.currentTimeMillis()
        // The first tap has no Long tag and always passes. For example, after a tap handled at
        // 1000, a tap at 1700 is dropped (700 ≤ 800) and one at 1801 runs.
        if (lastTime !is Long || currentTimeMillis - lastTime > 800L) {
            view.setTag(R.id.key_single_click, currentTimeMillis)
            // Runs the block with the receiver view, which is the same view that was clicked.
            block(this)
        }
    }
}
