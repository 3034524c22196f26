/*
 * Shows a paged list of refund records inside a refreshable list screen supplied by
 * BaseCommonRefreshFragmentOldV1. initAdapter hands the layout's list and empty views to the base
 * class and defines how each record is drawn. netWorkRequest fetches page mPage and passes the
 * result to bindResponseData, bindEmpty or bindError. Tapping a visible row opens the refund
 * detail screen for that record's refundId.
 */
package com.alnolio.app.home.my.serv

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.network.api.commenreq.launchRequest
import com.alnolio.app.R
import com.alnolio.app.fragment.BaseCommonRefreshFragmentOldV1
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.RefundDate
import com.alnolio.app.order.OrderRefundDetailActivity
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.EmptyView

class OrderTuikuanFragment : BaseCommonRefreshFragmentOldV1<RefundDate>() {
    /**
     * The views are looked up in requireView(), so empty and refresh can only be read after the view
     * exists; earlier access throws IllegalStateException.
     */
    private val binding by lazy {
        requireView()
    }

    /**
     * Each access to empty or refresh runs findViewById again; only the root view is cached.
     */
    private val empty: EmptyView
        get() = binding.findViewById(R.id.empty)
    private val refresh: RefreshRecyclerView
        get() = binding.findViewById(R.id.refresh)

    override fun initAdapter() {
        // Reads refresh and empty, so this must run only after the fragment's view exists.
        mRefreshRecyclerView = refresh
        mEmptyView =empty
        emptyText = Utils.getString(R.string.order_no_data)


        mRefreshRecyclerAdapter = object : BaseAdapter<RefundDate>(R.layout.item_order_tuikuan) {

            override fun onBindViewHolder(helper: BaseViewHolder, item: RefundDate) {
                // Any value other than "N", null included, shows the card. For "N" the whole card
                // is hidden instead.
                if (item.isOrderRefund!="N"){
                    val ctl = helper.getView<ConstraintLayout>(R.id.cc_order)
                    ctl.visibility= View.VISIBLE
                    val teatstatus=helper.getView<TextView>(R.id.tv_statue)
                    val goodrecommend = helper.getView<ImageView>(R.id.iv_good)
                    val tvMoney=helper.getView<TextView>(R.id.tv_money)
                    val tvrefundmoney=helper.getView<TextView>(R.id.tv_refund_money)
                    GlideUtils.loadRoundCornerImage(
                        mContext,
                        item.skuPic,
                        goodrecommend,
                        8
                    )
                    // Every branch sets the colour, the status text and the refund-money
                    // visibility, so a recycled row keeps nothing from its previous item. Only
                    // "售后完成" shows the refund-money line; unknown statuses show their own text in
                    // red.
                    when(item.refundStatusDesc){
                        "审批中"->{
                            teatstatus?.setTextColor(mContext.resources.getColor(R.color.text_red))
                            teatstatus.text="审批中"
                            tvrefundmoney?.visibility=View.GONE
                        }
                        "售后完成"->{
                            teatstatus?.setTextColor(mContext.resources.getColor(R.color.text_gray))
                            teatstatus.text="售后完成"
                            tvrefundmoney?.visibility=View.VISIBLE
                            tvrefundmoney.text="退款成功 ¥${item.refundMoney}"
                        }
                        "审批拒绝"->{
                            teatstatus?.setTextColor(mContext.resources.getColor(R.color.text_red))
                            teatstatus.text="审批拒绝"
                            tvrefundmoney?.visibility=View.GONE
                        }
                        else->{
                            teatstatus?.setTextColor(mContext.resources.getColor(R.color.text_red))
                            teatstatus.text=item.refundStatusDesc
                            tvrefundmoney?.visibility=View.GONE
                        }
                    }

                    // A null refundMoney becomes "¥0.00" before singlePrice formats it.
                    tvMoney?.text= "¥${item.refundMoney?:"0.00"}".singlePrice()
                    helper.setText(R.id.tv_time, item.refundCreateTime)
                        .setText(R.id.item_good_name, item.itemName)
                        .setText(R.id.tv_spec, item.specification)
                        .setText(R.id.tv_count, "x${item.refundCount?:"0"}")
                        .setText(R.id.tv_refund_type,item.refundCauseDesc)
                    helper.convertView.setOnClickListener {
                        OrderRefundDetailActivity.open(requireActivity(),item.refundId)
                    }

                } else {
                    // The listener is cleared because rows are reused, so a hidden row would
                    // otherwise still open the previous item's refund.
                    helper.getView<ConstraintLayout>(R.id.cc_order).visibility = View.GONE
                    helper.convertView.setOnClickListener(null)
                }
            }
        }
    }
    /**
     * Public way for other code to reload the list through the base class's onRefresh.
     */
    fun refresh() {
        onRefresh()
    }

    override fun netWorkRequest() {
       launchRequest({ NalaApi.getOrderRefundListV2(mPage) }) {
            onSuccess { data ->
                if (data == null) bindEmpty()
                data?.let {
                    bindResponseData(it)
                    if (isPullRefresh) isPullRefresh = false
                }
            }
            onError {
                // Every failure is reported through bindError with the same fixed text.
                bindError("error")
            }
        }
    }

    private fun cancelFreightRefund(id:String) {
        val refundID=id
        Log.e("wuuuuuuuuuuu","refundID=${refundID}  ")

        NalaApi.cancelOrderRefund(
            mapOf("refundId" to refundID)
        ).dispatchTotal().subscribeNext {
            netWorkRequest()
        }
    }

    /**
     * This layout must contain views with the ids empty and refresh, because the getters above
     * look them up by those ids.
     */
    override fun getLayoutId(): Int = R.layout.fragment_order_tuikuan
    override fun startProgressDialog() {
    }

}
