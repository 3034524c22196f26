/*
 * Shows a bottom popup listing each ordered SKU with its picture, title, specification, price,
 * count and per-item point deduction, followed by the order's total deduction and points consumed.
 * onCreate first runs initView, which sets up a debounced close button, sets the header text,
 * hides the tips view and fills in the totals. It then runs initRecyclerView, which binds itemList
 * into the list. All views are reached through the lazy binding, so it must not be touched before
 * onCreate.
 */
package com.alnolio.app.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.bean.OrderSkuBean
import com.alnolio.app.databinding.ItemIntegralDiscountBinding
import com.alnolio.app.databinding.PopIntegralDiscountBinding
import com.melrovan.commonlib.R as CommonR

class IntegralDiscountPopOrders(
    context: Context,
    private val itemList: List<OrderSkuBean>,
    private val deductionAmountTotal: String?,
    private val deductionIntegralTotal: String?
) : BottomPopupView(context) {


    /**
     * Bound on first access to popupImplView, which exists only after the popup has inflated the
     * layout from getImplLayoutId; onCreate is the first caller.
     */
    private val binding by lazy {
        PopIntegralDiscountBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_integral_discount
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initRecyclerView()
    }


    private fun initView() {
        binding.ivClose.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms
            val tag = view.getTag(CommonR.id.key_single_click)
            val now = System.currentTimeMillis()
            // The last click time is kept as a view tag: a tap 500 ms after the previous one gives
            // 500 <= 800 and is dropped, while a first tap finds no Long tag and dismisses.
            if (tag is Long && now - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(CommonR.id.key_single_click, now)
            dismiss()
        }
        binding.tv1.text = "学分共抵扣"
        hidBottom()
        totalDiscountInfo()

    }

    private fun initRecyclerView() {
        binding.rv.marginDecoration(0, 0, 0, SizeUtils.dp2px(20f))

        binding.rv.linear().setup {
            addType<OrderSkuBean>(R.layout.item_integral_discount)
            onBind {
                val model = getModel<OrderSkuBean>()
                val binding = getBinding<ItemIntegralDiscountBinding>()
                GlideUtils.loadRoundCornerImage(context, model.skuPic, binding.ivPic, 8)
                binding.tvName.text = model.spuTitle
                binding.tvGuige.text = model.specification
                binding.tvPrice.text = "¥" + model.price
                binding.tvCount.text = "x" + model.skuCount
                try {
                    // Cleared first so a reused item view does not keep the previous item's
                    // deduction when this item has none or it fails to parse.
                    binding.tvIntegral.text = ""
                    // A null deductionAmount leaves the integral text empty.
                    model.deductionAmount?.let {
                        // Rounds to two decimals, so "3.5" becomes "3.50"; a non-numeric string
                        // throws and is caught below, leaving the text empty.
                        val point = String.format("%.2f", it.toFloat())
                        binding.tvIntegral.text =
                            "学分抵扣 -¥${point}".singlePrice()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }.models = itemList

    }

    private fun hidBottom() {
        binding.tvIntegralTips.gone()
    }


    private fun totalDiscountInfo() {

        // The money and consumption views are filled only when both totals pass the isZero check;
        // otherwise they keep what the layout gives them.
        if (!deductionAmountTotal.isZero() && !deductionIntegralTotal.isZero()) {
            // A null amount falls back to "0"; for example "12.5" is shown as "-¥12.50".
            val point = String.format("%.2f", (deductionAmountTotal ?: "0").toFloat())

            binding.tvDiscountMoney.text =
                "-¥${point}".singlePrice()
            binding.tvIntegralConsume.text = "消耗学分 ${deductionIntegralTotal}"
        }

    }
}
