/*
 * Shows a bottom popup where the user picks one SKU from `mData` and a quantity, then shows the
 * server-calculated price, discount tags and a row that opens a coupon detail popup. The
 * constructor stores the list, the default SKU id and the callbacks. `onCreate` marks the default
 * SKU, wires the buttons and builds the SKU flow adapter. Each selection or count change calls
 * `calculateCoupon`, whose result is stored in `couponBaseInfoMap` and `itemCouponGoodsDetailBean`
 * and drawn by `showDiscountView`. Confirming passes `mCount`, the flagged SKU and the last stored
 * coupon info to `callBack`.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.adapter.FlowLayoutAdapter
import com.alnolio.app.bean.DiscountType
import com.alnolio.app.bean.ItemCouponGoodsDetailBean
import com.alnolio.app.bean.SkuItemVO
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.FlowLayout

/**
 * 商品购买弹框
 */
class GoodsBuyGuigeDialog(context: Context) : BottomPopupView(context) {
    /**
     * SKU list whose `selected` flags are changed in place by this dialog; if it is null,
     * `onCreate` stops before the count and confirm buttons get listeners.
     */
    var mData: List<SkuItemVO>? = null
    /**
     * Called only from the confirm button, and only when some SKU in `mData` is flagged selected.
     */
    private var callBack: (
        ((buyCount: Int, selectedSkuItemVO: SkuItemVO, couponBaseInfoMap: CouponMultiBean?) -> Unit)?
            ) = null
    /**
     * Called with the SKU id after each tap that selects a SKU in the flow; it is not called for
     * the default SKU chosen in `onCreate`.
     */
    private var skuCallback: ((skuId: String) -> Unit)? = null
    /**
     * Matched against `SkuItemVO.id` in `onCreate`; with no match nothing starts selected and no
     * price calculation is made until the user taps a SKU.
     */
    private var defaultSkuId = "" //默认选择的id
    /**
     * Quantity sent to `calculateCoupon` and to `callBack`; starts at 1 and is capped by the
     * selected SKU's `storage`.
     */
    var mCount = 1
    var adapter: FlowLayoutAdapter<SkuItemVO>? = null
    /**
     * These lazy views are resolved on first access, so they must not be read before the popup
     * layout is inflated, that is before `onCreate`.
     */
    private val tvPrice: TextView by lazy {
        findViewById<TextView>(R.id.tv_price)
    }
    private val flowPrice: FlowLayout by lazy {
        findViewById<FlowLayout>(R.id.flow_price)
    }
    private var tagAdapter: FlowLayoutAdapter<DiscountType>? = null
    private val llPre: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_pre)
    }
    private val tvLowerPrice: TextView by lazy {
        findViewById<TextView>(R.id.tv_lower_price)
    }
    private val tvDiscount: TextView by lazy {
        findViewById<TextView>(R.id.tv1)
    }
    private val tvDiscountRadio: TextView by lazy {
        findViewById<TextView>(R.id.tv_integral_radio)
    }
    /**
     * Deduction ratio of the current SKU as text, "" when the SKU has none; `showDiscountView`
     * reads it to decide whether to add the integral tag.
     */
    private var integralRadio: String = ""
    /**
     * Overwritten only by a successful `calculateCoupon` response; an error response leaves the
     * previous SKU or count result in place.
     */
    var couponBaseInfoMap: CouponMultiBean? = null //计算后的优惠券信息
    private var itemCouponGoodsDetailBean: ItemCouponGoodsDetailBean? = null //计算后的相关信息
    /**
     * Set when a SKU becomes selected; tapping the selected SKU again clears its flag but leaves
     * this field pointing at it.
     */
    var selectedItem: SkuItemVO? = null//选中的商品item

    constructor(
        context: Context, detailSkuId: String, data: List<SkuItemVO>,
        skuCallback: ((skuId: String) -> Unit)? = null,
        callBack: (buyCount: Int, selectedSkuItemVO: SkuItemVO, couponBaseInfoMap: CouponMultiBean?) -> Unit
    ) : this(context) {
        defaultSkuId = detailSkuId
        this.callBack = callBack
        mData = data
        this.skuCallback = skuCallback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guige_goods_normal
    }

    //800ms内的重复点击不响应
    private fun View.clickSingle(action: () -> Unit) {
        // The time of the last accepted click is kept in a view tag; ignored clicks do not update
        // it, so for clicks at 1000, 1700 and 1900 ms the second is dropped (700 ≤ 800) and the
        // third runs (900 since 1000).
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastTime = view.getTag(key)
            val currentTime = System.currentTimeMillis()
            if (lastTime is Long && currentTime - lastTime <= 800L)
                return@setOnClickListener
            view.setTag(key, currentTime)
            action()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val ivPic = findViewById<ImageView>(R.id.iv_pic)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val flowLayout = findViewById<FlowLayout>(R.id.flow_layout)
        val ivAdd = findViewById<ImageView>(R.id.iv_add)
        val ivMinus = findViewById<ImageView>(R.id.iv_minus)
        val tvCount = findViewById<TextView>(R.id.tv_count)
        val tvSure = findViewById<TextView>(R.id.tv_sure)

        // Close and the discount row are wired before the null check, so they work even when no
        // SKU list was given.
        ivClose.clickSingle {
            dismiss()
        }
        llPre.clickSingle {
            showDiscountPop()
        }
        //默认选中规格数据
        if(mData == null)
            return
        // Clears flags left over from an earlier showing, so only the default SKU starts selected.
        mData!!.map { it.selected = false }
        selectedItem  = mData!!.firstOrNull { it.id == defaultSkuId }
        if (selectedItem != null) {
            selectedItem!!.selected = true
            GlideUtils.loadImage(context, selectedItem!!.picUrl, ivPic)
            // Shows the local `price1` until a server `totalPrice` replaces it.
            tvPrice.text = ("￥"+ selectedItem!!.price1).singlePrice()
            setIntegralRadio(selectedItem!!.deductionRatio)
        }

        ivAdd.clickSingle {
            if (selectedItem == null)
                return@clickSingle
            // For example, with storage 3 and a count of 3, the tap only shows a toast and no
            // request is sent.
            if (mCount >= selectedItem!!.storage) {
                Utils.showToast("库存不足")
                return@clickSingle
            }
            mCount += 1
            tvCount.text = mCount.toString()
            if (mCount > 1)
                ivMinus.setImageDrawable(ivAdd.resources.getDrawable(R.mipmap.ic_minus))

            calculateCoupon(selectedItem!!.id, mCount)
        }
        ivMinus.clickSingle {
            // The count never goes below 1 here; at 1 the tap only resets the minus icon to its
            // disabled look.
            if (mCount > 1) {
                mCount -= 1
                tvCount.text = mCount.toString()
                if(mCount == 1){
                    ivMinus.setImageDrawable(ivMinus.resources.getDrawable(R.mipmap.ic_minus_invalide))
                }
                selectedItem?.let {
                    calculateCoupon(it.id, mCount)
                }
            } else {
                ivMinus.setImageDrawable(ivMinus.resources.getDrawable(R.mipmap.ic_minus_invalide))
            }
        }
        // Reads the `selected` flag from `mData` rather than `selectedItem`, so after a SKU is
        // deselected this shows the toast.
        tvSure.clickSingle {
            mData?.firstOrNull { it.selected }?.let {
                callBack?.invoke(mCount, it, couponBaseInfoMap)
                dismiss()
            }?: let{
                Utils.showToast("请选择规格")
            }
        }
        // Runs after `clickSingle` attached the listener, because `setOnClickListener` makes the
        // view clickable and would undo the sold-out state.
        setTvSureStatue(tvSure)

        adapter =
            object : FlowLayoutAdapter<SkuItemVO>(mData!!) {
                override fun bindDataToView(holder: ViewHolder, position: Int, bean: SkuItemVO) {
                    val text = holder.getView(R.id.text) as TextView
                    val ivPic = holder.getView(R.id.iv_pic) as ImageView
                    val ivTagBest = holder.getView(R.id.iv_tag_best) as ImageView
                    val ivTagNew = holder.getView(R.id.iv_tag_new) as ImageView
                    val ccGuige =
                        holder.getView(R.id.cc_guige_universal) as ConstraintLayout
                    text.setText(bean.specification)
                    if (bean.selected) {
                        ccGuige.background = resources.getDrawable(R.drawable.bg_purple_r4)
                        text.setTextColor(resources.getColor(R.color.white))
                    } else {
                        ccGuige.background = resources.getDrawable(R.drawable.bg_f7f4f0_r4)
                        text.setTextColor(resources.getColor(R.color.text_black))
                    }

                    GlideUtils.loadRoundCornerImage(
                        context, bean.picUrl, ivPic,
                        SizeUtils.dp2px(1f)
                    )

                    if (bean.isBestseller_2()) {
                        ivTagBest.setVisibility(View.VISIBLE)
                    } else {
                        ivTagBest.setVisibility(View.GONE)
                    }
                    if (bean.isNewProducts_2()) {
                        ivTagNew.setVisibility(View.VISIBLE)
                    } else {
                        ivTagNew.setVisibility(View.GONE)
                    }
                }

                // Works as a toggle: tapping an unselected SKU makes it the only selected one, and
                // tapping the selected SKU leaves none selected and skips the price request.
                override fun onItemClick(position: Int, bean: SkuItemVO) {
                    val curSelected = bean.selected
                    mData!!.forEach { skuItemVO -> skuItemVO.selected = false }
                    bean.selected = !curSelected
                    if(bean.selected){
                        GlideUtils.loadImage(context, bean.picUrl, ivPic)
                        selectedItem = bean
                        selectedItem?.run {
                            // Clamps the count to the new SKU's storage; with storage 0 the count
                            // becomes 0 while the label still shows 1, and returns to 1 when an
                            // in-stock SKU is chosen.
                            if(mCount > storage){
                                mCount = storage
                                if(mCount>=1){
                                    tvCount.text = mCount.toString()
                                }else{
                                    tvCount.text = "1"
                                }
                            }
                            // Brings a count of 0, left by an earlier out-of-stock SKU, back to 1
                            // once a SKU with stock is chosen.
                            if(mCount < 1 && storage >= 1){
                                mCount = 1
                                tvCount.text = mCount.toString()
                            }
                            // `calculateCoupon` runs before `setIntegralRadio`, so the integral
                            // tag uses `integralRadio` as it stands when the response is handled.
                            calculateCoupon(id, mCount)
                            setTvSureStatue(tvSure)
                            setIntegralRadio(deductionRatio)
                            skuCallback?.invoke(id)
                        }
                    }
                    //刷新改变颜色，必须刷新
                    adapter?.notifyDataSetChanged()
                }

                override fun getItemLayoutID(position: Int, bean: SkuItemVO): Int {
                    return R.layout.item_text_guige
                }
            }
        flowLayout.adapter = adapter

        // The first price calculation happens only when the default SKU id matched an item.
        if (selectedItem != null) {
            calculateCoupon(selectedItem!!.id, mCount)
        }
    }

    /**
     * Takes the sold-out or normal state from `selectedItem.storage`; with no selected item the
     * button keeps its current text and state.
     */
    fun setTvSureStatue(tvSure: TextView){
        selectedItem?.run {
            if (storage < 1) {
                tvSure.text = "已售罄"
                tvSure.isClickable = false
                tvSure.alpha= 0.5f
            } else {
                tvSure.text = "确定"
                tvSure.isClickable = true
                tvSure.alpha= 1f
            }
        }
    }
    /**
     * A count of 0 or less is sent as "1"; for example, after switching to a SKU with storage 0
     * the request still asks for one unit.
     */
    fun calculateCoupon(skuId: String, skuCount: Int) {
            // Shows the loading popup and schedules it to close after 300 ms, without waiting for
            // the response.
            showLoading()
            val parmes = mapOf(
                "skuId" to skuId,
                "skuCount" to if (skuCount > 0) skuCount.toString() else "1",
            )
            NalaApi.calculateItemPreferential(parmes).dispatchDefault()
                .subscribeNext({
                    // Both handlers return early once the popup is dismissed, so late responses do
                    // not touch views or stored state.
                    if(isDismiss)
                        return@subscribeNext
                    Utils.showToast(it.message)
                }) {
                    if(isDismiss)
                        return@subscribeNext
                    couponBaseInfoMap = it.couponBaseInfoMap
                    itemCouponGoodsDetailBean = it
                    showDiscountView(it)
                }
    }

    //展示计算后的优惠信息
    private fun showDiscountView(itemCouponGoodsDetailBean: ItemCouponGoodsDetailBean) {
        // `&&` binds tighter than `||`: the row shows when there are ready coupons, or when a
        // deduction map exists and the ratio is nonzero.
        if (!itemCouponGoodsDetailBean.readyCouponList.isNullOrEmpty()
            || itemCouponGoodsDetailBean.deductionInfoMap != null && itemCouponGoodsDetailBean.deductionRatio.isNotZero()
        ) {
            //展示下单立减这一行
            llPre.visibility = View.VISIBLE
            tvLowerPrice.text = "￥" + itemCouponGoodsDetailBean.memberPrice
        } else {
            llPre.visibility = View.GONE
        }

        // A zero `totalPrice` leaves the previous price text unchanged.
        if (itemCouponGoodsDetailBean.totalPrice.isNotZero()) {
            tvPrice.text = "￥${itemCouponGoodsDetailBean.totalPrice}".singlePrice()
        }


        val tagList = mutableListOf<DiscountType>()
        itemCouponGoodsDetailBean.readyCouponList?.forEach {
            // Coupon types other than these three add no tag.
            when (it.couponType) {
                "PLATFORM" -> {
                    tagList.add(DiscountType("平台券|${it.feeRule}", "COUPON"))
                }

                "ITEM" -> {
                    tagList.add(DiscountType("商品券|${it.feeRule}", "COUPON"))
                }

                "INTEGRAL" -> {
                    tagList.add(DiscountType("学分兑换券|${it.feeRule}", "COUPON"))
                }
            }
        }

        // Uses the ratio stored by `setIntegralRadio`, not the response's `deductionRatio`.
        if (integralRadio.isNotZero()) {
            tagList.add(DiscountType("学分抵扣|最高抵扣${integralRadio}%", "INTEGRAL"))
        }
        // With no tags the flow is hidden and the old `tagAdapter` is left as it was; otherwise a
        // new adapter over this list replaces it.
        if (tagList.isEmpty()) {
            flowPrice.visibility = View.GONE
            return
        } else {
            flowPrice.visibility = View.VISIBLE
            tagAdapter =
                object : FlowLayoutAdapter<DiscountType>(tagList) {
                    override fun bindDataToView(holder: ViewHolder, position: Int, bean: DiscountType) {
                        val tvTag = holder.getView(R.id.text) as TextView
                        if (bean.type == "COUPON") {
                            tvTag.setTextColor(tvTag.resources.getColor(R.color.text_red))
                            tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_red_stroke_r4)
                        } else if (bean.type == "INTEGRAL") {
                            tvTag.setTextColor(tvTag.resources.getColor(R.color.text_white))
                            tvTag.background = tvTag.resources.getDrawable(R.drawable.bg_d41b44_r4)

                        }
                        tvTag.text = bean.tag

                    }

                    override fun onItemClick(position: Int, bean: DiscountType) {
                        if (bean.type == "COUPON") {
                            showDiscountPop()
                        } else if (bean.type == "INTEGRAL" && tagList.size > 1) {
                            //当tagList只有积分的时候，不能点击跳转详情
                            showDiscountPop()
                        }
                    }

                    override fun getItemLayoutID(position: Int, bean: DiscountType): Int {
                        return R.layout.tag_price
                    }
                }
            flowPrice.adapter = tagAdapter
        }

    }

    /**
     * A null ratio is stored as "" so that `showDiscountView` always gets a non-null string.
     */
    fun setIntegralRadio(str: String?) {
        this.integralRadio = str ?: ""
        if (str.isZero()) {
            tvDiscount.gone()
            tvDiscountRadio.gone()
        } else {
            tvDiscount.visible()
            tvDiscountRadio.visible()
            tvDiscountRadio.text = "可用学分抵扣最高抵扣${str}%"
        }
    }

    /**
     * Does nothing until a calculation has succeeded, or when the result has no PLATFORM, ITEM or
     * INTEGRAL coupon info; a null ratio is passed as "0".
     */
    fun showDiscountPop() {
        itemCouponGoodsDetailBean?.let { itemDetail ->
            if (itemDetail.couponBaseInfoMap != null && (
                        itemDetail.couponBaseInfoMap?.PLATFORM != null ||
                        itemDetail.couponBaseInfoMap?.ITEM != null ||
                        itemDetail.couponBaseInfoMap?.INTEGRAL != null)
            ) {
                val totalPrice = itemDetail.totalPrice
                val percent = itemDetail.deductionRatio ?: "0"


                val couponGoodsDetailPop =
                    CouponGoodsDetailPop(context, totalPrice, itemDetail, percent)
                XPopup.Builder(context)
                    .asCustom(couponGoodsDetailPop).show()
            }
        }
    }

    /**
     * Created on the first `showLoading` call and reused for each later request.
     */
    private var loading: BasePopupView? = null
    private fun showLoading() {
        if (null == loading) {
            loading =
                XPopup.Builder(context).asLoading()
        }
        loading?.delayDismiss(300)
        loading?.show()
    }
    private fun hideLoading() {
        loading?.dismiss()
    }
}
