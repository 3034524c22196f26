/*
 * Shows a bottom sheet that lists member coupons from a shared view model and lets the user claim
 * the selected benefit. The view model comes from the host context, so the coupon list and the
 * selected benefit must be filled in before show is called. show builds the popup, stores an
 * optional dismiss callback and displays it with dragging disabled. onCreate sets up the list,
 * binds the coupons and sets the action button from buttonType. A claim calls drawAwardBenefit:
 * success marks the button as claimed, and failure dismisses the popup, which runs and clears the
 * callback.
 */
package com.alnolio.app.usr.feature.member

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.core.ui.widget.rightDrawable
import com.melrovan.data.model.CouponInfo
import com.melrovan.data.model.isFalse
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.usr.R
import com.alnolio.app.usr.databinding.PopMemberCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding
import java.math.BigDecimal

/**
 * 会员优惠券弹窗
 */
class MemberCouponPop(context: Context) : BottomPopupView(context) {

    /**
     * The cast throws if the context is not a ViewModelStoreOwner. Using the host's store gives
     * this popup the same InternalVm instance the caller filled.
     */
    private val viewmodel = ViewModelProvider(context as ViewModelStoreOwner)[InternalVm::class.java]

    /**
     * This is lazy because popupImplView exists only after the layout from getImplLayoutId is
     * inflated, so binding must not be read before onCreate.
     */
    private val binding by lazy {
        PopMemberCouponBinding.bind(this.popupImplView)
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "MemberBenefits_CouponList_Page", "MemberCouponPop",
            options = DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    /**
     * The height is capped at 60% of the screen, and at two thirds of that when there are zero or
     * one coupons. Example: a 2400px screen gives 1440, and a single coupon gives 1440 / 3 * 2 =
     * 960, with the integer division done first.
     */
    override fun getMaxHeight(): Int {
        val maxHeight = (context.getScreenHeight() * 0.6).toInt()
        return if (viewmodel.memberCoupons.size <= 1) {
            maxHeight / 3 * 2
        } else {
            maxHeight
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_member_coupon

    override fun onCreate() {
        super.onCreate()
        initRv()
        binding.ivClose.clickSingle { dismiss() }
        bindData()
        binding.tvAction.clickSingle {
            internalReceiveAward()
        }
        val selectBenefit = viewmodel.selectBenefit
        // A buttonType of 3 is shown as already claimed, with the disabled background. Any other
        // value shows the claim label.
        val isReceived = selectBenefit.buttonType == 3
        binding.tvAction.text = if (isReceived) "已领取" else "领取"
        binding.tvAction.setBackgroundResource(
            if (isReceived) {
                R.drawable.bg_purple_invalide_r25
            } else {
                R.drawable.bg_purple_r25
            }
        )
    }

    internal fun internalReceiveAward() {
        // On success the button is updated in place. On failure the popup closes, which also runs
        // whenDismiss.
        viewmodel.drawAwardBenefit { isSuccess ->
            if (isSuccess) {
                binding.tvAction.setBackgroundResource(R.drawable.bg_purple_invalide_r25)
                binding.tvAction.text = "已领取"
            } else {
                dismiss()
            }
        }
    }

    /**
     * Only show sets this. dismiss runs it and then clears it, so a second dismiss does not run it
     * again.
     */
    private var whenDismiss: (() -> Unit)? = null

    private fun initRv() {
        binding.rvCoupons.linear().setup {
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The margin is 12dp and margin8 is half of it (6dp). Both are passed to
            // marginDecoration in the order shown.
            val margin16 = SizeUtils.dp2px(12f)
            val margin8 = margin16 / 2
            it.marginDecoration(margin8, margin16, margin16, margin8)

            // POSTAGE gets its own layout and the three regular types share rv_item_coupon. Any
            // other couponType, including null, falls to the unknown layout.
            addType<CouponInfo> {
                when (couponType) {
                    "POSTAGE" -> R.layout.rv_item_coupon_postage
                    "PLATFORM",
                    "ITEM",
                    "INTEGRAL" -> R.layout.rv_item_coupon

                    else -> R.layout.rv_item_coupon_unknown
                }
            }
            onCreate {
                // Tapping an item of unknown type calls queryUpdateFromUser instead of expanding
                // it.
                if (itemViewType == R.layout.rv_item_coupon_unknown) {
                    itemView.clickSingle {
                        appTempService.queryUpdateFromUser(itemView.context)
                    }
                }

                // The safe call skips layouts that lack this view. The toggle flips isColl on the
                // model and redraws that row, so the expanded state lives in the data and survives
                // view recycling.
                findView<TextView>(R.id.tv_detail_control)?.clickSingle {
                    val model = getModel<CouponInfo>()
                    model.isColl = !model.isColl
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
            onBind {
                val data = getModel<CouponInfo>()
                when (itemViewType) {
                    R.layout.rv_item_coupon -> {
                        val binding = getBinding<RvItemCouponBinding>()
                        binding.root.setBackgroundResource(R.drawable.bg_white_r16)
                        // When no money string is set, one is derived from couponDiscount and
                        // cached with setMoneyStr for later binds. Example: "5.50" becomes "5.5",
                        // and "10.00" becomes "1E+1" after stripping, which toPlainString turns
                        // into "10".
                        if (data.money().isNullOrEmpty()) {
                            // 降级方案代码
                            data.setMoneyStr(BigDecimal(data.couponDiscount).stripTrailingZeros().toPlainString() ?: "0")
                        }
                        binding.tvMoney.text = data.money()
                        binding.tvRaffle.text = data.ruleStr()
                        binding.tvCouponType.text = data.type()
                        binding.tvCouponTypeAppend.text = data.appendType()
                        binding.tvEndTime.text = data.endTime()
                        // The dotted divider and the detail text show only when the card is
                        // expanded. The arrow points up when expanded and down when collapsed.
                        binding.vDotted.goneIf { !data.isColl }
                        binding.tvDetailContent.goneIf { !data.isColl }
                        binding.tvDetailContent.text = data.detail()
                        binding.tvDetailControl.rightDrawable(
                            if (data.isColl) {
                                R.drawable.ic_arrow_up_small_gray
                            } else {
                                R.drawable.ic_arrow_down_small_gray
                            }
                        )
                        binding.ivCouponBirthday.goneIf{ !data.isBirthdayCoupon() }
                    }

                    R.layout.rv_item_coupon_postage -> {
                        val binding = getBinding<RvItemCouponPostageBinding>()
                        binding.root.setBackgroundResource(R.drawable.bg_white_r16)
                        // A used postage coupon shows its text at 40% opacity.
                        binding.tvRaffle.alpha = if (data.isUsed) 0.4f else 1f
                        binding.tvRaffle.text = data.ruleStr()
                        binding.tvCouponType.text = data.type()
                        binding.tvCouponTypeAppend.text = data.appendType()
                        binding.tvDetailControl.rightDrawable(
                            if (data.isColl) {
                                R.drawable.ic_arrow_up_small_gray
                            } else {
                                R.drawable.ic_arrow_down_small_gray
                            }
                        )
                        binding.tvDetailControl.alpha = if (data.isUsed) 0.4f else 1f
                        binding.tvDetailContent.alpha = if (!data.isUsed) 1f else 0.4f
                        binding.tvDetailContent.goneIf { !data.isColl }
                        binding.vDotted.goneIf { !data.isColl }
                        binding.tvDetailContent.text = data.detail()
                        binding.tvEndTime.text = data.endTime()
                        // The expired marker is hidden while isOverdue.isFalse() is true.
                        binding.ivExpired.goneIf{ data.isOverdue.isFalse() }
                    }
                }

            }
        }
    }

    private fun bindData() {
        val list = viewmodel.memberCoupons
        // setModels replaces the adapter's whole model list with the view model's coupons.
        binding.rvCoupons.setModels(list)
        // 延迟重新布局列表
        binding.root.postDelayed({
            binding.rvCoupons.requestLayout()
        }, 1000)
    }

    /**
     * The base dismiss runs before the caller's callback.
     */
    override fun dismiss() {
        super.dismiss()
        whenDismiss?.invoke()
        whenDismiss = null
    }

    companion object {

        /**
         * Creates the popup, attaches the optional dismiss callback and shows it as a custom
         * XPopup with dragging disabled.
         */
        fun show(
            context: Context,
            blockDismiss: (() -> Unit)? = null
        ) {
            val pop = MemberCouponPop(context)
            pop.whenDismiss = blockDismiss
            XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(pop)
                .show()
        }

    }


}
