/*
 * Shows a bottom-sheet popup that breaks a goods price into its coupon discounts and lists coupons
 * the user can claim or already holds. When the popup is created, initView wires the close and
 * rule-link clicks. It then calls initRecycler, which builds a discount list from the bean's
 * readyCouponList and deduction info and picks one of three layouts by the list's size, and then
 * setData, which feeds moreCouponList and itemCouponList into two quick adapters. Both adapters
 * read each coupon's expand and isReceive flags, which the row click handlers and receiveCoupon
 * change before rebinding. Every view field resolves lazily against the popup's inflated layout,
 * so none is read before onCreate.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.shortMoney
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.bean.DiscountGoodsItem
import com.alnolio.app.bean.DiscountItem
import com.alnolio.app.bean.ItemCouponBean
import com.alnolio.app.bean.ItemCouponGoodsDetailBean
import com.alnolio.app.databinding.ItemGoodsDiscountDiscountBinding
import com.alnolio.app.databinding.ItemGoodsDiscountGoodsBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils

/**
 * originalPrice is shown after a currency sign and also seeds the first discount entry.
 * maxDiscountRatio is a percentage string placed into both the deduction hint and the deduction
 * entry's condition. itemCouponGoodsDetailBean supplies every list shown here, and the click
 * handlers and receiveCoupon change its coupon objects in place.
 */
class CouponGoodsDetailPop(
    context: Context,
    private val originalPrice: String,
    private var itemCouponGoodsDetailBean: ItemCouponGoodsDetailBean,
    private val maxDiscountRatio: String
) : BottomPopupView(context) {

    /**
     * Each view is found with findViewById on first access, which needs the content from
     * getImplLayoutId to be inflated already, so these must only be read from onCreate onward.
     */
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }
    private val tvPricePre: TextView by lazy { findViewById(R.id.tv_price_pre) }
    private val tvGoodsPrice: TextView by lazy { findViewById(R.id.tv_goods_price) }
    private val llIntegralDiscount: LinearLayout by lazy { findViewById(R.id.ll_integral_discount) }
    private val tvIntegralDiscount: TextView by lazy { findViewById(R.id.tv_integral_discount) }
    private val tvIntegralRule: TextView by lazy { findViewById(R.id.tv_integral_rule) }
    private val llGoodsCoupon: LinearLayout by lazy { findViewById(R.id.ll_goods_coupon) }
    private val tvCouponGoods: TextView by lazy { findViewById(R.id.tv_goods_coupon) }
    private val tvGoodsReduce: TextView by lazy { findViewById(R.id.tv_goods_reduce) }
    private val viewGoods: View by lazy { findViewById(R.id.view_goods) }
    private val tvPfCoupon: TextView by lazy { findViewById(R.id.tv_pf_coupon) }
    private val llPlatformCoupon: LinearLayout by lazy { findViewById(R.id.ll_pf) }
    private val viewPf: View by lazy { findViewById(R.id.view_pf) }
    private val tvPfReduce: TextView by lazy { findViewById(R.id.tv_pf_reduce) }
    private val tvIntegralCoupon: TextView by lazy { findViewById(R.id.tv_integral_coupon) }
    private val llIntegralCoupon: LinearLayout by lazy { findViewById(R.id.ll_integral) }
    private val viewIntegral: View by lazy { findViewById(R.id.view_integral) }
    private val tvIntegralReduce: TextView by lazy { findViewById(R.id.tv_integral_reduce) }
    private val recyclerDiscount: RecyclerView by lazy { findViewById(R.id.recycler_discount) }
    private val ccDiscount: ConstraintLayout by lazy { findViewById(R.id.cc_discount) }
    private val llDiscount: LinearLayout by lazy { findViewById(R.id.ll_discount) }
    private val tvIntegralTitle: TextView by lazy { findViewById(R.id.tv_integral_title) }
    private val tvPfTitle: TextView by lazy { findViewById(R.id.tv_pf_title) }
    private val tvGoodsTitle: TextView by lazy { findViewById(R.id.tv_goods_title) }
    private val llDiscountDetail: LinearLayout by lazy { findViewById(R.id.ll_discount_detail) }
    private val recyclerCoupon: RecyclerView by lazy { findViewById(R.id.recycler_coupon) }
    private val recyclerCouponUsed: RecyclerView by lazy { findViewById(R.id.recycler_coupon_used) }
    private val tvMoreCoupon: TextView by lazy { findViewById(R.id.tv_more_coupon) }

    /**
     * Binds moreCouponList; the child clicks it registers are handled in initRecyclerCoupon.
     */
    private val couponAdapter by lazy {
        object :
            BaseQuickAdapter<ItemCouponBean, BaseViewHolder>(R.layout.item_coupon_goods_detail) {
            override fun convert(helper: BaseViewHolder, item: ItemCouponBean) {
                val tvCouponCount = helper.getView<TextView>(R.id.tv_coupon_count)
                val tvCouponReduce = helper.getView<TextView>(R.id.tv_coupon_reduce)
                val tvCouponType = helper.getView<TextView>(R.id.tv_coupon_type)
                val tvTime = helper.getView<TextView>(R.id.tv_time)
                val llMore = helper.getView<LinearLayout>(R.id.ll_more)
                val ivFold = helper.getView<ImageView>(R.id.iv_fold)
                val tvCouponDesc = helper.getView<TextView>(R.id.tv_coupon_desc)
                val tvAcquire = helper.getView<TextView>(R.id.tv_acquire)
                val tvAcquired = helper.getView<TextView>(R.id.tv_acquired)
                val llExpand = helper.getView<LinearLayout>(R.id.ll_expand)
                val ivCoupon = helper.getView<ImageView>(R.id.iv_coupon)

                tvCouponCount.text = "¥".plus(item.couponDiscount.shortMoney())
                tvCouponReduce.text = item.feeRule
                // An unknown or missing couponType sets an empty label, so a recycled row never
                // keeps the previous row's type text.
                tvCouponType.text = when (item.couponType) {
                    "PLATFORM" -> {
                        "平台券"
                    }
                    "ITEM" -> {
                        "商品券"
                    }
                    "INTEGRAL" -> {
                        "学分兑换券"
                    }
                    else -> {
                        ""
                    }
                }
                tvTime.text = "有效期至" + item.endTime
                val descriptions = item.descriptions.joinToString(separator = "\n")
                tvCouponDesc.text = descriptions
                //展开
                if (item.expand) {
                    ivFold.setImageResource(R.mipmap.ic_arrow_up_gray)
                    llExpand.visibility = View.VISIBLE
                } else {
                    ivFold.setImageResource(R.mipmap.ic_arrow_down_gray)
                    llExpand.visibility = View.GONE
                }
                //是否可领取
                if (item.isReceive == 0) {
                    tvAcquire.visibility = View.VISIBLE
                    tvAcquired.visibility = View.GONE
                } else {
                    tvAcquire.visibility = View.GONE
                    tvAcquired.visibility = View.VISIBLE
                }
                //当前券是否是生日券
                if (item.isBirthdayCoupon) {
                    ivCoupon.visible()
                } else {
                    ivCoupon.gone()
                }
                // Registers ll_more and tv_acquire as child-click targets; the listener set in
                // initRecyclerCoupon branches on these two ids.
                helper.addOnClickListener(R.id.ll_more, R.id.tv_acquire)
            }
        }
    }

    /**
     * Binds itemCouponList with the same row layout as couponAdapter, and also fills the
     * activity-type suffix and the valuation hint.
     */
    private val usedAdapter by lazy {
        object :
            BaseQuickAdapter<ItemCouponBean, BaseViewHolder>(R.layout.item_coupon_goods_detail) {
            override fun convert(helper: BaseViewHolder, item: ItemCouponBean) {
                val tvCouponCount = helper.getView<TextView>(R.id.tv_coupon_count)
                val tvCouponReduce = helper.getView<TextView>(R.id.tv_coupon_reduce)
                val tvCouponType = helper.getView<TextView>(R.id.tv_coupon_type)
                val tvTime = helper.getView<TextView>(R.id.tv_time)
                val llMore = helper.getView<LinearLayout>(R.id.ll_more)
                val ivFold = helper.getView<ImageView>(R.id.iv_fold)
                val tvCouponDesc = helper.getView<TextView>(R.id.tv_coupon_desc)
                val tvAcquire = helper.getView<TextView>(R.id.tv_acquire)
                val tvAcquired = helper.getView<TextView>(R.id.tv_acquired)
                val tvAcquiredHint = helper.getView<TextView>(R.id.tv_acquired_hint)
                val llExpand = helper.getView<LinearLayout>(R.id.ll_expand)
                val tvCouponTypeAppend = helper.getView<TextView>(R.id.tv_coupon_type_append)
                val ivCoupon = helper.getView<ImageView>(R.id.iv_coupon)

                tvCouponCount.text = "¥".plus(item.couponDiscount.shortMoney())
                tvCouponReduce.text = item.feeRule
                tvCouponType.text = when (item.couponType) {
                    "PLATFORM" -> {
                        "平台券"
                    }
                    "ITEM" -> {
                        "商品券"
                    }
                    "INTEGRAL" -> {
                        "学分兑换券"
                    }
                    else -> {
                        ""
                    }
                }

                // Cleared first because the when below only runs for a non-null
                // activityCouponType, so a null value would otherwise leave a recycled holder
                // showing an older suffix.
                tvCouponTypeAppend.text = ""
                if (item.activityCouponType != null) {
                    when (item.activityCouponType) {
                        "NEW_USER_REG" -> {
                            tvCouponTypeAppend.text = "(新用户注册)"
                        }
                        "COMPENSATE" -> {
                            tvCouponTypeAppend.text = "(用户补偿券)"
                        }
                        "BIRTHDAY" -> {
                            tvCouponTypeAppend.text = "(生日券)"
                        }
                        else -> {
                            tvCouponTypeAppend.text = ""
                        }
                    }
                }

                tvTime.text = "有效期至" + item.endTime
                val descriptions = item.descriptions.joinToString(separator = "\n")
                tvCouponDesc.text = descriptions
                //展开
                if (item.expand) {
                    ivFold.setImageResource(R.mipmap.ic_arrow_up_gray)
                    llExpand.visibility = View.VISIBLE
                } else {
                    ivFold.setImageResource(R.mipmap.ic_arrow_down_gray)
                    llExpand.visibility = View.GONE
                }
                //是否可领取
                if (item.isReceive == 0) {
                    tvAcquire.visibility = View.VISIBLE
                    tvAcquired.visibility = View.GONE
                } else {
                    tvAcquire.visibility = View.GONE
                    tvAcquired.visibility = View.VISIBLE
                }
                //是否显示估价提示
                if (item.isValuation == 1) {
                    tvAcquiredHint.visibility = View.VISIBLE
                } else {
                    tvAcquiredHint.visibility = View.GONE
                }

                //当前券是否是生日券
                if (item.isBirthdayCoupon) {
                    ivCoupon.visible()
                } else {
                    ivCoupon.gone()
                }

                // Same child-click targets as couponAdapter, handled here by the listener in
                // initRecyclerUsed.
                helper.addOnClickListener(R.id.ll_more, R.id.tv_acquire)
            }
        }
    }


    /**
     * Runs once the popup's layout exists, which the lazy view fields need, so initView does all
     * its one-time setup from here.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    //防止800毫秒内重复点击
    private inline fun <T : View> T.clickSingle(crossinline action: (T) -> Unit) {
        setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTime = System.currentTimeMillis()
            if (lastClickTime is Long && currentTime - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
            // action receives the receiver view itself, which is why callers reach the context
            // through it.context.
            action(this)
        }
    }

    private fun initView() {
        ivClose.clickSingle {
            dismiss()
        }
        // memberPrice goes through %.2f, so a value such as 12.5 becomes 12.50 before being passed
        // to singlePrice.
        val pre = "￥".plus(String.format("%.2f", itemCouponGoodsDetailBean.memberPrice))
        tvPricePre.text = singlePrice(pre)
        // The deduction hint row shows only when isNotZero accepts maxDiscountRatio; for example,
        // 30 puts 30% into the hint text.
        if (maxDiscountRatio.isNotZero()) {
            llIntegralDiscount.visible()
            val discount = "可用学分抵扣最高抵扣${maxDiscountRatio}%，"
            tvIntegralDiscount.text = discount
        } else {
            llIntegralDiscount.gone()
        }
        // initRecycler runs before setData, so both adapters have their child-click listeners and
        // are attached to their RecyclerViews before any data is set.
        initRecycler()
        setData()
        //学分抵扣规则
        tvIntegralRule.paintFlags = tvIntegralRule.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvIntegralRule.clickSingle {
            // The rule page URL comes from Utils.getRealUrl and is passed with a name extra to
            // WebViewActivity, started from the clicked view's context.
            val integralRuleUrl = Utils.getRealUrl("app/cms/view?mark=credit")
            LogUtils.e("integralRuleUrl:$integralRuleUrl")
            val intent = Intent(it.context, WebViewActivity::class.java)
            intent.putExtra("name", "学分抵扣规则")
            intent.putExtra("url", integralRuleUrl)
            it.context.startActivity(intent)
        }

    }

    /**
     * Builds the ordered list whose size initRecycler uses to pick a layout. Index 0 is always the
     * goods entry, followed by at most one entry each for INTEGRAL, PLATFORM and ITEM coupons in
     * that order, then the deduction entry when deductionInfoMap is present. With a null
     * readyCouponList it returns at once with only the goods entry, so the deduction entry is
     * skipped as well.
     */
    private fun getDisCountData(): MutableList<Any> {
        val list = mutableListOf<Any>()
        list.add(DiscountGoodsItem("GOODS", originalPrice))
        val readyCouponList = itemCouponGoodsDetailBean.readyCouponList ?: return list
        //获取学分券
        val integralCoupon = readyCouponList.firstOrNull { it.couponType == "INTEGRAL" }

        //获取平台券
        val pfCoupon = readyCouponList.firstOrNull { it.couponType == "PLATFORM" }

        //获取商品券
        val goodsCoupon = readyCouponList.firstOrNull { it.couponType == "ITEM" }

        integralCoupon?.let {
            list.add(
                DiscountItem(
                    type = "INTEGRAL",
                    amount = it.couponDiscount,
                    condition = it.feeRule
                )
            )
        }

        pfCoupon?.let {
            list.add(
                DiscountItem(
                    type = "PLATFORM",
                    amount = it.couponDiscount,
                    condition = it.feeRule
                )
            )
        }

        goodsCoupon?.let {
            list.add(
                DiscountItem(
                    type = "ITEM",
                    amount = it.couponDiscount,
                    condition = it.feeRule
                )
            )
        }

        // A null deductionAmountTotal becomes an empty amount string, and the condition reuses
        // maxDiscountRatio as a percentage.
        itemCouponGoodsDetailBean.deductionInfoMap?.let {
            list.add(
                DiscountItem(
                    "INTEGRAL_DISCOUNT",
                    amount = it.deductionAmountTotal ?: "",
                    condition = "最高抵扣${maxDiscountRatio}%"
                )
            )
        }
        // Hides both discount containers when no coupon matched. showTopPrice runs after this and
        // makes llDiscount visible again, so a list of just goods plus deduction (size 2) still
        // shows the compact rows.
        if (integralCoupon == null && pfCoupon == null && goodsCoupon == null) {
            llDiscount.gone()
            ccDiscount.gone()
        }

        return list
    }

    /**
     * Fills the fixed compact layout, which initRecycler uses when the list has 2 or 3 entries.
     */
    private fun showTopPrice(discountData: MutableList<Any>) {
        llDiscount.visible()
        ccDiscount.gone()
        val goodsPrice = "¥".plus(originalPrice)
        tvGoodsPrice.text = singlePrice(goodsPrice)
        // Mirrors getDisCountData, which returns only the goods entry when readyCouponList is
        // null.
        if (itemCouponGoodsDetailBean.readyCouponList == null) {
            return
        }
        // Starts at 1 to skip the goods entry at index 0. Each coupon type fills its own fixed row
        // and reveals that row with its divider.
        for (it in 1 until discountData.size) {
            val item = discountData[it]
            if (item !is DiscountItem) {
                continue
            }
            when (item.type) {
                "INTEGRAL" -> {
                    tvIntegralCoupon.text = singlePrice("￥".plus(item.amount))
                    llIntegralCoupon.visible()
                    viewIntegral.visible()
                    tvIntegralReduce.text = item.condition
                    tvIntegralTitle.text = "积分券"
                }
                "PLATFORM" -> {
                    tvPfCoupon.text = singlePrice("￥".plus(item.amount))
                    llPlatformCoupon.visible()
                    viewPf.visible()
                    tvPfReduce.text = item.condition
                    tvPfTitle.text = "平台券"
                }
                "ITEM" -> {
                    tvCouponGoods.text = singlePrice("￥".plus(item.amount))
                    llGoodsCoupon.visible()
                    viewGoods.visible()
                    tvGoodsReduce.text = item.condition
                    tvGoodsTitle.text = "商品券"
                }
                "INTEGRAL_DISCOUNT" -> {
                    // The deduction entry has no fixed row, so one is inflated without attaching
                    // and then added to llDiscountDetail. Each call appends another row, which
                    // stays single because showTopPrice runs only once, from onCreate.
                    val inflate = LayoutInflater.from(context)
                        .inflate(R.layout.item_goods_discount, llDiscountDetail, false)
                    val coupon = inflate.findViewById<TextView>(R.id.tv_goods_coupon)
                    val title = inflate.findViewById<TextView>(R.id.tv_goods_title)
                    val reduce = inflate.findViewById<TextView>(R.id.tv_goods_reduce)
                    coupon.text = singlePrice("￥".plus(item.amount))
                    title.text = "学分抵扣"
                    reduce.text = item.condition
                    llDiscountDetail.addView(inflate)
                }
            }
        }


    }

    /**
     * A null moreCouponList leaves couponAdapter unbound, and itemCouponList is still bound. An
     * empty list still binds and only hides the "more" label.
     */
    private fun setData() {
        val moreCouponList = itemCouponGoodsDetailBean.moreCouponList
        if (moreCouponList != null) {
            if (moreCouponList.isNotEmpty()) {
                tvMoreCoupon.visible()
            } else {
                tvMoreCoupon.gone()
            }
            // Resetting expand makes every coupon start collapsed when the popup opens, whatever
            // state the bean's objects carried.
            moreCouponList.forEach { it.expand = false }
            couponAdapter.setNewData(moreCouponList)
        }
        // A null itemCouponList returns here, leaving usedAdapter without data.
        val itemCouponList = itemCouponGoodsDetailBean.itemCouponList ?: return
        itemCouponList.forEach { it.expand = false }
        usedAdapter.setNewData(itemCouponList)
    }

    /**
     * The discount list's size picks the layout. Size 1 (goods only) hides both containers, 2 or 3
     * uses the compact rows through showTopPrice, and 4 or more uses the scrolling list. Example:
     * integral and platform coupons give goods plus two entries, size 3, so compact rows. All
     * three coupon types give size 4, so the list.
     */
    private fun initRecycler() {
        initRecyclerCoupon()
        initRecyclerUsed()
        val disCountData = getDisCountData()
        if (disCountData.size == 1) {
            llDiscount.gone()
            ccDiscount.gone()
        } else if (disCountData.size <= 3) {
            showTopPrice(disCountData)
        } else {
            initRecyclerDiscount(disCountData)
        }
    }

    /**
     * Shows the scrolling container and hides the compact one. BRV maps each model class to its
     * row layout, and onBind dispatches on the model's class. A DiscountItem whose type is not one
     * of the three coupon types gets the deduction label, and INTEGRAL_DISCOUNT is the only other
     * type getDisCountData creates.
     */
    private fun initRecyclerDiscount(data: MutableList<Any>) {
        llDiscount.gone()
        ccDiscount.visible()
        recyclerDiscount.linear().setup {
            addType<DiscountGoodsItem> { R.layout.item_goods_discount_goods }
            addType<DiscountItem> { R.layout.item_goods_discount_discount }
            onBind {
                when (val model = getModel<Any>()) {
                    is DiscountGoodsItem -> {
                        getBinding<ItemGoodsDiscountGoodsBinding>().run {
                            val price = "¥" + model.amount
                            tvGoodsPrice.text = singlePrice(price)
                        }
                    }
                    is DiscountItem -> {
                        getBinding<ItemGoodsDiscountDiscountBinding>().run {
                            tvGoodsCoupon.text = singlePrice("¥" + model.amount)
                            tvGoodsReduce.text = model.condition
                            val type = when (model.type) {
                                "INTEGRAL" -> {
                                    "积分券"
                                }
                                "PLATFORM" -> {
                                    "平台券"
                                }
                                "ITEM" -> {
                                    "商品券"
                                }
                                else -> {
                                    "积分抵扣"
                                }
                            }
                            tvDiscountType.text = type
                        }
                    }
                }
            }
        }.models = data
    }


    /**
     * Handles the child clicks registered in convert. tv_acquire claims the coupon by couponId.
     * ll_more flips expand and rebinds only that position, so the arrow and the details follow the
     * new state.
     */
    private fun initRecyclerCoupon() {
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ItemCouponBean
            when (view.id) {
                R.id.tv_acquire -> {
                    //领取
                    receiveCoupon(item.couponId)
                }
                R.id.ll_more -> {
                    item.expand = !item.expand
                    adapter.notifyItemChanged(position)
                }
            }
        }
        recyclerCoupon.layoutManager = LinearLayoutManager(context)
        recyclerCoupon.adapter = couponAdapter
    }

    /**
     * Same handling as initRecyclerCoupon for the held-coupon list. receiveCoupon updates both
     * lists, whichever one was clicked.
     */
    private fun initRecyclerUsed() {
        usedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ItemCouponBean
            when (view.id) {
                R.id.tv_acquire -> {
                    //领取
                    receiveCoupon(item.couponId)
                }
                R.id.ll_more -> {
                    item.expand = !item.expand
                    adapter.notifyItemChanged(position)
                }
            }
        }
        recyclerCouponUsed.layoutManager = LinearLayoutManager(context)
        recyclerCouponUsed.adapter = usedAdapter
    }

    /**
     * Shows the loading popup and sends the claim request. The first callback shows a failure
     * toast. The trailing callback marks the coupon with this couponId as received (isReceive = 1)
     * in itemCouponList and in moreCouponList, then rebinds the matching adapter. Only the first
     * match in each list is marked, and a null or empty list is left as it is.
     */
    private fun receiveCoupon(couponId: String) {
        showLoading()
        NalaApi.receiveCoupon(couponId)
            .dispatchTotal()
            .subscribeNext({
                toast("领取失败")
            }, {

            }) {
                // 将两个列表中对应的券标记为已领取
                itemCouponGoodsDetailBean.itemCouponList?.let {
                    if (it.isNotEmpty()) {
                        val coupon = it.firstOrNull { c -> c.couponId == couponId }
                        coupon?.isReceive = 1
                        // notifyDataSetChanged rebinds every row, so the claim button and the
                        // claimed label are redrawn from the updated isReceive.
                        usedAdapter.notifyDataSetChanged()
                    }

                }

                itemCouponGoodsDetailBean.moreCouponList?.let {
                    if (it.isNotEmpty()) {
                        val coupon = it.firstOrNull { c -> c.couponId == couponId }
                        coupon?.isReceive = 1
                        couponAdapter.notifyDataSetChanged()
                    }
                }
            }
    }

    /**
     * Holds the loading popup, built on the first showLoading and reused after that.
     */
    private var loading: BasePopupView? = null

    //展示加载
    private fun showLoading() {
        // Built only once; later calls show the same popup instance again.
        if (loading == null) {
            loading = XPopup.Builder(context)
                .asLoading()
        }

        loading?.run {
            // delayDismiss schedules the popup's dismissal 1500 ms after the call, so the
            // indicator closes on that timer rather than when the request returns.
            delayDismiss(1500)
            show()
        }

    }

    //清除加载
    private fun hideLoading() {
        // Does nothing when showLoading has never built the popup.
        loading?.dismiss()
    }


    /**
     * The popup inflates this layout as its content. Every lazy view field, including both coupon
     * RecyclerViews, is looked up in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_goods_detail
    }
}
