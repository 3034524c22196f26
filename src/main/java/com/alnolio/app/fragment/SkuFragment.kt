package com.alnolio.app.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.bean.DetailItemVO
import com.alnolio.app.bean.DetailSkuVO
import com.alnolio.app.bean.req.ItemReq
import com.alnolio.app.bean.req.Sku
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.CartDialogFragment
import com.alnolio.app.widget.DetailSkuItemView
import com.alnolio.app.widget.TotalMoneyCallBack
import org.json.JSONArray

/**
 * One page of the goods detail's cart dialog: a row per sku (DetailSkuItemView) with its count,
 * the total written into the dialog's total text, and the add to cart. type 0 lists the spot skus
 * (skuInParam), type 1 the reserve skus (skuBInParam), which go to the "reserve" cart.
 */
class SkuFragment(private val type: Int = 0) : Fragment() {

    /** Told when a sku count changes while the skus share one price. */
    interface EqualPriceListener {
        fun onSkuCountChange()
    }

    private var totalMoneyCallBack: TotalMoneyCallBack? = null
    private var cartDialog: CartDialogFragment? = null
    private var skuTotalTv: TextView? = null
    private var itemVO: DetailItemVO? = null
    private val skuViews = ArrayList<DetailSkuItemView>()

    fun setTotalMoneyCallBack(totalMoneyCallBack: TotalMoneyCallBack) {
        this.totalMoneyCallBack = totalMoneyCallBack
    }

    fun setParentFragment(cartDialog: CartDialogFragment) {
        this.cartDialog = cartDialog
    }

    fun setSkuTotalTv(skuTotalTv: TextView) {
        this.skuTotalTv = skuTotalTv
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sku, container, false)
        val args = arguments ?: Bundle()
        itemVO = Gson().fromJson(args.getString("skuItemVoInfo", "{}"), DetailItemVO::class.java)
        val skus = JSON.parseArray(args.getString(if (type == 1) "skuBInParam" else "skuInParam", "[]"), DetailSkuVO::class.java)
        val minimum = itemVO?.mininum?.toIntOrNull() ?: 0
        val layout = view.findViewById<LinearLayout>(R.id.sku_layout)
        for (sku in skus.orEmpty()) {
            val itemView = DetailSkuItemView(requireContext())
            itemView.setType(type)
            itemView.setSupportMix(itemVO?.mix == true)
            itemView.fillData(sku, minimum, MzdkApplication.getInstance().vipLevel)
            itemView.setNumberChangeListener { updateTotalTv() }
            layout.addView(itemView)
            skuViews.add(itemView)
        }
        view.findViewById<View>(R.id.empty_view).visibility = if (skuViews.isEmpty()) View.VISIBLE else View.GONE
        return view
    }

    /** Writes "共N件，总额：¥X" into the dialog and reports the total. */
    fun updateTotalTv() {
        var count = 0
        var money = 0.0
        for (itemView in skuViews) {
            count += itemView.inputNumber
            money += itemView.calcuteMoney()
        }
        skuTotalTv?.text = Html.fromHtml("共<font color='#ef2635'>" + count + "</font>件，总额：<font color='#ef2635'>¥" + Utils.formatMoney(money) + "</font>")
        totalMoneyCallBack?.onMoneyChange(money)
    }

    /** Hands the chosen skus to the dialog's confirm listener; nothing is sent while a count is invalid or all are 0. */
    fun addToCart() {
        val skuList = ArrayList<Sku>()
        for (itemView in skuViews) {
            if (itemView.inputNumber <= 0) continue
            if (!itemView.checkLegal(false)) return
            skuList.add(Sku(itemView.inputNumber, itemView.isBox, itemView.skuId))
        }
        if (skuList.isEmpty()) {
            Utils.showToast("请选择商品数量")
            return
        }
        cartDialog?.getmOnConfirmClickListener()?.invoke(ItemReq(itemVO?.id ?: "", skuList), type == 1)
    }

    companion object {
        /** The sku list as the JSON text the fragment reads from its arguments. */
        @JvmStatic
        fun buildInParam(skuList: JSONArray?): String = skuList?.toString() ?: "[]"
    }
}
