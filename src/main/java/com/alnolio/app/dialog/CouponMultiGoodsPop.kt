/*
 * A bottom popup that breaks down the goods discounts from several coupon kinds, with one of three
 * footer layouts picked by the type string (cart, confirm or order). On creation it first sets up
 * the integral-deduction row, then shows the footer section for the type and fills its price
 * texts. It then flattens the optional coupon groups of the bean into mList and shows them in a
 * two-level nested list: each group row expands into its items, and each item has a horizontal row
 * of pictures. The cart and confirm action buttons run computeAction and then dismiss.
 * cartListBean must be assigned before the integral row is tapped, or the tap does nothing.
 */
package com.alnolio.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.melrovan.commonlib.bean.mall.CouponMultiBeanWrapper
import com.melrovan.commonlib.bean.mall.ItemCouponMultiBean
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.utis.singlePrice
import com.alnolio.app.R
import com.alnolio.app.model.remote.CartListBean

/**
 * totalPrice and totalDesCount are shown as given; in cart mode totalDesCount and
 * integralDiscountTotal are also parsed as numbers and added.
 */
class CouponMultiGoodsPop(
    context: Context,
    private val type: String,
    private val totalPrice: String, //商品总价
    private val totalDesCount: String,  //商品总优惠金额
    val bean: CouponMultiBean?,
    private val integralDiscountTotal:String,
    private val isDeduction:Boolean,
    val computeAction: () -> Unit,
) :
    BottomPopupView(context) {


    /**
     * A type matching none of these skips every branch in initView, so no section visibility or
     * total text is set, though the coupon list is still filled.
     */
    companion object {
        const val TYPE_CART = "cart"
        const val TYPE_CONFIRM = "confirm"
        const val TYPE_ORDER = "order"
    }

    /**
     * Read only when the integral row is tapped; while it is null, that tap returns without
     * opening anything.
     */
    var cartListBean:CartListBean? = null

    /**
     * Every view is looked up lazily with findViewById, so none may be touched before the layout
     * from getImplLayoutId is inflated; initView runs from onCreate for this reason.
     */
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val recyclerViewMulti by lazy { findViewById<RecyclerView>(R.id.rv_coupon_multi_goods) }

    private val tvTotalDiscount by lazy { findViewById<TextView>(R.id.tv_total_discount) }

    private val ccIntegralDiscount by lazy { findViewById<ConstraintLayout>(R.id.cc_integral_discount) }
    private val tvIntegralDiscount by lazy { findViewById<TextView>(R.id.tv_integral_amount) }

    //购物车
    private val tvTotalMoney by lazy { findViewById<TextView>(R.id.tv_total_money) }
    private val tvTotalCount by lazy { findViewById<TextView>(R.id.tv_total_count) }
    private val ccCart by lazy { findViewById<ConstraintLayout>(R.id.cc_cart) }

    private val ccOrder by lazy { findViewById<ConstraintLayout>(R.id.cc_order) }

    private val ccConfirm by lazy { findViewById<ConstraintLayout>(R.id.cc_confirm) }
    private val tvActionCompute by lazy { findViewById<TextView>(R.id.action_compute) }
    private val tvTotalMoneyConfirm by lazy { findViewById<TextView>(R.id.tv_total_money_confirm) }
    private val tvActionPay by lazy { findViewById<TextView>(R.id.action_pay) }


    /**
     * The groups added here are the wrapper objects held by bean, so setting expand or couponType
     * on them changes bean as well.
     */
    private val mList: MutableList<CouponMultiBeanWrapper> = mutableListOf()


    override fun getImplLayoutId(): Int {
        return R.layout.pop_coupon_multi_goods
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        initView()
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        integralDiscount()
        ivClose.setOnClickListener {
            dismiss()
        }
        when (type) {
            TYPE_CART -> {
                ccCart.visibility = View.VISIBLE
                ccConfirm.visibility = View.GONE
                ccOrder.visibility = View.GONE
                tvTotalMoney.text = "${'¥'}${totalPrice}".singlePrice()
                // Cart mode shows the goods discount plus the integral discount to two places,
                // e.g. totalDesCount "12.5" and integralDiscountTotal "3" give 15.5, shown as
                // "¥15.50".
                tvTotalDiscount.text = "${'¥'}${String.format("%.2f", discountTotal())}".singlePrice()
                tvTotalCount.text = "优惠${'¥'}${String.format("%.2f", discountTotal())} 查看明细"
                // In cart mode, tapping the discount summary only closes the popup.
                tvTotalCount.clickSingle {
                    dismiss()
                }
                tvActionCompute.clickSingle {
                    // The callback runs before dismiss, so it still sees the popup as shown.
                    computeAction.invoke()
                    dismiss()
                }
            }
            TYPE_CONFIRM -> {
                ccCart.visibility = View.GONE
                ccConfirm.visibility = View.VISIBLE
                ccOrder.visibility = View.GONE
                tvTotalMoney.text = "${'¥'}${totalPrice}".singlePrice()
                // Unlike cart mode, only totalDesCount is shown here, without the integral
                // discount added.
                tvTotalDiscount.text = "${'¥'}${totalDesCount}".singlePrice()
                tvTotalMoneyConfirm.text = "${'¥'}${totalPrice}".singlePrice()
                tvActionPay.clickSingle {
                    computeAction.invoke()
                    dismiss()
                }
            }
            // Order mode sets no total money and wires no action button, so it only displays data.
            TYPE_ORDER -> {
               ccCart.visibility = View.GONE
                ccConfirm.visibility = View.GONE
                ccOrder.visibility = View.VISIBLE
                tvTotalDiscount.text = "${'¥'}${totalDesCount}".singlePrice()
                // Swallow clicks on the order section
                ccOrder.setOnClickListener {

                }

            }
        }

        // The list must be filled before it is handed to the adapter, and the layout manager is
        // set before the adapter is attached.
        composeData()
        recyclerViewMulti.layoutManager = LinearLayoutManager(context)
        recyclerViewMulti.adapter = outerAdapter
        outerAdapter.setNewData(mList)
    }

    /**
     * If either string fails to parse, the whole result is 0, even when the other string is a
     * valid number.
     */
    private fun discountTotal() : Float {
        var discount = 0.0f
        try {
             discount =totalDesCount.toFloat() + integralDiscountTotal.toFloat()
        } catch (ex:Exception) {
            discount = 0.0f
        }
        return discount
    }

    /**
     * Binds one coupon group per row and builds a new inner adapter on each bind, so a recycled
     * row always shows its current group's items.
     */
    private val outerAdapter by lazy {
        object : BaseQuickAdapter<CouponMultiBeanWrapper, BaseViewHolder>(R.layout.item_pop_coupon_mutil) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: CouponMultiBeanWrapper) {
                val layout = helper.getView<ConstraintLayout>(R.id.cc_top)
                val ivExpand = helper.getView<ImageView>(R.id.iv_expand)

                helper.setText(R.id.tv_coupon_type, item.couponType)
                helper.setText(R.id.tv_coupon_amount, "${'¥'}${item.couponDiscountTotal}".singlePrice())

                val innerAdapter = object : BaseQuickAdapter<ItemCouponMultiBean, BaseViewHolder>(R.layout.item_coupon_multi_inner) {
                    @SuppressLint("SetTextI18n")
                    override fun convert(helper: BaseViewHolder, item: ItemCouponMultiBean) {
                        helper.setText(R.id.tv_coupon_desc2, "小计¥${item.itemPrice}，减¥${item.couponDiscount}")
                        helper.setText(R.id.tv_coupon_desc, item.feeRule)

                        val rvPic = helper.getView<RecyclerView>(R.id.rv_pic)
                        // Each bind also gives the picture list a new horizontal layout manager
                        // and a new adapter.
                        rvPic.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupon_pic) {
                            override fun convert(helper: BaseViewHolder, item: String) {
                                GlideUtils.loadRoundCornerImage(context, item, helper.getView<ImageView>(R.id.iv_pic), 8)
                            }
                        }
                        rvPic.adapter = imageAdapter
                        // When the picture list is null the new adapter stays empty, so the row
                        // shows no pictures.
                        item.skuPicUrlList?.let { imageAdapter.setNewData(it) }
                    }
                }


                val innerRecyclerView = helper.getView<RecyclerView>(R.id.recycler_inner)
                innerRecyclerView.layoutManager = LinearLayoutManager(context)
                innerRecyclerView.adapter = innerAdapter
                innerAdapter.setNewData(item.itemCouponList)

                // The initial state comes from the group's expand flag, which keeps the open or
                // closed state when the row is rebound.
                if (item.expand) {
                    ivExpand.setImageResource(R.mipmap.ic_arrow_up_gray)
                    innerRecyclerView.visibility = View.VISIBLE
                } else {
                    ivExpand.setImageResource(R.mipmap.ic_arrow_down_gray)
                    innerRecyclerView.visibility = View.GONE
                }

                // The flag is flipped on the item itself and the views are updated in place, with
                // no adapter notify, so rebinding shows the same state.
                layout.clickSingle {
                    item.expand = !item.expand
                    if (item.expand) {
                        ivExpand.setImageResource(R.mipmap.ic_arrow_up_gray)
                        innerRecyclerView.visibility = View.VISIBLE
                    } else {
                        ivExpand.setImageResource(R.mipmap.ic_arrow_down_gray)
                        innerRecyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun composeData() {
        // Cleared first so that a second call does not add the groups twice.
        mList.clear()
        // Groups are added in the fixed order ITEM, PLATFORM, INTEGRAL, and any group that is null
        // is skipped.
        bean?.ITEM?.let { itemCoupon ->
            itemCoupon.couponType = "商品券"
            itemCoupon.expand = true
            mList.add(itemCoupon)
        }

        bean?.PLATFORM?.let { platformCoupon ->
            platformCoupon.couponType = "平台券"
            platformCoupon.expand = false
            mList.add(platformCoupon)
        }

        bean?.INTEGRAL?.let { integralCoupon ->
            integralCoupon.couponType = "积分券"
            integralCoupon.expand = false
            mList.add(integralCoupon)
        }

        // Whichever group ends up first is forced open, e.g. with no ITEM group, PLATFORM starts
        // expanded; an empty list is left as it is.
        if (!mList.isEmpty()) {
            mList[0].expand = true
        }
    }


    @SuppressLint("SetTextI18n")
    private fun integralDiscount(){
        // The integral row is shown only when isDeduction is true; otherwise it is hidden and gets
        // no click handler.
        if(isDeduction){
            ccIntegralDiscount.visibility = View.VISIBLE
            tvIntegralDiscount.text = "${'¥'}${integralDiscountTotal}".singlePrice()
            ccIntegralDiscount.clickSingle {
                if(cartListBean == null)return@clickSingle
                // The nested popup is built with the row's own context and the current
                // cartListBean, which the null check just above has confirmed is set.
                XPopup.Builder(ccIntegralDiscount.context).asCustom(IntegralDiscountPop(ccIntegralDiscount.context, cartListBean!!) { isUse ->

                }).show()
            }
        }else{
            ccIntegralDiscount.visibility = View.GONE
        }
    }


}
