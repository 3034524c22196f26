/*
 * Binds the single order item on the detail screen. It hides the parcel index label and divider,
 * then fills the item's inner list with an OrderSkuAdapter built from the order's sub-orders and
 * id. The activity's isRefundApply is read at bind time, so it has to be set before new data is
 * bound.
 */
package com.alnolio.app.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.isShow
import com.alnolio.app.R
import com.alnolio.app.bean.OrdersDetailBean

class OrderParcelAdapter(private val activity: OrdersDetailActivity) :
    BaseAdapter<OrdersDetailBean>(R.layout.item_order_parcel) {
    override fun onBindViewHolder(helper: BaseViewHolder, parcel: OrdersDetailBean) {
        val text: TextView = helper.getView<TextView>(R.id.parcel_index)
        text.isShow(false)
        val divider: View = helper.getView<View>(R.id.parcel_divider)
        divider.isShow(false)
        val skuRecycler: RecyclerView = helper.getView<RecyclerView>(R.id.sku_recycler)
        skuRecycler.bindAdapter(OrderSkuAdapter(activity,  activity.isRefundApply, parcel.subOrderList,parcel.id))
    }
}
