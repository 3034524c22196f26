/*
 * Bottom popup that lists the cart items receiving a deduction and shows the cart-wide deduction
 * totals. The items are the first supplier's checked skus with a non-zero deductionRatio, bound
 * into rv through BRV's setup and models. The totals are read from cartListBean.deductionInfoMap
 * and formatted into two text views.
 */
package com.alnolio.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.ItemIntegralDiscountBinding
import com.alnolio.app.databinding.PopIntegralDiscountBinding
import com.alnolio.app.model.remote.CartListBean
import com.alnolio.app.model.remote.ItemX

class IntegralDiscountPop(
    context: Context,
    private val cartListBean: CartListBean,
    val confirm: (Boolean) -> Unit
) :
    BottomPopupView(context) {

    private val binding: PopIntegralDiscountBinding by lazy {
        PopIntegralDiscountBinding.bind(popupImplView)
    }
    private var unUseSelect = false

    // Checked items of the first supplier that have a deduction ratio
    private val list: List<ItemX> by lazy {
        // Evaluated once, when rv.models is assigned; an empty supplierList makes the [0] access
        // throw at that point.
        cartListBean.supplierList[0].skuList.filter { it.skuChecked && it.deductionRatio.isNotZero() }
    }

    override fun onCreate() {
        super.onCreate()
        // Only an explicit true for isDeduction gives false here, so a null value also counts as
        // not deducting.
        unUseSelect = cartListBean.isDeduction != true
        initView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Only the fourth margin is non-zero: 20dp converted to pixels for each item.
        binding.rv.marginDecoration(0, 0, 0, SizeUtils.dp2px(20f))
        binding.rv.linear().setup {
            addType<ItemX>(R.layout.item_integral_discount)
            onBind {
                val item = getModel<ItemX>()
                val binding = getBinding<ItemIntegralDiscountBinding>()
                binding.tvName.text = item.title
                binding.tvGuige.text = item.specification
                binding.tvPrice.text = "¥${item.price}"
                binding.tvCount.text = "x${item.skuCount}"
                // A parse failure is only logged, and tvIntegral is then left empty.
                binding.tvIntegral.text = ""
                try {
                    // For example, an amount of 3.5 is formatted to two decimals as 3.50. A null
                    // amount skips this block and leaves the cleared text.
                    item.deductionAmount?.let { integral ->
                        binding.tvIntegral.text = singlePrice("学分抵扣 -¥${String.format("%.2f", integral.toFloat())}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GlideUtils.loadRoundCornerImage(
                    context,
                    item.skuPicUrl,
                    binding.ivPic,
                    8
                )
                // Visibility is set on every bind, so a recycled row follows this item's
                // unUseIntegral flag rather than the previous item's.
                binding.tvIntegral.goneIf { item.unUseIntegral }
            }
        }
        // The adapter must be set up first; this assignment triggers the lazy list and fills the
        // rows.
        binding.rv.models = list
    }


    private fun initView() {
        binding.ivClose.clickSingle {
            dismiss()
        }
        totalDiscountInfo(unUseSelect)
    }

    @SuppressLint("SetTextI18n")
    private fun totalDiscountInfo(useDiscount: Boolean) {
        try {
            binding.tvDiscountMoney.text =
                singlePrice("-¥${
                    String.format(
                        "%.2f",
                        (cartListBean.deductionInfoMap?.deductionAmountTotal ?: "0").toFloat()
                    )
                }")
            binding.tvIntegralConsume.text =
                "消耗学分 ${cartListBean.deductionInfoMap?.deductionIntegralTotal ?: 0}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_integral_discount
    }
}
