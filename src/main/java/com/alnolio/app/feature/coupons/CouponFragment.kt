/*
 * Shows the user's coupons in a list that a horizontal row of filter tags narrows. The tag choice,
 * paging state and data live in an activity-scoped CouponsVm. onViewCreated sets up both lists and
 * pull-to-refresh, then asks the VM for the first page. The VM's couponsLiveData feeds bindData,
 * which replaces or appends list items. Each coupon picks one of four row layouts from its
 * couponType, and onBind fills that layout with per-coupon status dimming, stamps and a
 * collapsible detail section.
 */
package com.alnolio.app.feature.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisibleIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.router.app.getAppTempService
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.core.ui.widget.rightDrawable
import com.melrovan.data.model.CouponInfo
import com.melrovan.data.model.isFalse
import com.melrovan.data.model.isTrue
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.getBlack
import com.melrovan.utils.kotlinext.getWhiteColor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentMyCouponBinding
import com.alnolio.app.databinding.RvItemCouponTagBinding
import com.alnolio.core.ui.databinding.RvItemCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding
import com.alnolio.core.ui.databinding.RvItemCouponStoreBinding
import java.math.BigDecimal

class CouponFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentMyCouponBinding

    /**
     * Scoped to the hosting activity, so every fragment in that activity shares the same selected
     * tag, page counters and results.
     */
    internal val vm by lazy {
        ViewModelProvider(requireActivity())[CouponsVm::class.java]
    }

    /**
     * Empty when the fragment was built without arguments; only the value "STORE_COUPON" changes
     * behaviour.
     */
    private val destination by lazy { arguments?.getString("destination").orEmpty() }

    private fun isQueryUsed() = vm.selectType?.type == "USED"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_my_coupon, container, false)
        binding = FragmentMyCouponBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initTagsAdapter and vm.refresh: the tag row highlights whichever
        // model equals vm.selectType, and the preset has to be in place before the first load.
        if (destination == "STORE_COUPON") {
            vm.selectType = CouponTag("门店券", "STORE_COUPON")
        }
        initTagsAdapter()
        initCouponsAdapter()
        initRefresh()
        // The observer is registered before the first refresh, so the list receives the page that
        // refresh produces.
        observe()
        vm.refresh()
    }


    private fun observe() {
        vm.couponsLiveData.observe(viewLifecycleOwner) {
            // When querying the "used" tab, every returned coupon is shown as used
            val couponInfos = it.orEmpty().also { infos ->
                infos.forEach { info ->
                    if (vm.selectType?.type == "USED") {
                        info.isUsed = true
                    }
                }
            }
            // The same list object is passed on, so the isUsed flags set above are what onBind
            // reads when dimming rows and hiding the use button.
            bindData(couponInfos)
        }
    }


    private fun initTagsAdapter() {
        binding.rvTags.linear(RecyclerView.HORIZONTAL)
            .setup { rv ->
                (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                rv.marginDecoration(right = SizeUtils.dp2px(8f))
                addType<CouponTag>(R.layout.rv_item_coupon_tag)
                onCreate {
                    itemView.click {
                        val entity = getModel<CouponTag>()
                        // Tapping the tag that is already selected clears the filter, so taps
                        // toggle between that tag and no filter.
                        if (vm.selectType == entity) {
                            vm.selectType = null
                        } else {
                            vm.selectType = entity
                        }
                        vm.refresh()
                        // Every tag is rebound, not only the tapped one, so the tag that was
                        // highlighted before loses its purple background.
                        notifyItemRangeChanged(0, tags.size)
                    }
                }
                onBind {
                    val entity = getModel<CouponTag>()
                    val binding = getBinding<RvItemCouponTagBinding>()

                    binding.apply {
                        // Both branches set the background and text colour, because a recycled
                        // holder would otherwise keep the previous tag's styling.
                        if (vm.selectType != entity) {
                            root.setBackgroundResource(R.drawable.bg_white_r25)
                            tvTag.setTextColor(getBlack())
                        } else {
                            root.setBackgroundResource(R.drawable.bg_purple_r25)
                            tvTag.setTextColor(getWhiteColor())
                        }
                        tvTag.text = entity.tag
                    }
                }
            }
        binding.rvTags.models = tags
    }


    private fun initCouponsAdapter() {
        binding.rvCoupons.linear()
            .setup { rv ->
                (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                val padding = SizeUtils.dp2px(12f)
                // Each coupon row gets 12dp of margin on three sides and none on the first side
                // passed in.
                rv.marginDecoration(0, padding, padding, padding)
                addType<CouponInfo> {
                    // Layout selection by couponType: for example "INTEGRAL" maps to
                    // rv_item_coupon, "STORE_COUPON" to rv_item_coupon_store, and any unrecognised
                    // or null type to rv_item_coupon_unknown.
                    if (couponType == "POSTAGE") {
                        R.layout.rv_item_coupon_postage
                    } else if (couponType == "PLATFORM" ||
                        couponType == "ITEM" || couponType == "INTEGRAL"
                    ) {
                        R.layout.rv_item_coupon
                    } else if (couponType == "STORE" || couponType == "STORE_COUPON") {
                        R.layout.rv_item_coupon_store
                    } else {
                        R.layout.rv_item_coupon_unknown
                    }
                }
                onCreate {
                    // Only the fallback layout makes the whole row clickable; tapping it calls
                    // queryUpdateFromUser on the app temp service with the row's context.
                    if (itemViewType == R.layout.rv_item_coupon_unknown) {
                        itemView.clickSingle {
                            getAppTempService().queryUpdateFromUser(itemView.context)
                        }
                    }
                    // findView returns null when the inflated layout lacks the view, so each
                    // listener below attaches only to the layouts that contain that button.
                    findView<TextView>(R.id.tv_detail_control)?.clickSingle {
                        // Flips the expanded flag on the model itself, so the state survives
                        // recycling, then rebinds the row to show or hide the detail section.
                        getModel<CouponInfo>().isColl = !getModel<CouponInfo>().isColl
                        notifyItemChanged(bindingAdapterPosition)
                    }

                    findView<TextView>(R.id.tv_to_use)?.clickSingle {

                        // Rows marked used never navigate, even though the button is also hidden
                        // for them in onBind.
                        if (getModel<CouponInfo>().isUsed) return@clickSingle

                        // Two bus events are posted: the string event "MAIN_TAB_STORE", then the
                        // value 2 on "store_current_page".
                        stringPost("MAIN_TAB_STORE")
                        LiveEventBus.get<Int>("store_current_page").post(2)
                    }

                    findView<TextView>(R.id.tv_to_use_store)?.clickSingle {
                        val entity = getModel<CouponInfo>()
                        // Store coupons open a StoreCouponPop for the tapped coupon instead of
                        // posting navigation events.
                        StoreCouponPop.show(requireContext(), entity)
                    }
                }
                onBind {
                    val entity = getModel<CouponInfo>()
                    when (itemViewType) {
                        R.layout.rv_item_coupon -> {
                            val binding = getBinding<RvItemCouponBinding>()
                            val rawColor = entity.unionStatus ?: ""
                            // Used or expired coupons are dimmed
                            val containerAlpha =
                                if (rawColor == "USED" || rawColor == "EXPIRED" || entity.isUsed) .4f else 1f
                            binding.root.setBackgroundResource(R.drawable.bg_white_r16)
                            // The formatted amount is built once and cached on the entity, so
                            // later rebinds reuse it. For example, a discount of 10.00 becomes
                            // "10" after stripTrailingZeros and toPlainString, and 12.50 becomes
                            // "12.5".
                            if (entity.money().isNullOrEmpty()) {
                                val moneyStr = BigDecimal(entity.couponDiscount).stripTrailingZeros()
                                entity.setMoneyStr(SpanUtils.with(null)
                                    .append("￥").setFontSize(14, true)
                                    .append(moneyStr.toPlainString())
                                    .create())
                            }
                            binding.tvMoney.text = entity.money()
                            binding.tvMoney.alpha = containerAlpha
                            binding.tvRaffle.alpha = containerAlpha
                            binding.tvRaffle.text = entity.ruleStr()
                            binding.tvCouponType.text = entity.type()
                            binding.tvCouponType.alpha = containerAlpha
                            binding.tvCouponTypeAppend.text = entity.appendType()
                            binding.tvCouponTypeAppend.alpha = containerAlpha

                            // The arrow points up when the row is expanded and down when it is
                            // collapsed, matching the goneIf calls below.
                            binding.tvDetailControl.rightDrawable(if (entity.isColl) R.drawable.ic_arrow_up_small_gray else R.drawable.ic_arrow_down_small_gray)
                            binding.tvDetailControl.alpha = containerAlpha
                            binding.tvDetailContent.alpha = containerAlpha

                            binding.tvDetailContent.goneIf { !entity.isColl }
                            binding.vDotted.goneIf { !entity.isColl }
                            binding.vDotted.alpha = containerAlpha

                            binding.tvDetailContent.text = entity.detail()
                            binding.tvEndTime.text = entity.endTime()
                            binding.tvEndTime.alpha = containerAlpha
                            // The button is hidden when the coupon is overdue or flagged used. Its
                            // label switches between two fixed texts on isUsed, so a hidden used
                            // row still carries the used label.
                            binding.tvToUse.invisibleIf { entity.isOverdue.isTrue() || entity.isUsed }
                            binding.tvToUse.setBackgroundResource(R.drawable.bg_purple_r25)
                            binding.tvToUse.text = if (entity.isUsed) "已使用" else "去使用"

                            // Each branch sets visibility explicitly because holders are recycled.
                            // The stamp follows unionStatus only, so a row flagged isUsed by the
                            // "USED" tab with another status is dimmed but gets no stamp.
                            if ("EXPIRED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_expired)
                            } else if ("USED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_used)
                            } else {
                                binding.ivExpired.gone()
                            }

                            // The birthday badge shows only when isOverdue is false and the coupon
                            // is a birthday coupon; it is also dimmed when the coupon is used or
                            // expired.
                            if (entity.isBirthdayCoupon() && entity.isOverdue.isFalse()) {
                                binding.ivCouponBirthday.visible()
                                binding.ivCouponBirthday.alpha = containerAlpha
                            } else {
                                binding.ivCouponBirthday.gone()
                            }
                        }

                        // The postage layout reuses the alpha and stamp rules of the standard
                        // layout but has no amount text and no use button to bind.
                        R.layout.rv_item_coupon_postage -> {
                            val binding = getBinding<RvItemCouponPostageBinding>()
                            val rawColor = entity.unionStatus ?: ""
                            // Example: unionStatus "EXPIRED" gives 0.4, while a status of "USABLE"
                            // with isUsed false gives 1.
                            val containerAlpha =
                                if (rawColor == "USED" || rawColor == "EXPIRED" || entity.isUsed) .4f else 1f
                            binding.root.setBackgroundResource(R.drawable.bg_white_r16)
                            binding.ivCouponTypeCar.alpha = containerAlpha
                            binding.tvRaffle.alpha = containerAlpha
                            binding.tvRaffle.text = entity.ruleStr()
                            binding.tvCouponType.text = entity.type()
                            binding.tvCouponType.alpha = containerAlpha
                            binding.tvCouponTypeAppend.text = entity.appendType()
                            binding.tvCouponTypeAppend.alpha = containerAlpha

                            binding.tvDetailControl.rightDrawable(if (entity.isColl) R.drawable.ic_arrow_up_small_gray else R.drawable.ic_arrow_down_small_gray)
                            binding.tvDetailControl.alpha = containerAlpha
                            binding.tvDetailContent.alpha = containerAlpha

                            binding.tvDetailContent.goneIf { !entity.isColl }
                            binding.vDotted.goneIf { !entity.isColl }
                            binding.vDotted.alpha = containerAlpha

                            binding.tvDetailContent.text = entity.detail()
                            binding.tvEndTime.text = entity.endTime()
                            binding.tvEndTime.alpha = containerAlpha

                            if ("EXPIRED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_expired)
                            } else if ("USED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_used)
                            } else {
                                binding.ivExpired.gone()
                            }
                        }

                        // Store coupons take their title from name rather than type(), and their
                        // rule line shows storeNames.
                        R.layout.rv_item_coupon_store -> {
                            val binding = getBinding<RvItemCouponStoreBinding>()
                            val rawColor = entity.unionStatus ?: ""
                            val containerAlpha =
                                if (rawColor == "USED" || rawColor == "EXPIRED" || entity.isUsed) .4f else 1f
                            binding.root.setBackgroundResource(R.drawable.bg_white_r16)
                            binding.ivCouponTypeStore.alpha = containerAlpha
                            binding.tvCouponType.text = entity.name
                            binding.tvCouponType.alpha = containerAlpha
                            binding.tvCouponTypeAppend.text = entity.appendType()
                            binding.tvCouponTypeAppend.alpha = containerAlpha

                            binding.tvDetailControl.rightDrawable(if (entity.isColl) R.drawable.ic_arrow_up_small_gray else R.drawable.ic_arrow_down_small_gray)
                            binding.tvDetailControl.alpha = containerAlpha
                            binding.tvDetailContent.alpha = containerAlpha

                            binding.tvDetailContent.goneIf { !entity.isColl }
                            binding.vDotted.goneIf { !entity.isColl }
                            binding.vDotted.alpha = containerAlpha

                            binding.tvDetailContent.text = entity.detail()
                            binding.tvEndTime.text = entity.endTime()
                            binding.tvEndTime.alpha = containerAlpha
                            binding.tvRaffle.text = entity.storeNames
                            binding.tvRaffle.alpha = containerAlpha
                            // The button appears only when unionStatus is exactly "USABLE", so a
                            // null status also hides it. Unlike the standard layout, it does not
                            // check isUsed or isOverdue.
                            binding.tvToUseStore.invisibleIf { entity.unionStatus != "USABLE" }
                            binding.tvToUseStore.setBackgroundResource(R.drawable.bg_purple_r25)
                            binding.tvToUseStore.text = "去使用"

                            if ("EXPIRED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_expired)
                            } else if ("USED" == rawColor) {
                                binding.ivExpired.visible()
                                binding.ivExpired.setImageResource(R.drawable.ic_coupon_used)
                            } else {
                                binding.ivExpired.gone()
                            }
                        }
                    }
                }
            }
    }


    private fun initRefresh() {
        binding.layoutRefresh.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // A manual pull resets the footer's no-more-data state, so load-more can fire
                // again after an earlier page ended the list.
                setNoMoreData(false)
                vm.refresh()
            }
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                // Loading more relies on the VM to advance its page; the results come back through
                // the same couponsLiveData observer.
                vm.loadMore()
            }
        }
    }


    private fun bindData(couponInfos: List<CouponInfo>) {
        // A full page means more data may follow
        val hasMore = couponInfos.size == vm.pageSize
        binding.layoutRefresh.finish(hasMore)
        // The first page, or any load while the VM's refresh flag is set, replaces the whole list;
        // later pages are appended.
        if (vm.currentPage == 1 || vm.refresh) {
            binding.rvCoupons.models = couponInfos
            // The empty view is updated only on the replace path, so an empty page while appending
            // leaves it unchanged.
            binding.layoutEmpty.root.goneIf { couponInfos.isNotEmpty() }
        } else {
            binding.rvCoupons.addModels(couponInfos)
        }
    }

    companion object {
        /**
         * Passing "STORE_COUPON" makes onViewCreated preselect the store tag before the first
         * load; any other value leaves the filter unset.
         */
        fun newInstance(destination: String): CouponFragment {
            return CouponFragment().apply {
                arguments = Bundle().apply {
                    putString("destination", destination)
                }
            }
        }
    }
}
