/*
 * Shows the detail page for one item that is bought with points and, in some cases, extra money.
 * The page can also show a coupon card and a grid for picking items in a package. initView reads
 * the IntergralGoodsDetail from the intent, wires the clicks, sets up the grid and then binds the
 * data. Plus and minus taps change selectedNumber on PackageGoods, update category counts through
 * checkCategoryEnable, and turn the exchange button on or off. actionExchange then sends ITEM
 * goods to order confirmation. Other handled types go through a password prompt and the
 * ViewModelMemberDay exchange call.
 */
package com.alnolio.app.mall.feature.intergrals

import com.melrovan.commonlib.widget.showDetailPhoto
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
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
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.clickSelf
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromScore
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.data.model.IPackageGood
import com.melrovan.data.model.IntergralGoodsDetail
import com.melrovan.data.model.PackageGoods
import com.melrovan.data.model.PackageGoodsCounter
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.color
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityIntegralDetailBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsCounterBinding
import com.alnolio.app.mall.feature.active.member_day.ActivityMemberDayActive
import com.alnolio.app.mall.feature.active.member_day.ViewModelMemberDay
import com.alnolio.core.ui.databinding.RvItemCouponBinding
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding
import com.alnolio.core.ui.databinding.RvItemCouponUnknownBinding
import java.math.BigDecimal
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.ACTIVITY_INTEGRAL_DETAIL)
class IntegralDetailActivity : BaseVBActivity<ActivityIntegralDetailBinding>(), TrackablePage {
    /**
     * Tracking descriptor for this page, paired with trackingProperties, which reports goodsId as
     * "id".
     */
    override val trackingPage: PageDescriptor = PageCatalog.get("ExchangeItem_Detail_Page", "IntegralDetailActivity")
    override fun trackingProperties(): Map<String, Any?> = mapOf("id" to goodsId)


    /**
     * Comes from the "goodsId" intent extra, or "" when that extra is absent. It is used only in
     * trackingProperties.
     */
    internal lateinit var goodsId: String
    /**
     * ViewModel scoped to this activity and created on first use. Only exchangeGoods uses it.
     */
    private val mmdVm by lazy { ViewModelProvider(this)[ViewModelMemberDay::class.java] }
    /**
     * Resolved on first access. Only bindCouponData reads it, and bindData calls that only for
     * COUPON and STORE_COUPON types.
     */
    private val coupon by lazy { model.coupon!! }
    /**
     * Set first thing in initView. Every derived property below reads it, so none of them may be
     * touched before initView runs.
     */
    internal lateinit var model: IntergralGoodsDetail

    /**
     * Groups of package SKUs. A null list becomes empty, so bindPackageData adds no rows and
     * checkPackageEnableBuy sees all() as true.
     */
    private val categories
        get() = model.groupSkuVOList?: emptyList()

    /**
     * packageType 0 marks a fixed package: quantities are preset and the plus and minus controls
     * stay hidden.
     */
    private val isFixed
        get() = model.packageType == 0

    /**
     * Decides whether the exchange button can ever turn on, and whether the plus control is
     * enabled in notifyItem.
     */
    private val isCondition
        get() = model.isConditionBuy()

    /**
     * The order matters. model must be set before the other calls, because they read it. initRv
     * must come before bindData, because bindPackageData assigns models to the grid that initRv
     * configures.
     */
    override fun initView() {
        super.initView()
        model = (intent.getSerializableExtra("detail") as? IntergralGoodsDetail)!!
        goodsId = intent.getStringExtra("goodsId")?:""
        initClick()
        initRv()
        bindData()
    }

    /**
     * Wires the close, share, exchange and cover-image clicks. The cover opens model.cover() in
     * the photo viewer.
     */
    private fun initClick() {
        mBinding.apply {
            ivClose.clickSingle {
                finish()
            }
            // Makes the share button invisible when the views' context is an
            // ActivityMemberDayActive. Its click handler below is still attached.
            if (this@IntegralDetailActivity.run { tvShare.context is ActivityMemberDayActive }) {
                tvShare.invisible()
            }
            tvShare.clickSingle {
                //todo 分享
            }
            tvActionExchange.clickSingle {
                actionExchange()
            }
            ivCover.clickSingle {
                showDetailPhoto(model.cover())
            }
        }
    }

    /**
     * Fills the header, the price line, the limits, the type tag and the button state. It then
     * binds the coupon card for coupon types and, last, the package grid.
     */
    private fun bindData() {
        mBinding.apply {
            Glide.with(this@IntegralDetailActivity).load(model.cover()).into(ivCover)
            tvItemTitle.text = model.itemName()
            tvInventory.text = model.inventory()
            tvScore.setTextColor(Color.parseColor("#FF8A00"))
            val scoreUtil = SpanUtils.with(tvScore)
            // Builds the price text from points and money. For example, integral 200 and
            // totalPrice "9.90" become "200学分 + 9.9元" after stripTrailingZeros. When both are zero
            // or missing, the span stays empty.
            val scoreNum = BigDecimal(model.integral.toString().ifEmpty { "0" })
            val hasScore = scoreNum > BigDecimal.ZERO
            if (hasScore) {
                scoreUtil
                    .append("${scoreNum.toPlainString()}").setFontSize(16, true).setBold()
                    .append("学分")
            }
            // Both a null totalPrice and an empty one count as "0". The " + " is added only when a
            // points part was already appended.
            val priceNum = BigDecimal(model.totalPrice?.ifEmpty { "0" } ?: "0").stripTrailingZeros()
            if (priceNum > BigDecimal.ZERO) {
                if (hasScore) {
                    scoreUtil.append(" + ")
                }
                scoreUtil.append("${priceNum.toPlainString()}").append("元")
            }
            scoreUtil.create()

            tvDateRange.text = model.dateRange()
            tvCountLimit.text = model.exchangeLimit()
            tvRule.text = model.exchangeDes()
            if (!model.gradeLimitStr.isNullOrEmpty()) {
                tvGradeLimit.visible()
                tvGradeLimit.text = "年级限制：${model.gradeLimitStr}"
            } else {
                tvGradeLimit.gone()
            }

            tvItemTag.text = model.typeStr()
            // The tag background depends on model.type. COUPON and STORE_COUPON share a colour,
            // and AVATAR_PENDANT is matched inside the else branch. Any other type, including
            // null, gets the last colour.
            val bgTagColor = when (model.type) {
                "ITEM" -> this@IntegralDetailActivity.color("#26C0C0")
                "COUPON" -> this@IntegralDetailActivity.color("#FF8A00")
                "STORE_COUPON" -> this@IntegralDetailActivity.color("#FF8A00")
                else -> {
                    if (model.type?.equals("AVATAR_PENDANT") == true) {
                        this@IntegralDetailActivity.color("#F26957")
                    } else {
                        this@IntegralDetailActivity.color("#C263E8")
                    }
                }
            }
            tvItemTag.setBackgroundColor(bgTagColor)
            // Initial button state. A conditional purchase with a fixed package starts enabled. A
            // conditional one that is not fixed starts disabled with a prompt to pick a
            // combination. A non-conditional one stays disabled and shows model.exceptStr().
            if (isCondition) {
                if (isFixed) {
                    upBuyTips()
                } else {
                    downBuyTips("请选择商品组合")
                }
            } else {
                downBuyTips(model.exceptStr())
            }
            when (model.type) {
                "COUPON" -> {
                    bindCouponData()
                }

                "STORE_COUPON" -> {
                    bindCouponData()
                }
            }
            // Runs for every type, so a coupon item with groups still gets grid rows.
            bindPackageData()
        }
    }

    /**
     * Makes cardCoupon visible and inflates one of three layouts, chosen by coupon.couponType.
     * Each show* helper inflates its layout, so this method should run only once per activity.
     */
    private fun bindCouponData() {
        mBinding.apply {
            cardCoupon.visible()
            when (coupon.couponType) {
                "STORE", "STORE_COUPON" -> {
                    showCouponPostage {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        // When the coupon has no money text yet, one is built from couponDiscount.
                        // For example, "5.00" becomes "￥5". A null discount is read as "0.00"
                        // here.
                        if (coupon.money().isNullOrEmpty()) {
                            val numAuto = BigDecimal(coupon.couponDiscount ?: "0.00").stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14, true)
                                .append(numAuto.toPlainString()).create())
                        }
                        ivCouponTypeCar.setImageDrawable(AppCompatResources.getDrawable(this@IntegralDetailActivity, R.mipmap.ic_coupon_store))
                        tvCouponType.text = coupon.name
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        // The toggle flips between hidden and visible details and keeps
                        // tvDetailControl.isSelected in step with the label text.
                        tvDetailControl.clickSingle {
                            // 收起
                            if (tvDetailControl.isSelected) {
                                tvDetailContent.gone()
                                tvDetailControl.text = "详情展开"
                                tvDetailControl.isSelected = false
                            } else {
                                tvDetailContent.visibility = View.VISIBLE
                                tvDetailControl.text = "详情收起"
                                tvDetailControl.isSelected = true
                            }
                        }
                        // Runs the toggle once at once, so the details and the label start from a
                        // state derived from the current isSelected value.
                        tvDetailControl.performClick()
                        tvRaffle.text = coupon.storeNames
                    }
                }

                "POSTAGE" -> {
                    showCouponPostage {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        if (coupon.money().isNullOrEmpty()) {
                            // Same fallback money text as the store branch. Unlike that branch,
                            // couponDiscount is passed to BigDecimal with no null default.
                            val numAuto = BigDecimal(coupon.couponDiscount).stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14, true)
                                .append(numAuto.toPlainString()).create())
                        }
                        tvCouponType.text = coupon.type()
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        tvDetailControl.clickSingle {
                            // 收起
                            if (tvDetailControl.isSelected) {
                                tvDetailContent.gone()
                                tvDetailControl.text = "详情展开"
                                tvDetailControl.isSelected = false
                            } else {
                                tvDetailContent.visibility = View.VISIBLE
                                tvDetailControl.text = "详情收起"
                                tvDetailControl.isSelected = true
                            }
                        }
                        tvDetailControl.performClick()
                        // The postage and platform layouts show ruleStr() where the store layout
                        // shows storeNames.
                        tvRaffle.text = coupon.ruleStr()
                    }
                }
                "PLATFORM",
                "ITEM",
                "INTEGRAL" -> {
                    // Used for the PLATFORM, ITEM and INTEGRAL coupon types. The last
                    // setBackgroundResource wins, so this card ends up with the r8 background.
                    showCoupon {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.visible()
                        root.setBackgroundResource(R.drawable.bg_white_r8)
                        if (coupon.money().isNullOrEmpty()) {
                            val numAuto = BigDecimal(coupon.couponDiscount).stripTrailingZeros()
                            coupon.setMoneyStr(SpanUtils.with(null)
                                .append("￥").setFontSize(14, true)
                                .append(numAuto.toPlainString()).create())
                        }
                        // Unlike the other layouts, this one writes coupon.money() into tvMoney
                        // directly, after the fallback above has filled it if it was empty.
                        tvMoney.text = coupon.money()
                        tvCouponType.text = coupon.type()
                        tvEndTime.text = coupon.endTime()
                        tvDetailContent.text = coupon.detail()
                        tvDetailControl.clickSingle {
                            // 收起
                            if (tvDetailControl.isSelected) {
                                tvDetailContent.gone()
                                tvDetailControl.text = "详情展开"
                                tvDetailControl.isSelected = false
                            } else {
                                tvDetailContent.visibility = View.VISIBLE
                                tvDetailControl.text = "详情收起"
                                tvDetailControl.isSelected = true
                            }
                        }
                        tvDetailControl.performClick()
                        tvRaffle.text = coupon.ruleStr()
                    }

                }

                else -> {
                    // Any other couponType gets a placeholder card with an empty click handler.
                    showCouponUnknown {
                        root.setBackgroundResource(R.drawable.bg_white_r16)
                        root.clickSingle {  }
                    }
                }
            }
        }
    }

    /**
     * Inflates layoutCoupon, wraps the resulting view in its binding, and runs the caller's setup
     * block on that binding.
     */
    private fun showCoupon(block: RvItemCouponBinding.() -> Unit) {
        val binding = RvItemCouponBinding.bind(mBinding.layoutCoupon.inflate())
        binding.block()
    }

    private fun showCouponUnknown(block: RvItemCouponUnknownBinding.() -> Unit) {
        val binding = RvItemCouponUnknownBinding.bind(mBinding.layoutCouponUnknown.inflate())
        binding.block()
    }

    private fun showCouponPostage(block: RvItemCouponPostageBinding.() -> Unit) {
        val binding = RvItemCouponPostageBinding.bind(mBinding.layoutCouponPostage.inflate())
        binding.block()
    }

    /**
     * Flattens the groups into one list for the grid: a counter header, then that group's SKUs.
     * For example, groups of 2 and 3 SKUs give 7 rows.
     */
    private fun bindPackageData() {
        val groupItems = arrayListOf<Any>()
        for (category in categories) {
            groupItems.add(category.counter())
            val items = category.childSkuList
            groupItems.addAll(items)
            items.forEach {
                // The back-reference to the group is what checkCategoryEnable uses to update the
                // group's count.
                it.category = category
                if (isFixed) {
                    // A fixed package preselects each SKU's own skuCount, so actionExchange sends
                    // those quantities without any taps.
                    it.selectedNumber = it.skuCount
                }
            }
        }
        mBinding.rvContent.models = groupItems
    }

    /**
     * ITEM goods need a skuId and go to order confirmation. The four coupon and decoration types
     * go through the password flow. Any other type does nothing.
     */
    internal fun actionExchange() {
        when (model.type) {
            "ITEM" -> {
                val skuId = model.skuId
                if (skuId.isNullOrEmpty()) {
                    toast("暂无商品信息")
                    return
                }
                // Only rows with selectedNumber above 0 are sent as child SKUs. A null groupNum is
                // sent as "".
                val items = mBinding.rvContent.models?.filterIsInstance<PackageGoods>()
                val skuMap = arrayListOf<PageItemSeq>()
                items?.let {
                    for (item in items) {
                        if (item.selectedNumber > 0) {
                            skuMap.add(
                                PageItemSeq(
                                    item.skuId, item.activitySkuId,
                                    item.groupNum ?: "", item.selectedNumber,
                                )
                            )
                        }
                    }
                }

                // The package SKU id is passed as skuId. The bind type defaults to "ITEM" when it
                // is absent.
                toConfirmOrderFromScore(
                    PageConfirmOrderSeq(
                        skuId = skuId, activitySkuId = model.activitySkuId,
                        childSkuList = skuMap,
                        bindType = model.bindType?: "ITEM",
                        activityPackageId = model.activityPackageId
                    )
                )
            }

            "COUPON",
            "STORE_COUPON",
            "CHAT_BACKGROUND",
            "AVATAR_PENDANT" -> {
                // These types are exchanged on the spot and do not go through order confirmation.
                preExchangeGoods()
            }
        }

    }

    /**
     * A null password from the prompt is treated as cancelled and nothing further happens.
     */
    private fun preExchangeGoods() {
        appService.actionForPwd { pwd ->
            if (pwd == null) {
                return@actionForPwd
            }
            exchangeGoods(pwd)
        }
    }

    /**
     * Sends the points cost and the package id. Only a result of 1 shows the success toast and
     * closes the page. Any other result leaves the page as it is.
     */
    private fun exchangeGoods(pwd: String = "") {
        val score = model.integral
        mmdVm.coverExchangeCoupon(pwd, score, model.activityPackageId) {
           if (it == 1) {
               toast("兑换成功")
               finish()
           }
        }
    }

    /**
     * Sizes each grid cell from the screen width. For example, a 1080px screen with 6dp = 18px
     * gives 1080 - 36 - 108 = 936, so the cell is 312px wide and 499px tall (312 × 1.6 = 499.2).
     * The itemSpace * 6 term matches the 6dp left and right offsets on each of the three columns.
     */
    private fun initRv() {
        val screenWidth = getScreenWidth(this)
        val itemSpace = SizeUtils.dp2px(6f)
        val itemContainerWidth = screenWidth - itemSpace * 2 - itemSpace * 6
        val itemWidth = itemContainerWidth / 3
        val itemHeight = (itemWidth * 1.6f).toInt()
        val rvContent = mBinding.rvContent
        rvContent.grid(3).setup {
            // Header rows use the counter layout. Every IPackageGood row uses the goods layout.
            addType<PackageGoodsCounter>(R.layout.rv_item_package_goods_counter)
            addType<IPackageGood>(R.layout.rv_item_package_goods)
            // Fixed sizes and click listeners are set once per view holder in onCreate. Each
            // listener looks up the row's current model with getModel when it fires, so it stays
            // correct after the view is recycled.
            onCreate {
                when (itemViewType) {
                    R.layout.rv_item_package_goods -> {
                        val binding = getBinding<RvItemPackageGoodsBinding>()
                        binding.root.layoutParams.width = itemWidth
                        binding.llContent.layoutParams.height = itemHeight
                        binding.ivCover.layoutParams.height = itemWidth
                        binding.ivCover.clickSingle {
                            val item = getModel<PackageGoods>()
                            showDetailPhoto(item.pCover())
                        }
                        // The order matters. The count changes first. checkCategoryEnable then
                        // updates the group and, if the group's limit state flipped, refreshes its
                        // rows. This row is redrawn last, and the button state is re-evaluated.
                        binding.ivAdd.clickSelf {
                            getModel<PackageGoods>().apply {
                                selectedNumber++
                            }.checkCategoryEnable(1)
                            getModel<IPackageGood>().run {
                                // 自身数量
                                notifyItem(binding, this)
                            }

                            // Package信息
                            checkPackageEnableBuy()
                        }
                        // Mirror of the add handler, with the change passed to checkCategoryEnable
                        // as -1.
                        binding.ivSub.clickSelf {
                            getModel<PackageGoods>().apply {
                                selectedNumber--
                            }.checkCategoryEnable(-1)
                            getModel<IPackageGood>().run {
                                // 自身数量
                                notifyItem(binding, this)
                            }

                            // Package信息
                            checkPackageEnableBuy()
                        }
                    }
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.rv_item_package_goods_counter -> {
                        val data = getModel<PackageGoodsCounter>()
                        val binding = getBinding<RvItemPackageGoodsCounterBinding>()
                        // A fixed package shows a plain heading. Otherwise the heading shows how
                        // many portions the group asks for, from data.count.
                        binding.tvCounter.text = if (isFixed) {
                            buildString {
                                append("套餐商品")
                            }
                        } else {
                            buildString {
                                append("选择商品（选择${data.count}份）")
                            }
                        }
                    }
                    R.layout.rv_item_package_goods -> {
                        val model = getModel<IPackageGood>()
                        val binding = getBinding<RvItemPackageGoodsBinding>()
                        notifyItem(binding, model)
                    }
                }
            }
        }
        // 设置GridLayoutManager的SpanSizeLookup
        val layoutManager = rvContent.layoutManager as GridLayoutManager
        // Counter headers span all three columns, so every group starts on a new row. Any other
        // position, including one with no model, takes one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (rvContent.models?.getOrNull(position)) {
                    is PackageGoodsCounter -> (rvContent.layoutManager as GridLayoutManager).spanCount
                    else -> 1
                }
            }
        }
        val dpOffset = SizeUtils.dp2px(6f)
        rvContent.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // Adds 6dp on the left and right of every cell, which the width calculation in
                // initRv already subtracts.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = dpOffset
                    outRect.right = dpOffset
                }
            }
        )
        (rvContent.itemAnimator as? SimpleItemAnimator)?.run {
            // Turns off the change crossfade, so notifyItemRangeChanged and plus or minus taps
            // redraw rows without flicker.
            supportsChangeAnimations = false
        }
    }

    /**
     * Draws one SKU row: name, cover image, the controls chosen by the package rules, and the
     * counts. It is called from onBind and after every plus or minus tap.
     */
    internal fun notifyItem(
        itemBinding: RvItemPackageGoodsBinding,
        model: IPackageGood
    ) {
        itemBinding.tvName.text = model.pName()
        Glide.with(this@IntegralDetailActivity)
            .load(model.pCover())
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.img_good_default)
                    .error(R.mipmap.img_good_default)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            SizeUtils.dp2px(8f)
                        )
                    )
            )
            .into(itemBinding.ivCover)

        // multiple is true when the SKU has a positive maxSum(). Each goneIf predicate below
        // combines it with isFixed and isCondition. For example, tvEmptyTip's predicate is false
        // only for a conditional, non-fixed SKU with a maxSum of 0.
        val multiple = model.maxSum() > 0
        itemBinding.tvEmptyTip.goneIf { isFixed || multiple || !isCondition }
        itemBinding.ivAdd.goneIf { isFixed || !multiple && isCondition }
        // The predicates for minus and the count are also true while nothing is selected, so those
        // two views change state together when the count leaves or reaches zero.
        itemBinding.ivSub.goneIf { isFixed || !multiple || model.selectedNum() == 0 }
        itemBinding.tvNum.goneIf { isFixed || !multiple || model.selectedNum() == 0 }
        itemBinding.tvFixedCount.goneIf { !isFixed }
        itemBinding.tvFixedCount.text = "数量：${model.selectedNum()}"
        // Plus is enabled only when canAdd() holds and the purchase is conditional. Its icon
        // changes to match, and isEnabled then blocks taps on the gray one.
        val enableAdd = model.canAdd() && isCondition
        itemBinding.ivAdd.setImageResource(
            if (enableAdd) {
                R.drawable.ic_add_red
            } else {
                R.drawable.ic_add_gray
            }
        )
        itemBinding.ivAdd.isEnabled = enableAdd
        itemBinding.tvNum.text = model.selectedNum().toString()
    }

    /**
     * Enables the exchange button only when every group is at its upper limit. With no groups,
     * all() is true and the button is enabled.
     */
    private fun checkPackageEnableBuy() {
        val isUpperLimit = categories.all { it.isUpperLimit() }
        if (isUpperLimit) {
            upBuyTips()
        } else {
            downBuyTips("请选择商品组合")
        }
    }

    /**
     * Applies a change of +1 or -1 to the SKU's group. SKUs with no group, or groups with no
     * children, return before calculate runs, so the group count is not updated for them.
     */
    internal fun PackageGoods.checkCategoryEnable(add: Int) {
        val categ = category ?: return
        // The limit state is captured before calculate, so the code can tell when this change
        // reaches the limit or drops back below it.
        val origin = categ.isUpperLimit()
        val childItems = categ.childSkuList.takeIf { it.isNotEmpty() } ?: return
        // 刚好达上限或者最后一个减下来刚好没达上限
        val index = mBinding.rvContent.models?.indexOf(childItems.first()) ?: -1
        categ.calculate(add)
        if (origin != categ.isUpperLimit()) {
            // Only a change in limit state redraws the whole group, starting at the first child's
            // position, because every sibling's plus state can change with it.
            mBinding.rvContent.adapter?.notifyItemRangeChanged(index, childItems.size)
            checkPackageEnableBuy()
        }
    }

    /**
     * Turns the exchange button on with the exchange label and the active background.
     */
    private fun upBuyTips() {
        mBinding.tvActionExchange.apply {
            isEnabled = true
            text = "立即兑换"
            setBackgroundResource(R.drawable.bg_purple_r25)
        }
    }

    /**
     * Despite its name, enable is the text shown on the disabled button, such as the prompt to
     * choose a combination or model.exceptStr().
     */
    private fun downBuyTips(enable: String) {
        mBinding.tvActionExchange.apply {
            text = enable
            isEnabled = false
            setBackgroundResource(R.drawable.bg_purple_invalide_r25)
        }
    }

}
