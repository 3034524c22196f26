/*
 * Shows a bottom popup for one order item where the user picks an after-sale type, then hands the
 * item and the chosen type code back through nextClick. initView fills in the item's picture,
 * title, spec, price and count, and uses statusDescription to decide which type buttons are
 * visible. initClick wires the buttons, then starts a NalaApi request whose result only relabels
 * them. selectType holds the chosen code from the companion constants and stays 0 until a button
 * is tapped. Every tap first resets the visible buttons through normalState, then highlights the
 * tapped one.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R
import com.alnolio.app.bean.OrderSkuBean
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.RefundType
import com.alnolio.app.util.Utils

class OrderRefundSelectTypePop(
    context: Context,
    private val orderSkuBean: OrderSkuBean,
    private val nextClick: (OrderSkuBean, Int) -> Unit
) : BottomPopupView(context) {

    private val tvTypeWeifahuo by lazy { findViewById<TextView>(R.id.tv_type_weifahuo) }
    private val tvTypeOnlyTuikuan by lazy { findViewById<TextView>(R.id.tv_type_only_tuikuan) }
    private val tvTypeTuihuotuikuan by lazy { findViewById<TextView>(R.id.tv_type_tuihuotuikuan) }
    private val tvNextStep by lazy { findViewById<TextView>(R.id.tv_next) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }

    private val ivPic by lazy { findViewById<ImageView>(R.id.iv_goods) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_goods_title) }
    private val tvSpec by lazy { findViewById<TextView>(R.id.tv_good_spec) }
    private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }

    /**
     * 0 means no type has been chosen yet, and the next button refuses to continue while it stays
     * 0.
     */
    private var selectType = 0

    private var loading: BasePopupView? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
    }

    private fun initView() {
        GlideUtils.loadRoundCornerImage(context,orderSkuBean.skuPic,ivPic,8)
        tvTitle.text = orderSkuBean.spuTitle
        tvSpec.text = orderSkuBean.specification
        // Values are shown as given, so a price of 12.5 and a skuCount of 2 display as ¥12.5 and
        // x2.
        tvPrice.text = "¥${orderSkuBean.price}"
        tvCount.text = "x${orderSkuBean.skuCount}"
        // The status text must match exactly. On a match only tvTypeWeifahuo is offered; otherwise
        // only the other two buttons are, so the user sees either one option or two.
        if(orderSkuBean.statusDescription == "待发货"){
            tvTypeWeifahuo.visibility = View.VISIBLE
            tvTypeOnlyTuikuan.visibility = View.GONE
            tvTypeTuihuotuikuan.visibility = View.GONE
        }else{
            tvTypeWeifahuo.visibility = View.GONE
            tvTypeOnlyTuikuan.visibility = View.VISIBLE
            tvTypeTuihuotuikuan.visibility = View.VISIBLE
        }

    }

    private fun initClick() {
        tvTypeWeifahuo.setOnClickListener {
            // Resetting first ensures only the tapped button stays highlighted.
            normalState()
            tvTypeWeifahuo.background = context.resources.getDrawable(R.drawable.bg_border_purple_r40)
            tvTypeWeifahuo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTypeWeifahuo.setTextColor(context.resources.getColor(R.color.text_purple))
            selectType = type_weifahuo
        }
        tvTypeOnlyTuikuan.setOnClickListener {
            normalState()
            tvTypeOnlyTuikuan.background = context.resources.getDrawable(R.drawable.bg_border_purple_r40)
            tvTypeOnlyTuikuan.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTypeOnlyTuikuan.setTextColor(context.resources.getColor(R.color.text_purple))
            selectType = type_only_tuikuan
        }
        tvTypeTuihuotuikuan.setOnClickListener {
            normalState()
            tvTypeTuihuotuikuan.background = context.resources.getDrawable(R.drawable.bg_border_purple_r40)
            tvTypeTuihuotuikuan.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTypeTuihuotuikuan.setTextColor(context.resources.getColor(R.color.text_purple))
            selectType = type_tuihuotuikuan
        }
        tvNextStep.setOnClickListener {
            if (selectType == 0) {
                Utils.showToast("请选择退货类型")
                return@setOnClickListener
            }
            // The callback runs before the popup is dismissed, with the item and the code stored
            // by the last tap.
            nextClick.invoke(orderSkuBean, selectType)
            dismiss()

        }
        ivClose.setOnClickListener {
            dismiss()
        }
        // The request starts only after every listener is set, so the buttons are already tappable
        // while their labels load.
        queryType()
    }

    private fun normalState() {
        // Only visible buttons are reset. A hidden button cannot be tapped, so it never carries
        // the highlight.
        if(tvTypeWeifahuo.visibility == View.VISIBLE) {
            tvTypeWeifahuo.background = context.resources.getDrawable(R.drawable.bg_border_gray_r40)
            tvTypeWeifahuo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTypeWeifahuo.setTextColor(context.resources.getColor(R.color.text_normal))
        }
        if(tvTypeOnlyTuikuan.visibility == View.VISIBLE) {
            tvTypeOnlyTuikuan.background = context.resources.getDrawable(R.drawable.bg_border_gray_r40)
            tvTypeOnlyTuikuan.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTypeOnlyTuikuan.setTextColor(context.resources.getColor(R.color.text_normal))
        }
        if(tvTypeTuihuotuikuan.visibility == View.VISIBLE) {
            tvTypeTuihuotuikuan.background = context.resources.getDrawable(R.drawable.bg_border_gray_r40)
            tvTypeTuihuotuikuan.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTypeTuihuotuikuan.setTextColor(context.resources.getColor(R.color.text_normal))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_refund_select_type
    }

    private fun queryType() {
        showLoading()
        // The first two callbacks only hide the loading popup and show no toast. The third passes
        // the fetched types to bindText.
        NalaApi.refundReasonTypeList().dispatchDefault().subscribeNext({
            hideLoading()
        }, {
            hideLoading()
        }, {
            bindText(it)
        })
    }

    private fun bindText(list: List<RefundType>){
        // Labels are replaced only when exactly three types come back, matched by position: index
        // 0 goes to tvTypeWeifahuo, 1 to tvTypeOnlyTuikuan and 2 to tvTypeTuihuotuikuan. The codes
        // sent on do not follow that order. The label from index 1 sits on the button that sets
        // type 3, and the label from index 2 on the one that sets type 2. Any other list size
        // leaves the layout's own text in place.
        if(list.size==3) {
            tvTypeWeifahuo.text = list[0].refundTypeName
            tvTypeOnlyTuikuan.text = list[1].refundTypeName
            tvTypeTuihuotuikuan.text = list[2].refundTypeName
        }
    }

    private fun showLoading(){
        if(null == loading) {
            // The loading popup is built on the first call and reused after that.
            loading = XPopup.Builder(context).asLoading()
        }
        loading?.show()
    }

    private fun hideLoading(){
        loading?.dismiss()
    }

    /**
     * These are the type codes passed to nextClick, with 0 kept free to mean nothing is selected.
     */
    companion object {
        const val type_weifahuo = 1
        const val type_tuihuotuikuan = 2
        const val type_only_tuikuan = 3
    }
}
