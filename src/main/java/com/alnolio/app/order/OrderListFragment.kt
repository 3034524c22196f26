/*
 * Shows a paged, pull-to-refresh list of orders filtered by the order kind and status tab passed
 * in through arguments, and by an optional search key. The base class drives paging:
 * netWorkRequest sends the current page, status code, kind and key, and the rows that come back
 * are bound by an adapter built in initAdapter. Store orders get a compact card that opens a goods
 * popup, while other orders get a full card with pay, confirm-receipt, rebuy, delete and cancel
 * actions. A zero total is paid with points after a password prompt; any other total is checked by
 * the server, then the payable data is fetched and handed to the payment screen as intent extras.
 * Delete, cancel and confirm-receipt reload the list afterwards.
 */
package com.alnolio.app.order

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.setImageUrl
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.alnolio.app.R
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.Goods
import com.alnolio.app.bean.OrderListBean
import com.alnolio.app.bean.UNPayDataBean
import com.alnolio.app.bean.req.OrderListReq
import com.alnolio.app.bean.req.UNPayReq
import com.alnolio.app.dialog.OfflineStoreGoodsPop
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.fragment.BaseCommonRefreshFragmentOldV1
import com.alnolio.app.mall.data.api.getOrderApi
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.IntegralPayRepBean
import com.alnolio.app.pay.PayPatternActivity
import com.alnolio.app.service.feature.sheep.ConfirmPop
import com.alnolio.app.util.Utils

/**
 * Rows are OrderListBean items; paging state such as mPage, the refresh view and the empty view is
 * held by the base class and filled in here.
 */
class OrderListFragment : BaseCommonRefreshFragmentOldV1<OrderListBean>() {
    /**
     * Falls back to an empty string when the argument is missing, so the "reserve" checks below
     * are simply false.
     */
    private val orderType: String by lazy { arguments?.getString("extra_order_type") ?: "" }
    /**
     * Null when the argument is missing or is not an OrderType, in which case status resolves to
     * "all".
     */
    private val type by lazy { arguments?.getSerializable("order_type") as? OrderType }
    /**
     * Kept across refreshes and page loads, so every later request stays filtered until doSearch
     * is called again.
     */
    private var searchKey = ""
    fun doSearch(key: String) {
        searchKey = key
        onRefresh()
    }

    fun refresh() {
        onRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()

        // requireView throws if the view hierarchy is not created yet, so this must run after
        // onCreateView; the base class's fields are assigned only after its own initAdapter.
        mRefreshRecyclerView = requireView().findViewById(R.id.refresh)
        mEmptyView = requireView().findViewById(R.id.empty)
        emptyText = Utils.getString(R.string.order_no_data)

        mRefreshRecyclerAdapter =
            object : BaseAdapter<OrderListBean>(R.layout.item_order_list) {
                override fun onBindViewHolder(helper: BaseViewHolder, item: OrderListBean) {
                    if ("STORE" == item.type) { //门店订单以门店为单位显示
                        helper.getView<View>(R.id.ll_online).gone()
                        helper.getView<View>(R.id.cc_offline).visible()
                        // The last accepted click time is stored in a view tag. Example: accepted
                        // at 1000 ms, a tap at 1700 ms is ignored (700 ≤ 800), and a tap at 1900
                        // ms is accepted and resets the tag. Ignored taps leave the tag unchanged,
                        // so the window always counts from the last accepted tap.
                        helper.convertView.setOnClickListener { view ->
                            // 800ms 内忽略重复点击
                            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                            val now = System.currentTimeMillis()
                            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                            OfflineStoreGoodsPop.show(requireContext(), item.goodsList)
                        }
                        helper.getView<TextView>(R.id.tv_offline_total_money).text = singlePrice("¥${item.totalPrice}")
                        helper.setText(R.id.tv_store, item.storeInfoSubVO?.storeName ?: "")
                            .setText(R.id.tv_offline_time, item.orderCreateTime)
                            .setText(R.id.tv_offline_order_status, item.statusDescription)
                    } else {
                        helper.getView<View>(R.id.ll_online).visible()
                        helper.getView<View>(R.id.cc_offline).gone()
                        // Uses the same 800 ms tag check as the store card; the detail screen gets
                        // the order id and the tab's OrderType, which may be null.
                        helper.convertView.setOnClickListener { view ->
                            // 800ms 内忽略重复点击
                            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                            val now = System.currentTimeMillis()
                            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                            val intent =
                                Intent(activity, OrdersDetailActivity::class.java)
                            intent.putExtra("orderNum", item.id)
                            intent.putExtra("order_type", type)
                            startActivity(intent)
                        }
                        // Matches the exact status description text, so any other wording gives
                        // false.
                        val canFukuan = item.statusDescription == "待审核"
                        helper.setGone(R.id.action_fukuan, !canFukuan)

                        helper.getView<TextView>(R.id.action_fukuan).setOnClickListener {
                            // Any non-negative total passes, and so does a LOCKED order with a
                            // negative total; a negative total on any other status does nothing.
                            if (item.totalPrice.toDouble() >= 0 || "LOCKED" == item.status) {
                                // The status and batch number of the order being paid are stored
                                // on the fragment before either payment path starts.
                                requestingOrderStatus = item.status
                                payingOrderNum = item.purchaseBatchOrderNum
                                // Only the exact text "0.00" takes the points path; a total
                                // written as "0" or "0.0" goes through the server check instead.
                                if ("0.00" == item.totalPrice) {
                                    requireActivity().showPasswordPay { pwd ->
                                        if (pwd != null) {
                                            // The result screen opens only after the points
                                            // payment succeeds, and a cancelled password prompt
                                            // (null) does nothing.
                                            integralPay(pwd, item) {
                                                PayResultNewActivity.open(
                                                    requireActivity(),
                                                    it.dealNum,
                                                    it.batchOrderNum
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The server validates the order first, and doPay runs only on
                                    // success, so a rejected order shows the error and never
                                    // reaches the payment screen.
                                    launchRequest(lifecycleScope, {
                                            getApiService().checkOrder(
                                                mapOf(
                                                    "orderNum" to item.purchaseBatchOrderNum
                                                )
                                            )
                                        }
                                    ) {
                                        onSuccess {
                                            doPay(item.purchaseBatchOrderNum)
                                        }
                                        onError {
                                            toast(it.errorMsg)
                                        }
                                    }
                                }
                            }
                        }

                        // Both the order and at least one of its goods must be UNRECEIVED; an
                        // order with an empty goods list never qualifies.
                        val showGet =
                            item.status == "UNRECEIVED" && item.goodsList.any {
                                it.status == "UNRECEIVED"
                            }
                        helper.setGone(R.id.cl_wait_geted, showGet)
                        helper.getView<TextView>(R.id.action_geted).setOnClickListener {
                            val builder = AlertDialog.Builder(this@OrderListFragment.context)
                            builder.setTitle("收货提示")
                            builder.setMessage("确认收货？")
                            builder.setPositiveButton("确认") { _, _ ->
                                confirmShouhuo(
                                    item.goodsList.filter { it.status == "UNRECEIVED" }
                                        .map { it.purchaseSubOrderId }, item.id
                                )
                            }
                            builder.setNegativeButton("取消", null)
                            builder.show()
                        }

                        helper.setGone(R.id.action_wuliu, false)

                        helper.getView<TextView>(R.id.action_rebuy).setOnClickListener {
                            // On success this only shows a toast; the list is not reloaded because
                            // the order itself does not change.
                            launchRequest(this@OrderListFragment, {getApiService().orderRebuy(mapOf("id" to item.purchaseBatchOrderNum))}) {
                                onSuccess {
                                    toast("已加入购物车")
                                }
                                onError {
                                    toast(it.errorMsg)
                                }
                            }
                        }

                        helper.getView<TextView>(R.id.action_del).setOnClickListener {
                            val pop = ConfirmPop(
                                requireContext(),
                                "删除提示",
                                "确认删除订单？",
                            ) {
                                // Runs only after the user confirms in the popup, and a successful
                                // delete reloads the list so the row disappears.
                                launchRequest(lifecycleScope, {
                                        getApiService().delOrder(
                                            mapOf(
                                                "id" to item.purchaseBatchOrderNum
                                            )
                                        )
                                    }
                                ) {
                                    onSuccess {
                                        toast("删除成功")
                                        onRefresh()
                                    }
                                    onError {
                                        toast(it.errorMsg)
                                    }
                                }
                            }
                            XPopup.Builder(requireContext()).asCustom(pop).show()
                        }

                        helper.getView<TextView>(R.id.action_cancel).setOnClickListener {
                            val pop = ConfirmPop(
                                requireContext(),
                                "提示",
                                "确认取消订单？",
                            ) {
                                // The cancel call sends item.id as the batch id, while delete and
                                // rebuy send purchaseBatchOrderNum. The list is reloaded on
                                // failure as well as success.
                                launchRequest(
                                    this@OrderListFragment, {
                                        getOrderApi().cancelOrder(
                                            mapOf(
                                                "batchOrderId" to item.id
                                            )
                                        )
                                    }
                                ) {
                                    onSuccess {
                                        toast("取消订单成功")
                                        onRefresh()
                                    }
                                    onError {
                                        toast(it.errorMsg)
                                        onRefresh()
                                    }
                                }
                            }
                            XPopup.Builder(requireContext()).asCustom(pop).show()
                        }

                        // UNPAYED and CANCELED orders get the amount-due label; every other status
                        // gets the amount-paid label.
                        val mTotal: String =
                            if (item.status == "UNPAYED" || item.status == "CANCELED") {
                                "应付款"
                            } else {
                                "实付款"
                            }

                        helper.setText(R.id.tv_suppliers, item.orderCreateTime).setText(
                            R.id.order_time,
                            item.orderCreateTime
                        )
                            .setText(R.id.header_order_time, item.orderCreateTime)
                            .setText(R.id.order_total, mTotal)
                            .setVisible(R.id.order_status, orderType != "reserve")
                            .setVisible(
                                R.id.header_order_time,
                                orderType == "reserve"
                            )
                            .setText(R.id.order_status, item.statusDescription)
                            .setText(R.id.tv_trans_fee, "含交易手续费￥ ${item.transactionFees}")
                        helper.getView<TextView>(R.id.order_total_money).text =
                            singlePrice("¥${item.totalPrice}")
                        val waitPayView = helper.getView<View>(R.id.cl_wait_pay)
                        // The flag is false for UNPAYED, LOCKED, CHECKFINISH and OFFLINEREJECTED,
                        // and the view is shown with its negation. Example: LOCKED gives false, so
                        // the wait-pay area is shown; UNRECEIVED gives true, so it is hidden.
                        val wait_pay_style =
                            !(item.status == "UNPAYED" || item.status == "LOCKED" ||item.status == "CHECKFINISH" ||item.status == "OFFLINEREJECTED")//待付款
                        waitPayView.isShow(!wait_pay_style)

                        val cancelView = helper.getView<View>(R.id.cl_order_cancel)
                        val cancel_style = (item.status == "CANCELED") //已取消
                        cancelView.isShow(cancel_style)
                        // A new goods adapter and layout manager are created each time a row is
                        // bound; the inner item parameter shadows the order item.
                        var goodsAdapter =
                            object : BaseAdapter<Goods>(R.layout.item_order_goods) {
                                override fun onBindViewHolder(
                                    helper: BaseViewHolder,
                                    item: Goods
                                ) {
                                    // A null picture skips the image call; otherwise a 300 by 300
                                    // thumbnail link is derived from it.
                                    item.skuPic?.let {
                                        helper.setImageUrl(
                                            R.id.iv_good,
                                            RemoteImageLinkThumbnailUtil.generateThumbnail(
                                                it,
                                                300,
                                                300
                                            )
                                        )
                                    }
                                    // Reserve orders show each good's status and the first price
                                    // field; other kinds hide the status and show the second price
                                    // field. Both price fields are filled with the same price.
                                    helper.setVisible(R.id.item_goods_state, orderType == "reserve")
                                        .setVisible(R.id.good_total_price2, orderType != "reserve")
                                        .setVisible(R.id.good_total_price, orderType == "reserve")
                                        .setText(
                                            R.id.item_goods_state,
                                            "${item.statusDescription}"
                                        ) //商品状态
                                        .setText(R.id.good_item_count, "x" + item.skuCount)
                                    helper.getView<TextView>(R.id.good_total_price)
                                        .setPrice(item.price)
                                    helper.getView<TextView>(R.id.good_total_price2)
                                        .setPrice(item.price)
                                    helper.getView<TextView>(R.id.good_item_price).text =
                                        item.specification
                                    helper.getView<TextView>(R.id.item_good_name).text =
                                        item.spuTitle
                                }
                            }

                        val rv_goods = helper.getView<RecyclerView>(R.id.rv_goods)
                        rv_goods.layoutManager = LinearLayoutManager(activity)
                        rv_goods.adapter = goodsAdapter
                        // Touches on the nested list are passed to the row's own view, so tapping
                        // the goods area can reach the row's click handler that opens the order
                        // detail.
                        rv_goods.setOnTouchListener { _, event ->
                            helper.convertView.onTouchEvent(
                                event
                            )
                        }
                        goodsAdapter.setNewData(item.goodsList)
                    }
                }
            }
    }

    override fun netWorkRequest() {
        // The status code comes from the current tab. An error toasts and ends the refresh
        // animation, completion also closes the progress dialog, and each response is passed to
        // the base class's bindResponseData.
        NalaApi.orderList(OrderListReq(mPage, status, orderType, searchKey)).dispatchDefault()
            .subscribeNext({ error ->
                toast(error.message)
                mRefreshRecyclerView!!.refreshComplete()
                isPullRefresh = false
            }, {
                stopProgressDialog()
                isPullRefresh = false
                mRefreshRecyclerView!!.refreshComplete()
            }, {
                bindResponseData(it)
            })
    }

    /**
     * Maps the tab type to the server's status code. Example: DAIFA gives "2" and RECEIVED gives
     * "5"; there is no "4", and a null or unlisted type gives "all".
     */
    private val status: String
        get() {
            var status = "all"
            if (type == OrderType.WAIT_CHECK) {
                status = "0"
            } else if (type == OrderType.DAIFU) {
                status = "1"
            } else if (type == OrderType.DAIFA) {
                status = "2"
            } else if (type == OrderType.DAISHOU) {
                status = "3"
            } else if (type == OrderType.RECEIVED) {
                status = "5"
            }
            return status
        }

    /**
     * The orderType parameter hides the fragment's own orderType field, so the caller's value
     * decides the reserve handling below.
     */
    protected fun bindPayResponseData(
        bean: UNPayDataBean,
        orderType: String,
        isReserveOrderTail: Boolean
    ) {
        val payMoney = bean.payMoney
        val orderNum = bean.orderNum
        val orderId = bean.orderId
        val intent =
            Intent(activity, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)
        intent.putExtra("order_type", orderType)
        intent.putExtra("isReserveOrderTail", isReserveOrderTail)
        intent.putExtra("itemPrice", bean.itemPrice)
        intent.putExtra("freight", bean.postagePrice)
        intent.putExtra("transactionFees", bean.transactionFees)
        // Only reserve orders get payInParamString, 2 for the tail payment and 1 otherwise; normal
        // orders get no such extra.
        if (orderType == "reserve") {
            if (isReserveOrderTail) {
                intent.putExtra("payInParamString", 2)
            } else {
                intent.putExtra("payInParamString", 1)
            }
        }
        // The supported channels are added by Utils.putPayChannel, and from here on the intent it
        // returns is the one that gets extras and is started.
        val intent2 = Utils.putPayChannel(
            intent, bean.supportChannels
        )
        // Offline account data is passed as a fastjson string, and each key is added only when its
        // object is non-null.
        if (bean.outLineAccount != null) {
            intent2.putExtra("extraOutLineAccount", JSONObject.toJSONString(bean.outLineAccount))
        }
        if (bean.showOutlinePayInfo != null) {
            intent2.putExtra(
                "extraOutLineClientAccount",
                JSONObject.toJSONString(bean.showOutlinePayInfo)
            )
        }
        startActivity(intent2)
    }

    //前往去付款
    private fun doPay(
        orderNum: String
    ) {
        // The progress dialog is opened here and closed in both the error and completion handlers.
        startProgressDialog()
        val req = UNPayReq(orderNum, "android", "normal", false)
        val observable = NalaApi.unPayData(req).dispatchDefault()
        observable.subscribeNext({ error ->
            mRefreshRecyclerView!!.refreshComplete()
            Utils.showToast(error.message)
            stopProgressDialog()
        }, {
            stopProgressDialog()
        }, {
            // The response goes to bindPayResponseData as a normal, non-tail order, which then
            // opens the payment screen.
            bindPayResponseData(it, "normal", false)
        })
    }

    //尾款
    private fun prePay(orderNum: String) {
        startProgressDialog()
        val req = UNPayReq(orderNum, "android", "reserve", false)
        val observable = NalaApi.unPayData(req).dispatchDefault()
        observable.subscribeNext({ error ->
            Utils.showToast(error.message)
            stopProgressDialog()
        }, {
            stopProgressDialog()
        }, {
            bindPayResponseData(it, "reserve", false)
        })
    }

    // 确认收货
    private fun confirmShouhuo(
        skuIds: List<String>,
        batchOrderId: String,
    ) {
        // A failure shows the error message and reloads the list; success shows the confirmation
        // toast and reloads the list.
        val req = OrderReceiveRequestBean(skuIds, batchOrderId)
        // Both handlers call refresh, so the list reloads whether receipt is confirmed or
        // rejected.
        NalaApi.orderReceive(req).dispatchTotal()
            .subscribeNext({
                toast(it.message)
                refresh()
            }, {
            },{
                toast(R.string.order_confirm_shouhou_success)
                refresh()
            })
    }


    private var payingOrderNum: String? = null
    private var requestingOrderStatus: String? = null
    companion object {
        /**
         * The argument keys must match the lazy reads of orderType and type above; an OrderType is
         * needed because it decides the status code.
         */
        fun newInstance(orderType: String, type: OrderType): OrderListFragment {
            val fragment = OrderListFragment()
            val b = Bundle()
            b.putString("extra_order_type", orderType)
            b.putSerializable("order_type", type)
            fragment.arguments = b
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    /**
     * The request always uses the INTEGRAL_EXCHANGE channel with the order's total and batch
     * number; a null integral is sent as "0".
     */
    private fun integralPay(pwd: String, item: OrderListBean, block: (IntegralPayRepBean)->Unit) {
        val req = mapOf(
            "channel" to "INTEGRAL_EXCHANGE", "orderNum" to item.purchaseBatchOrderNum,
            "payMoney" to item.totalPrice, "bizCode" to "ORDER", "payBanks" to "",
            "banksNum" to "", "orderType" to "normal", "isReserveOrderTail" to false,
            "openId" to "", "code" to "", "integral" to (item.integral ?: "0")
        )
        // The password is sent only when the integral value is above zero. Example: "20" sends
        // pwd, while null or "0" sends an empty string. Errors toast and print the stack trace,
        // and block runs only on a successful response.
        NalaApi.integralPay(if(item.integral?.toInt() ?: 0>0)pwd else "",req).dispatchDefault().subscribeNext({
            Utils.showToast(it.message)
            it.printStackTrace()
        }, {

        }, {
            block(it)})
    }

}
