/*
 * Shows a bottom sheet with the details of an exchange item priced in 学分, money or both, loaded by
 * id through the companion's show, which keeps a second sheet from opening while one is loading or
 * open. After show fills model, goodsId and callback, onCreate wires clicks, sets up a
 * three-column grid and binds the data: header texts, a coupon card inflated from one of three
 * ViewStubs, and a flattened list of package categories and their goods. Add and minus taps change
 * a good's count, recompute its category and check whether every category is full, which enables
 * or disables the exchange button. The exchange action either hands an order description to the
 * callback for ITEM, or runs a password-guarded exchange through the shared ViewModelMemberDay.
 */
package com.alnolio.app.mall.feature.intergrals

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewStub
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSelf
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.data.model.CouponInfo
import com.melrovan.data.model.IPackageGood
import com.melrovan.data.model.IntergralGoodsDetail
import com.melrovan.data.model.PackageCategory
import com.melrovan.data.model.PackageGoods
import com.melrovan.data.model.PackageGoodsCounter
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.color
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopExchangeDetailBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsCounterBinding
import com.alnolio.app.mall.feature.active.member_day.ActivityMemberDayActive
import com.alnolio.app.mall.feature.active.member_day.ViewModelMemberDay
import com.alnolio.core.ui.databinding.RvItemCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding
import com.alnolio.core.ui.databinding.RvItemCouponUnknownBinding
import java.math.BigDecimal
import com.melrovan.core.network.internal.IResponse
import com.alnolio.app.mall.data.api.memberDayApi

class PopIntegralDetail(context: Context) : BottomPopupView(context) {
    private val binding: PopExchangeDetailBinding by lazy {
        PopExchangeDetailBinding.bind(popupImplView)
    }
    private val couponBinding: ViewStub by lazy { binding.layoutCoupon }
    /**
     * Resolved lazily on first access, which only happens from bindCouponData; if the detail has
     * no coupon at that point, the !! operator throws a NullPointerException.
     */
    private val coupon: CouponInfo by lazy { model.coupon!! }
    /**
     * Looks the ViewModel up through the popup's context, so that context must be a
     * ViewModelStoreOwner; when opened through show() it is the top FragmentActivity, so the popup
     * shares that activity's instance.
     */
    private val mmdVm: ViewModelMemberDay by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(ViewModelMemberDay::class.java)
    }
    /**
     * callback, goodsId and model are lateinit and must be assigned before the popup is shown,
     * because onCreate, onShow and getMaxHeight read them.
     */
    private lateinit var callback: (PageConfirmOrderSeq) -> Unit
    internal lateinit var goodsId: String
    internal lateinit var model: IntergralGoodsDetail

    /**
     * Empty when the detail has no group list, in which case bindPackageData adds no rows and
     * checkPackageEnableBuy enables the button.
     */
    private val categories: List<PackageCategory>
        get() = model.groupSkuVOList ?: emptyList()
    private val isFixed: Boolean
        get() = model.packageType == 0 // 0 固定组合
    /**
     * When false, the button shows model.exceptStr() and stays disabled, and the goods rows show a
     * disabled add button.
     */
    private val isCondition: Boolean
        get() = model.isConditionBuy()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_exchange_detail
    }

    override fun getMaxHeight(): Int {
        // 最大高度为屏幕高度的 80%，非券且无商品组合时再取 70%
        return (context.getScreenHeight() * 0.8f).toInt().let {
            // Example: on a 2000 px screen the cap is 1600 px for coupons or for items with
            // groups, and 1120 px otherwise.
            if (model.type == "COUPON" || model.type == "STORE_COUPON" || !model.groupSkuVOList.isNullOrEmpty()) {
                it
            } else {
                (it * 0.7f).toInt()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initRv must run before bindData, because bindPackageData assigns models to the adapter
        // that setup creates.
        initClick()
        initRv()
        bindData()
    }

    private fun loadData() {
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "ExchangeItem_Detail_Page",
            "PopIntegralDetail",
            mapOf("id" to goodsId),
            DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
        // Clearing the companion flag here lets the next show() open a new sheet.
        resetShowing()
    }

    private fun initClick() {
        binding.ivClose.clickSingle {
            dismiss()
        }
        binding.tvShare.run {
            // Hidden but still taking its space when hosted by ActivityMemberDayActive.
            if (context is ActivityMemberDayActive) invisible()
            clickSingle {
            }
        }
        binding.tvActionExchange.clickSingle {
            actionExchange()
        }
        // Tapping the cover runs the same exchange action as the button.
        binding.ivCover.clickSingle {
            actionExchange()
        }
    }

    private fun queryExchangeDetail(id: String, block: (IntergralGoodsDetail) -> Unit) {
        lifecycleScope.launchRequest({ api.queryExchangeDetail(id) }) {
            onSuccess {
                block(it)
            }
            onError { toast(it.errorMsg) }
        }
    }

    private fun bindData() {
        Glide.with(context)
            .load(model.cover())
            .into(binding.ivCover)
        binding.tvItemTitle.text = model.itemName()
        binding.tvInventory.text = model.inventory()
        binding.tvScore.setTextColor(Color.parseColor("#FF8A00"))
        // The integral is read through its string form, with an empty string taken as zero; a null
        // or empty totalPrice is also taken as zero, and trailing zeros are dropped.
        val integral = BigDecimal(model.integral.toString().ifEmpty { "0" })
        val totalPrice = BigDecimal(model.totalPrice?.ifEmpty { "0" } ?: "0").stripTrailingZeros()
        val isShowIntegral = integral > BigDecimal.ZERO
        // Example: integral 100 with totalPrice "9.90" gives "100学分 + 9.9元" with the number
        // enlarged; a zero integral leaves only "9.9元", and if both are zero the text is empty.
        SpanUtils.with(binding.tvScore).apply {
            if (isShowIntegral) {
                append(integral.toPlainString())
                    .setFontSize(16, true).setBold()
                    .append("学分")
            }
            if (totalPrice > BigDecimal.ZERO) {
                if (isShowIntegral) append(" + ")
                append(totalPrice.toPlainString())
                    .append("元")
            }
        }.create()
        binding.tvDateRange.text = model.dateRange()
        binding.tvCountLimit.text = model.exchangeLimit()
        binding.tvRule.text = model.exchangeDes()
        if (!model.gradeLimitStr.isNullOrEmpty()) {
            binding.tvGradeLimit.visible()
            binding.tvGradeLimit.text = "年级限制：" + model.gradeLimitStr
        } else {
            binding.tvGradeLimit.gone()
        }
        // 礼品类型（ITEM 普通礼品（实物）、COUPON 代金券（普通）、STORE_COUPON 商家代金券（定向）、AVATAR_PENDANT 头像挂件、CHAT_BACKGROUND 聊天背景）
        binding.tvItemTag.text = model.typeStr()
        val cTag = when (model.type) {
            "ITEM" -> context.color("#26C0C0")
            "COUPON", "STORE_COUPON" -> context.color("#FF8A00")
            "AVATAR_PENDANT" -> context.color("#F26957")
            else -> context.color("#C263E8")
        }
        binding.tvItemTag.setBackgroundColor(cTag)
        // 判断是否可以点击
        if (isCondition) {
            // A condition buy of a fixed package starts enabled; a package the user must choose
            // from starts disabled until every category is full.
            if (isFixed) {
                // 固定组合 按钮亮
                upBuyTips()
            } else {
                downBuyTips("请选择商品组合")
            }
        } else {
            downBuyTips(model.exceptStr())
        }
        // Only the two coupon types show the coupon card, while bindPackageData runs for every
        // type.
        when (model.type) {
            "COUPON" -> {
                bindCouponData()
            }

            "STORE_COUPON" -> {
                bindCouponData()
            }

            else -> {
                // 其他类型不显示券信息
            }
        }
        bindPackageData()
    }

    /**
     * Picks a layout by coupon.couponType and inflates the matching ViewStub; a ViewStub cannot be
     * inflated twice, so this must run only once per popup, as it does from onCreate.
     */
    private fun bindCouponData() {
        binding.cardCoupon.visible()
        when (coupon.couponType) {
            "PLATFORM", "INTEGRAL", "ITEM" -> {
                showCoupon { couponBinding ->
                    couponBinding.apply {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.visible()
                        couponBinding.root.setBackgroundResource(R.drawable.bg_white_r8)
                        // When no money text has been formatted yet, this builds "￥" plus the
                        // discount without trailing zeros and stores it on the coupon, so money()
                        // returns it from then on; for example couponDiscount "10.00" becomes
                        // "￥10".
                        if (coupon.money().isNullOrEmpty()) {
                            val discount = BigDecimal(coupon.couponDiscount).stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14,true)
                                .append(discount.toPlainString()).create())
                        }
                        tvMoney.text = coupon.money()
                        tvCouponType.text = coupon.type()
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        // 展开或收起详情
                        tvDetailControl.clickSingle {
                            tvDetailContent.isVisible = !tvDetailContent.isVisible
                        }
                        // Fires the toggle right away, so the detail starts with the opposite
                        // visibility to the one the inflated layout gives it.
                        tvDetailControl.performClick()
                        tvRaffle.text = coupon.ruleStr()
                    }
                }
            }

            "POSTAGE" -> {
                showCouponPostage { couponBinding ->
                    couponBinding.apply {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        if (coupon.money().isNullOrEmpty()) {
                            val discount = BigDecimal(coupon.couponDiscount).stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14,true)
                                .append(discount.toPlainString()).create())
                        }
                        tvCouponType.text = coupon.type()
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        // 展开或收起详情
                        tvDetailControl.clickSingle {
                            tvDetailContent.isVisible = !tvDetailContent.isVisible
                        }
                        tvDetailControl.performClick()
                        tvRaffle.text = coupon.ruleStr()
                    }
                }
            }

            "STORE", "STORE_COUPON" -> {
                // Store coupons reuse the postage layout, swap in the store icon, and show the
                // coupon name and store names in place of the type and rule text; a null discount
                // falls back to "0.00".
                showCouponPostage { couponBinding ->
                    couponBinding.apply {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        if (coupon.money().isNullOrEmpty()) {
                            val discount = BigDecimal(coupon.couponDiscount ?: "0.00").stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14,true)
                                .append(discount.toPlainString()).create())
                        }
                        ivCouponTypeCar.setImageDrawable(
                            AppCompatResources.getDrawable(
                                context,
                                R.mipmap.ic_coupon_store
                            )
                        )
                        tvCouponType.text = coupon.name
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        // 展开或收起详情
                        tvDetailControl.clickSingle {
                            tvDetailContent.isVisible = !tvDetailContent.isVisible
                        }
                        tvDetailControl.performClick()
                        tvRaffle.text = coupon.storeNames
                    }
                }
            }

            else -> {
                // Any other coupon type gets the placeholder layout with only its background set.
                showCouponUnknown { couponBinding ->
                    couponBinding.apply {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.clickSingle {
                        }
                    }
                }
            }
        }
    }

    private fun showCoupon(block: (RvItemCouponBinding) -> Unit) {
        // Inflates the stub held in couponBinding; the two helpers below do the same for the
        // postage stub and the unknown stub.
        val couponItemBinding = RvItemCouponBinding.bind(couponBinding.inflate())
        block(couponItemBinding)
    }

    private fun showCouponPostage(block: (RvItemCouponPostageBinding) -> Unit) {
        val couponItemBinding = RvItemCouponPostageBinding.bind(binding.layoutCouponPostage.inflate())
        block(couponItemBinding)
    }

    private fun showCouponUnknown(block: (RvItemCouponUnknownBinding) -> Unit) {
        val couponItemBinding = RvItemCouponUnknownBinding.bind(binding.layoutCouponUnknown.inflate())
        block(couponItemBinding)
    }

    /**
     * Flattens the categories into one list, with each category's counter row followed by its
     * goods; two categories with 2 and 3 goods give 7 rows. Each good also gets a reference back
     * to its category, which checkCategoryEnable relies on, and fixed packages preselect each
     * good's skuCount.
     */
    private fun bindPackageData() {
        val list = mutableListOf<Any>()
        categories.forEach { category ->
            list.add(category.counter())
            list.addAll(category.childSkuList)
            category.childSkuList.forEach { skuVO ->
                skuVO.category = category
                if (isFixed) {
                    // 固定组合 默认选择
                    skuVO.selectedNumber = skuVO.skuCount
                }
            }
        }
        binding.rvContent.models = list
    }

    private fun initRv() {
        val screenWidth = context.getScreenWidth()
        val leftMargin = SizeUtils.dp2px(6f)
        val spaceX = SizeUtils.dp2px(6f)
        // Example: on a 1080 px screen where 6 dp is 18 px, itemWidth is (1080 - 36 - 108) / 3 =
        // 312 px and itemHeight is 499 px; covers are square at itemWidth.
        val itemWidth = (screenWidth - (leftMargin * 2) - (spaceX * 6)) / 3
        val itemHeight = (itemWidth * 1.6f).toInt()
        // Click listeners are attached once per view holder in onCreate and read the holder's
        // current model at click time, so a recycled holder acts on whatever item it is bound to.
        binding.rvContent.grid(3).setup {
            addType<PackageGoodsCounter>(R.layout.rv_item_package_goods_counter)
            addType<IPackageGood>(R.layout.rv_item_package_goods)
            onCreate {
                if (itemViewType == R.layout.rv_item_package_goods) {
                    val itemBinding = getBinding<RvItemPackageGoodsBinding>()
                    itemBinding.root.layoutParams.width = itemWidth
                    itemBinding.llContent.layoutParams.height = itemHeight
                    itemBinding.ivCover.layoutParams.height = itemWidth
                    itemBinding.ivCover.clickSingle {
                    }

                    itemBinding.ivAdd.clickSelf {
                        val packageGoods = getModel<PackageGoods>()
                        // Reached only while notifyItem leaves ivAdd enabled, which needs canAdd
                        // and a condition buy; the row is then rebound and +1 is passed to the
                        // category check.
                        packageGoods.add()
                        notifyItem(itemBinding, packageGoods)
                        checkCategoryEnable(packageGoods, 1)
                    }
                    itemBinding.ivSub.clickSelf {
                        val packageGoods = getModel<PackageGoods>()
                        // ivSub is hidden by notifyItem while selectedNum is zero; after sub the
                        // row is rebound and -1 is passed to the category check.
                        packageGoods.sub()
                        notifyItem(itemBinding, packageGoods)
                        checkCategoryEnable(packageGoods, -1)
                    }
                }
            }
            onBind {
                if (itemViewType == R.layout.rv_item_package_goods_counter) {
                    // 礼品包item PackageGoodsCounter
                    val model = getModel<PackageGoodsCounter>()
                    val counterBinding = getBinding<RvItemPackageGoodsCounterBinding>()
                    // Fixed packages show a plain title; other packages show how many pieces to
                    // choose, taken from the counter's count.
                    counterBinding.tvCounter.text = if (isFixed) {
                        StringBuilder().apply {
                            append("套餐商品")
                        }
                    } else {
                        StringBuilder().apply {
                            append("选择商品（选择${model.count}份）")
                        }
                    }
                } else if (itemViewType == R.layout.rv_item_package_goods) {
                    // 礼品包item PackageGoods
                    val model = getModel<IPackageGood>()
                    val itemBinding = getBinding<RvItemPackageGoodsBinding>()
                    notifyItem(itemBinding, model)
                }
            }
        }
        binding.rvContent.let { rv ->
            // 分组标题占满一行
            (rv.layoutManager as GridLayoutManager)
                .spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Counter headers span all 3 columns and goods take 1, so each category starts
                    // on a new row.
                    return if (rv.models?.getOrNull(position) is PackageGoodsCounter) 3 else 1
                }
            }
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Horizontal spacing only: each item gets spaceX on both sides, six per row of
                    // three, which the itemWidth formula subtracts.
                    outRect.left = spaceX
                    outRect.right = spaceX
                }
            })
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Rebinds one goods row; it is called on bind and after each add or sub, so visibility and
     * enabled state follow the current counts.
     */
    internal fun notifyItem(itemBinding: RvItemPackageGoodsBinding, model: IPackageGood) {
        itemBinding.tvName.text = model.pName()
        val requestOptions = RequestOptions()
            .placeholder(R.mipmap.img_good_default)
            .error(R.mipmap.img_good_default)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
        Glide.with(context).load(model.pCover())
            .apply(requestOptions).into(itemBinding.ivCover)
        // 是否有可选数量
        val isLimitGoods = model.maxSum() > 0
        itemBinding.tvEmptyTip.goneIf { isFixed || isLimitGoods || !isCondition }
        itemBinding.ivAdd.goneIf { isFixed || !isLimitGoods && isCondition }
        itemBinding.ivSub.goneIf { isFixed || !isLimitGoods || model.selectedNum() == 0 }
        itemBinding.tvNum.goneIf { isFixed || !isLimitGoods || model.selectedNum() == 0 }
        itemBinding.tvFixedCount.goneIf { !isFixed }
        itemBinding.tvFixedCount.text = StringBuilder().apply {
            append("数量：${model.selectedNum()}")
        }
        // The add icon turns gray and the button is disabled when canAdd is false or buying is not
        // allowed.
        val canClick = model.canAdd() && isCondition
        itemBinding.ivAdd.setImageResource(if (canClick) R.drawable.ic_add_red else R.drawable.ic_add_gray)
        itemBinding.ivAdd.isEnabled = canClick
        itemBinding.tvNum.text = model.selectedNum().toString()
    }

    /**
     * Enables the button only when every category reports isUpperLimit; the first category that
     * does not disables it with the choose prompt and returns. With no categories the loop does
     * nothing and the button is enabled.
     */
    private fun checkPackageEnableBuy() {
        categories.forEach { category ->
            if (!category.isUpperLimit()) {
                downBuyTips("请选择商品组合")
                return
            }
        }
        upBuyTips()
    }

    /**
     * Compares the category's isUpperLimit before and after calculate(changeNums). Only when it
     * flips are the category's goods rebound, so their add buttons pick up the new state, and the
     * whole package rechecked. A good without a category, or a category with no goods, changes
     * nothing.
     */
    internal fun checkCategoryEnable(
        packageGoods: PackageGoods,
        changeNums: Int
    ) {
        packageGoods.category?.let { category ->
            val isOldEnable = category.isUpperLimit()
            val childSkuList = category.childSkuList
            if (childSkuList.isEmpty()) return
            val rv = binding.rvContent
            val models = rv.models
            // The goods follow their counter row in one contiguous block, as bindPackageData laid
            // them out, so childSkuList.size rows starting here cover the whole category.
            val firstIndex = models?.indexOf(childSkuList.first()) ?: -1
            category.calculate(changeNums)
            val isNewEnable = category.isUpperLimit()
            if (isOldEnable != isNewEnable) {
                rv.adapter?.notifyItemRangeChanged(firstIndex, childSkuList.size)
                checkPackageEnableBuy()
            }
        }
    }

    private fun upBuyTips() {
        binding.tvActionExchange.setEnabled(true)
        binding.tvActionExchange.text = StringBuilder("立即兑换")
        binding.tvActionExchange.setBackgroundResource(R.drawable.bg_purple_r25)
    }

    /**
     * The parameter is the label shown on the disabled button, not a flag.
     */
    private fun downBuyTips(enable: String) {
        binding.tvActionExchange.text = enable
        binding.tvActionExchange.isEnabled = false
        binding.tvActionExchange.setBackgroundResource(R.drawable.bg_purple_invalide_r25)
    }

    /**
     * ITEM builds an order request and passes it to the callback without dismissing; coupon,
     * pendant and background types start a password-guarded exchange and dismiss at once; any
     * other type does nothing.
     */
    internal fun actionExchange() {
        when (model.type) {
            "ITEM" -> {
                // 实体商品
                val packageSkuId = model.skuId
                if (packageSkuId.isNullOrEmpty()) {
                    toast("暂无商品信息")
                    return
                }
                // Only goods with a positive selectedNumber go into childSkuList; a missing
                // groupNum becomes an empty string and a missing bindType defaults to "ITEM".
                val items = mutableListOf<PageItemSeq>()
                binding.rvContent.models
                    ?.filterIsInstance<PackageGoods>()
                    ?.forEach { packageGood ->
                        if (packageGood.selectedNumber > 0) {
                            items.add(
                                PageItemSeq(
                                    skuId = packageGood.skuId,
                                    activitySkuId = packageGood.activitySkuId,
                                    groupNum = packageGood.groupNum ?: "",
                                    skuCount = packageGood.selectedNumber
                                )
                            )
                        }
                    }
                val seq = PageConfirmOrderSeq(
                    skuId = packageSkuId,
                    activitySkuId = model.activitySkuId,
                    childSkuList = items,
                    bindType = model.bindType ?: "ITEM",
                    activityPackageId = model.activityPackageId
                )
                callback.invoke(seq)
            }

            "COUPON", "STORE_COUPON" -> {
                // 代金券 & 商家代金券
                preExchangeGoods()
                dismiss()
            }

            "AVATAR_PENDANT", "CHAT_BACKGROUND" -> {
                // 头像挂件 & 聊天背景
                preExchangeGoods()
                dismiss()
            }

            else -> {
                // 操作无效
            }
        }
    }

    private fun preExchangeGoods() {
        // A null password ends the flow without any request.
        appService.actionForPwd { pwd ->
            pwd ?: return@actionForPwd
            exchangeGoods(pwd)
        }
    }

    private fun exchangeGoods(pwd: String = "") {
        // Only result code 1 shows the success toast and dismisses; any other code does nothing
        // here.
        mmdVm.coverExchangeCoupon(
            pwd = pwd,
            integral = model.integral,
            activityPackageId = model.activityPackageId,
        ) { code ->
            if (code == 1) {
                toast("兑换成功")
                dismiss()
            }
        }
    }

    companion object {
        private fun resetShowing() {
            isShowing = false
        }

        /**
         * Shared by all instances: it is set before the request, and cleared when the detail is
         * null, on error, in onComplete if nothing was shown, or when the shown popup is
         * dismissed. A second show() during that time returns at once.
         */
        private var isShowing: Boolean = false

        fun show(
            id: String,
            callback: (PageConfirmOrderSeq) -> Unit,
        ) {
            // Returns without touching isShowing when the top activity is not a FragmentActivity.
            val activity = topActivity() as? FragmentActivity ?: return
            if (isShowing) {
                return
            }
            isShowing = true
            // Created before the request so the success block can fill its lateinit fields before
            // XPopup shows it and onCreate reads model.
            val exDetailPop = PopIntegralDetail(activity)
            // Records whether the popup was shown, so onComplete clears isShowing only when
            // nothing is on screen; otherwise onDismiss clears it later.
            var hasShow = false
            launchRequest(activity, { api.queryExchangeDetail(id) }) {
                val dialog = XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .asLoading()
                // The loading dialog shows while the request runs and is closed in onComplete.
                onLoading { dialog.show() }
                onSuccess { detail ->
                    if (detail == null) {
                        resetShowing()
                        return@onSuccess
                    }
                    exDetailPop.model = detail
                    exDetailPop.goodsId = id
                    exDetailPop.callback = callback
                    // 显示 PopupView
                    XPopup.Builder(activity).asCustom(exDetailPop).show()
                    hasShow = true
                }
                onError {
                    resetShowing()
                    toast(it.errorMsg)
                }
                onComplete {
                    dialog.dismiss()
                    if (!hasShow) {
                        resetShowing()
                    }
                }
            }
        }
    }
}

/**
 * 积分详情
 */
private object IntegralDetailApi {
    suspend fun queryExchangeDetail(id: String): IResponse<IntergralGoodsDetail> {
        // The id is sent as activityPackageId, so the id given to show() is a package id.
        return memberDayApi.exchangeDetail(mapOf("activityPackageId" to id))
    }
}

/**
 * A top-level accessor lets both the popup class and its companion reach the API object as api.
 */
private val api get() = IntegralDetailApi
