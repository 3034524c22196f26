/*
 * Shows a centered popup that lists the user's unclaimed coupons and lets them claim all of them
 * in one tap. The companion `show` fetches the coupons first. Only when the result is non-empty
 * does it build the popup, fill its coupon list and dismiss callback, and hand it to XPopup.
 * `onCreate` then marks the popup as shown, sets up the typed RecyclerView, binds the list, and
 * wires the close and claim buttons. Claiming sends every listed coupon id in one request and
 * closes the popup whether it succeeds or fails.
 */
package com.alnolio.app.mall.feature.goods.commoditygroup

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.core.ui.widget.rightDrawable
import com.melrovan.data.model.CouponInfo
import com.melrovan.data.model.isFalse
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.screenHeight
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.data.api.ApiStore
import com.alnolio.app.mall.databinding.PopCommodityCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding
import java.math.BigDecimal

/**
 * 优惠劵界面
 */
class CommodityCouponPop(context: Context) :
    CenterPopupView(context) {

    /**
     * Filled by `show` before the popup is displayed. `bindData` hands this same list to the
     * adapter as its models, so it must be complete before `onCreate` runs.
     */
    private val coupons: MutableList<CouponInfo> = mutableListOf()

    private val binding by lazy { PopCommodityCouponBinding.bind(popupImplView) }

    /**
     * Runs once from `dismiss`, then is cleared.
     */
    private var whenDismiss: (() -> Unit)? = null

    companion object {
        //是否已经显示了
        var isShowed: Boolean = false

        /**
         * Returns without any request once a popup has reached `onCreate`. Within this class the
         * flag is only ever set to true.
         */
        fun show(context: Context, blockDismiss: (() -> Unit)? = null) {
            if (isShowed) return
            // The context is cast to LifecycleOwner, so it must be one, such as an activity;
            // otherwise the cast throws.
            val api = RemoteApi.getApi(ApiStore::class.java, apiHostWeb)
            (context as LifecycleOwner).lifecycleScope.launchRequest({
                // Requests the first page (currentPage 0) of at most 20 unclaimed coupons.
                api.queryCoupons(
                    mutableMapOf(
                        "couponType" to "UNCLAIMED",
                        "currentPage" to "0",
                        "pageSize" to "20"
                    )
                )
            }) {
                onSuccess {
                    // For a null or empty result no popup is created, and `blockDismiss` is never
                    // invoked.
                    if (!it.isNullOrEmpty()) {
                        //显示
                        val couponPop = CommodityCouponPop(context)
                        // The coupons and callback are attached before `show()`, so `onCreate`
                        // sees them when it binds.
                        couponPop.coupons.addAll(it)
                        couponPop.whenDismiss = blockDismiss
                        XPopup.Builder(context).enableDrag(false).asCustom(couponPop).show()
                    }
                }
                onError {
                    // A failed query only shows a toast; no popup appears.
                    it.errorMsg.toast()
                }
            }
        }
    }

    override fun getPopupHeight(): Int {
        // The popup takes 60% of the screen height, for example 1200 px on a 2000 px screen.
        return (context.screenHeight * 0.6).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_commodity_coupon
    }

    override fun onCreate() {
        super.onCreate()
        // Setting the flag here makes any later `show` call return early.
        isShowed = true
        initRv()
        bindData()
        binding.ivClose.clickSingle {
            dismiss()
        }
        binding.tvAction.clickSingle {
            //再领取
            internalReceiveAward()
        }
    }

    /**
     * 内部处理领取逻辑
     */
    internal fun internalReceiveAward() {
        // Claims every coupon in the list at once, not just the ones the user expanded. The popup
        // is dismissed on both success and error.
        val api = RemoteApi.getApi(ApiStore::class.java, apiHostWeb)
        lifecycleScope.launchRequest({
            // The ids are joined with commas, so ids 11 and 12 become "11,12".
            val joinToString = coupons.joinToString(",") {
                it.id
            }
            api.receiveCoupon(joinToString)
        }) {
            onSuccess {
                "领取成功".toast()
                dismiss()
            }
            onError {
                dismiss()
                it.errorMsg.toast()
            }
        }
    }

    private fun initRv() {
        binding.rvCoupons.linear().setup { rv ->
            val dp2px = SizeUtils.dp2px(12f)
            // The 12 dp spacing is converted to pixels before it is passed as the margins.
            rv.marginDecoration(0, dp2px, dp2px, dp2px)
            addType<CouponInfo> {
                // The layout is chosen from `couponType`. Any value outside the four listed falls
                // into the unknown layout, which `onBind` leaves empty.
                when (couponType) {
                    "PLATFORM",
                    "ITEM",
                    "INTEGRAL" -> R.layout.rv_item_coupon

                    "POSTAGE" -> R.layout.rv_item_coupon_postage
                    else -> R.layout.rv_item_coupon_unknown
                }
            }
            onCreate {
                when (itemViewType) {
                    // Tapping a row of unknown type calls `appTempService.queryUpdateFromUser`.
                    R.layout.rv_item_coupon_unknown -> {
                        itemView.clickSingle {
                            appTempService.queryUpdateFromUser(itemView.context)
                        }
                    }
                }
                // `findView` yields null for layouts without this view, so those rows get no
                // toggle. Flipping `isColl` and notifying the row makes `onBind` redraw the arrow
                // and the detail visibility.
                findView<TextView>(R.id.tv_detail_control)?.clickSingle {
                    val get = getModel<CouponInfo>()
                    get.isColl = !get.isColl
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
            onBind {
                val model = getModel<CouponInfo>()
                when (itemViewType) {
                    R.layout.rv_item_coupon -> {
                        val couponItemBinding = getBinding<RvItemCouponBinding>()
                        couponItemBinding.root.setBackgroundResource(R.drawable.bg_white_r16)
                        // When there is no money text, it is built from `couponDiscount` with
                        // trailing zeros stripped. For example, "5.50" becomes "￥5.5", and "10.00"
                        // gives 1E+1, which `toPlainString` prints as "10". The result is stored
                        // with `setMoneyStr`, so later binds reuse it.
                        if (model.money().isNullOrEmpty()) {
                            //没有金额文案时,用优惠金额拼出来
                            val discount = BigDecimal(model.couponDiscount)
                            val stripTrailingZeros = discount.stripTrailingZeros()
                            model.setMoneyStr(SpanUtils.with(null)
                                .append("￥")
                                .setFontSize(14, true)
                                .append(stripTrailingZeros.toPlainString())
                                .create())
                        }
                        couponItemBinding.tvMoney.text = model.money()
                        // Used coupons are dimmed to 40% opacity on each visible part.
                        couponItemBinding.tvMoney.alpha = if (model.isUsed) 0.4f else 1.0f
                        couponItemBinding.tvRaffle.alpha = if (model.isUsed) 0.4f else 1.0f
                        couponItemBinding.tvRaffle.text = model.ruleStr()
                        couponItemBinding.tvCouponType.text = model.type()
                        couponItemBinding.tvCouponTypeAppend.text = model.appendType()

                        //详情封装在一起了
                        couponItemBinding.tvDetailControl.rightDrawable(
                            if (model.isColl) R.drawable.ic_arrow_up_small_gray else R.drawable.ic_arrow_down_small_gray
                        )

                        couponItemBinding.tvDetailControl.alpha = if (model.isUsed) 0.4f else 1.0f
                        couponItemBinding.tvDetailContent.alpha = if (model.isUsed) 0.4f else 1.0f

                        //点击控制
                        couponItemBinding.tvDetailContent.goneIf { !model.isColl }
                        // The detail text and the dotted divider are both hidden while the row is
                        // collapsed.
                        couponItemBinding.vDotted.goneIf { !model.isColl }
                        couponItemBinding.tvDetailContent.text =
                            model.detail()
                        couponItemBinding.tvEndTime.text = model.endTime()

                        // The use button is hidden for every row in this popup.
                        couponItemBinding.tvToUse.gone()

                        // The expired mark is hidden unless `isOverdue` fails `isFalse()`.
                        couponItemBinding.ivExpired.goneIf { model.isOverdue.isFalse() }
                        //过期标记优先于生日礼券
                        if (model.isBirthdayCoupon() && model.isOverdue.isFalse()) {
                            // The birthday badge shows only for a birthday coupon that is not
                            // overdue, so the expired mark and the badge never appear together.
                            couponItemBinding.ivCouponBirthday.visible()
                        } else {
                            couponItemBinding.ivCouponBirthday.gone()
                        }
                    }

                    R.layout.rv_item_coupon_postage -> {
                        // Postage rows follow the same steps as regular coupons, without money
                        // text, the use button or the birthday badge.
                        val couponItemBinding = getBinding<RvItemCouponPostageBinding>()
                        couponItemBinding.root.setBackgroundResource(R.drawable.bg_white_r16)
                        couponItemBinding.tvRaffle.alpha = if (model.isUsed) 0.4f else 1.0f
                        couponItemBinding.tvRaffle.text = model.ruleStr()
                        couponItemBinding.tvCouponType.text = model.type()
                        couponItemBinding.tvCouponTypeAppend.text = model.appendType()


                        //详情封装在一起了
                        couponItemBinding.tvDetailControl.rightDrawable(
                            if (model.isColl) R.drawable.ic_arrow_up_small_gray else R.drawable.ic_arrow_down_small_gray
                        )

                        couponItemBinding.tvDetailControl.alpha = if (model.isUsed) 0.4f else 1.0f
                        couponItemBinding.tvDetailContent.alpha = if (model.isUsed) 0.4f else 1.0f

                        //点击控制
                        couponItemBinding.tvDetailContent.goneIf { !model.isColl }
                        couponItemBinding.vDotted.goneIf { !model.isColl }
                        couponItemBinding.tvDetailContent.text =
                            model.detail()
                        couponItemBinding.tvEndTime.text = model.endTime()
                        couponItemBinding.ivExpired.goneIf { model.isOverdue.isFalse() }
                    }

                    // Rows of unknown type are left as inflated; their only behaviour is the click
                    // set in `onCreate`.
                    R.layout.rv_item_coupon_unknown -> {

                    }
                }
            }
        }
    }

    private fun bindData() {
        binding.rvCoupons.models = coupons
        // A second layout pass is requested one second after the models are set.
        binding.root.postDelayed({
            binding.rvCoupons.requestLayout()
        }, 1000)
    }

    override fun dismiss() {
        // The popup is closed before the callback runs. Clearing the callback afterwards stops a
        // repeated `dismiss` from calling it again.
        super.dismiss()
        whenDismiss?.invoke()
        whenDismiss = null
    }
}
