/*
 * Binds one order line item per row: image, name, spec, prices, status and up to two type tags.
 * Views are switched on or off by the item's status text, type and refund flag. The row's buttons
 * lead to different flows depending on whether the context is an OrdersDetailActivity: a receipt
 * dialog, a balance payment through that activity's PayWeiKuan, package contents, goods detail,
 * and a two-step refund popup chain ending in OrderRefundConfirmActivity. action_receive gets its
 * listener twice, so the later assignment wins.
 */
package com.alnolio.app.order

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.setPrice
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.bean.OrderSkuBean
import com.alnolio.app.dialog.OrderRefundReasonPop
import com.alnolio.app.dialog.OrderRefundSelectTypePop

/**
 * An isRefundApply equal to 1 turns the aftermarket button into the refund popups. Any other value
 * clicks the host screen's tv_kefu view instead. id is passed unchanged to
 * OrderRefundConfirmActivity.open.
 */
class OrderSkuAdapter(
    private val context: Context,
    private val isRefundApply: Int,
    data: MutableList<OrderSkuBean>,
    private val id: String
) :
    BaseAdapter<OrderSkuBean>(R.layout.item_order_list_sku, data) {

    fun setType(orderType: String) {
        this.type = orderType
        Runtime.getRuntime()
    }

    private var type: String? = null
    private var refundCallback: ((OrderSkuBean) -> Unit)? = null
    fun setRefundCallback(refundCallback: (OrderSkuBean) -> Unit) {
        this.refundCallback = refundCallback
    }

    override fun onBindViewHolder(helper: BaseViewHolder, item: OrderSkuBean) {
        // Only Y or y enables the aftermarket button; null or any other string disables it.
        val isShowRefundBtn = item.isShowRefundBtn != null && (item.isShowRefundBtn == "Y" || item.isShowRefundBtn == "y")
        helper
            .setImageUrl(R.id.item_goods_img, item.skuPic)
            .setText(R.id.item_goods_state, item.statusDescription)
            .setText(R.id.item_goods_num, "x" + item.skuCount)
            .setGone(
                R.id.item_goods_pay_money,
                item.statusDescription != "待审核" && item.statusDescription != "线下打款财审失败",
            )
            .setGone(R.id.action_receive, item.statusDescription == "待付尾款")
            .setGone(
                R.id.item_goods_state,
                item.statusDescription != "待审核" && item.statusDescription != "线下打款财审失败",
            )
            .setGone(R.id.action_aftermarket, isShowRefundBtn)
        helper.getView<TextView>(R.id.tv_spec).text = item.specification
        helper.getView<TextView>(R.id.item_goods_price).setPrice(item.price)

        helper.getView<TextView>(R.id.item_goods_pay_money).setPrice(item.payPrice)

        // Equal pay and total prices pass false for the original-total view. Otherwise that view
        // gets true and shows totalPrice with the strike-through flag added to its paint.
        if (item.payPrice == item.totalPrice) {
            helper.setGone(R.id.item_goods_total_money_original, false)
        } else {
            helper.setGone(R.id.item_goods_total_money_original, true)
            helper.getView<TextView>(R.id.item_goods_total_money_original).setPrice(item.totalPrice)
            helper.getView<TextView>(R.id.item_goods_total_money_original).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }

        }
        helper.getView<TextView>(R.id.item_goods_amount2).setPrice(item.payPrice)


        helper.setVisible(R.id.tv_check_package, item.type == "PACKAGE")
        // 处理标签显示逻辑
        val tagList = item.typeList
        // A null typeList counts as zero tags. For example, one tag shows tvOrderTag1 with its
        // text and hides tvOrderTag2, whose text is left unset.
        val tagCount = tagList?.size ?: 0
        helper.setVisible(
            R.id.tvOrderTag1,
            tagCount != 0 && tagList?.elementAt(0) != null
        )
        helper.setVisible(
            R.id.tvOrderTag2,
            tagCount > 1 && tagList?.elementAt(1) != null
        )
        // 设置标签内容
        if (tagCount > 0) {
            helper.setText(R.id.tvOrderTag1, tagList?.elementAt(0))
        }
        if (tagCount > 1) {
            helper.setText(R.id.tvOrderTag2, tagList?.elementAt(1))
        }
        helper.getView<TextView>(R.id.action_receive).setOnClickListener {
            if (context is OrdersDetailActivity) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle("收货提示")
                builder.setMessage("确认收货？")
                builder.setPositiveButton("确认") { p0, p1 ->
                }
                builder.setNegativeButton("取消", null)
                builder.show()
            }
        }
        helper.getView<TextView>(R.id.tv_check_package).setOnClickListener {
            PopPackageList.show(item.childSkuList)
        }
        // This runs after the action_receive listener set above. For this status it replaces the
        // receipt dialog with the balance-payment handler and changes the button text. Outside
        // OrdersDetailActivity both the text and the earlier listener are left as they were.
        if (item.statusDescription == "待付尾款") {
            if (context is OrdersDetailActivity) {
                helper.setText(R.id.action_receive, "去付尾款")
                helper.getView<View>(R.id.action_receive).setOnClickListener {
                    (context as OrdersDetailActivity).PayWeiKuan(
                        item.purchaseSubOrderNum,
                        "reserve",
                        true
                    )
                }
            }

        }
        helper.getView<View>(R.id.rootview).setOnClickListener {
            // PACKAGE rows ignore the root tap; their contents are reached through
            // tv_check_package instead.
            if (item.type != "PACKAGE") {
                GoodsDetailActivity.open(
                    this.mContext,
                    item.jumpLinkParam
                )
                // close this page shortly after opening the goods detail
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // A non-Activity context makes the cast yield null. So only an Activity
                        // context is finished, 200 ms after the detail screen was opened.
                        val activity = context as? Activity
                        activity?.finish()
                    },
                    200,
                )
            }

        }
        helper.getView<TextView>(R.id.action_aftermarket).setOnClickListener {
            // The select-type popup yields the bean and a refund type, which seeds the reason
            // popup. Its two types and reason, together with this adapter's id, open the
            // confirmation screen.
            if (isRefundApply==1 ) {
                XPopup.Builder(context)
                    .asCustom(
                        OrderRefundSelectTypePop(
                            context,
                            item
                        ) { orderSkuBean, type ->
                            XPopup.Builder(context)
                                .asCustom(
                                    OrderRefundReasonPop(context, type) { type1, type2, reason ->
                                        OrderRefundConfirmActivity.open(
                                            context,
                                            orderSkuBean.purchaseSubOrderId,
                                            type1,
                                            type2,
                                            reason,
                                            id
                                        )
                                    },
                                )
                                .show()
                        },
                    )
                    .show()
            } else {
                   // Hands off to the host screen's tv_kefu view by simulating a click. If that
                   // view is absent, the call is skipped.
                   if (context is OrdersDetailActivity){
                       context.findViewById<View>(R.id.tv_kefu)?.performClick()
                   }
            }}
       helper.getView<TextView>(R.id.item_goods_name).text = item.spuTitle


    }
}
