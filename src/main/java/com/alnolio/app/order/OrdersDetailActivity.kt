/*
 * Shows one order's details and the actions its status allows. initData fetches the order named by
 * the orderNum extra and hands it to bindOrderView. bindOrderView rebinds every click handler
 * through initOnclick, fills the views, labels the two action buttons from statusDescription, and
 * starts or clears the closing countdown. The action buttons dispatch on their current label text,
 * so the labels in bindOrderView must match the cases in initOnclick. Payment goes through
 * unPayData and bindPayResponseData into PayPatternActivity, or through integralPay when nothing
 * is due in money.
 */
package com.alnolio.app.order


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.activity.BaseActivityKt
import com.melrovan.commonlib.dialog.CustomProgressDialog
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.utis.CopyLinkTextHelper
import com.melrovan.commonlib.utis.hidePhone
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.isZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.R
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.AddressData
import com.alnolio.app.bean.OrdersDetailBean
import com.alnolio.app.bean.UNPayDataBean
import com.alnolio.app.bean.req.UNPayReq
import com.alnolio.app.databinding.ActivityOrdersDetailBinding
import com.alnolio.app.dialog.CouponMultiGoodsPop
import com.alnolio.app.dialog.ParcelDialog
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.IntegralPayRepBean
import com.alnolio.app.msg.util.XLog
import com.alnolio.app.mall.data.api.getOrderApi
import com.alnolio.app.pay.PayPatternActivity
import com.alnolio.app.service.feature.sheep.ConfirmPop
import com.alnolio.app.usr.model.data.UserCache
import com.alnolio.app.util.DataCache
import com.alnolio.app.util.DateUtils
import com.alnolio.app.util.Utils
import java.math.BigDecimal

/**
 * 描述 : 订单详情
 */
@Route(path = AppPath.ACTIVITY_ORDERDETAIL)
class OrdersDetailActivity : BaseActivityKt() {
    /**
     * Set to true by AddressPickClickListener just before it opens the address list, so the
     * onResume that follows the pick does not reload the order over the pending update. It is
     * cleared only in the address-update request's onError and onComplete callbacks.
     */
    var skipRefresh = false


    /**
     * Assigned from orderType on every bind; being lateinit, reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var type:String

    /**
     * Holds the one running countdown. bindOrderView cancels it before it may start another, and
     * onDestroy cancels it too.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * A Lazy object rather than a delegate, so callers go through value; the dialog is built on
     * the first start or stop call.
     */
    private val mProgressDialog = lazy {
        CustomProgressDialog(this)
    }


    /**
     * Read once from the launching intent, for example as set by open; if it is null, initData
     * sends an empty orderId.
     */
    private val mOrderNumStr by lazy {
        intent.getStringExtra("orderNum")
    }

    /**
     * Stays at -1 until the first bind. It is then copied from the order, and OrderParcelAdapter
     * passes it to every OrderSkuAdapter it creates.
     */
    var isRefundApply = -1
    private val mAdapter by lazy {
        OrderParcelAdapter(this)
    }

    /**
     * Set only by initData. The address update sends its id, or an empty string if no order has
     * loaded yet.
     */
    private var orderDetailBean: OrdersDetailBean? = null
    /**
     * Registered in a property initializer so registration happens while the activity is being
     * constructed, as the result API requires. On RESULT_OK the chosen address is read from
     * DataCache under "addressResult", not from the result intent. If nothing is cached there,
     * nothing happens. The !! on the address id throws if the cached address has no id. A
     * successful update rebinds the screen straight from the returned order.
     */
    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val addressData = DataCache.newInstance().get("addressResult") as AddressData?
            addressData?.let { addressData ->
                val selectedAddressId = addressData.id
                showLoading()
                NalaApi.updateOrderAddress(
                        orderDetailBean?.id ?: "",
                        selectedAddressId!!
                )
                    .dispatchDefault()
                    .subscribeNext(
                    onError = {
                        hideLoading()
                        it.message.toast()
                        skipRefresh = false
                    },
                    onComplete = {
                        hideLoading()
                        skipRefresh = false
                    },
                    onNext = {
                        bindOrderView(it)
                    })
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_orders_detail
    /**
     * Makes the status bar fit the white background with dark icons.
     */
    override fun initStatueBar() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.bg_white).statusBarDarkFont(true)
            .init()
    }

    /**
     * Set in setContentLayout. Every view property below reads through it on each access, so
     * touching any of them before setContentLayout throws.
     */
    private lateinit var mBinding: ActivityOrdersDetailBinding
    private val actionGray: TextView get() = mBinding.actionGray
    private val actionRed: TextView get() = mBinding.actionRed
    private val buyerMemoTv: TextView get() = mBinding.buyerMemoTv
    private val cc2: ConstraintLayout get() = mBinding.cc2
    private val ccIntegral: ConstraintLayout get() = mBinding.ccIntegral
    private val ccPayTime: ConstraintLayout get() = mBinding.ccPayTime
    private val ccPayWay: ConstraintLayout get() = mBinding.ccPayWay
    private val ivClose: ImageView get() = mBinding.ivClose
    private val ivCopy: ImageView get() = mBinding.ivCopy
    private val ivMore: ImageView get() = mBinding.ivMore
    private val locationContainer: ConstraintLayout get() = mBinding.locationContainer
    private val parcelRecycler: RecyclerView get() = mBinding.parcelRecycler
    private val rvCoupon: RecyclerView get() = mBinding.rvCoupon
    private val statusIv: ImageView get() = mBinding.statusIv
    /**
     * Public so that OrderCountDownTimer can write the countdown text and hide it when the
     * countdown ends.
     */
    val statusMessage: TextView get() = mBinding.statusMessage
    private val statusText: TextView get() = mBinding.statusText
    private val tvCoupon: TextView get() = mBinding.tvCoupon
    private val tvCouponDetail: TextView get() = mBinding.tvCouponDetail
    private val tvFreight: TextView get() = mBinding.tvFreight
    private val tvFreightApply: TextView get() = mBinding.tvFreightApply
    private val tvIntegral: TextView get() = mBinding.tvIntegral
    private val tvKefu: TextView get() = mBinding.tvKefu
    private val tvOrderAddress: TextView get() = mBinding.tvOrderAddress
    private val tvOrderCode: TextView get() = mBinding.tvOrderCode
    private val tvOrderCreateTime: TextView get() = mBinding.tvOrderCreateTime
    private val tvOrderGetWay: TextView get() = mBinding.tvOrderGetWay
    private val tvOrderPayTime: TextView get() = mBinding.tvOrderPayTime
    private val tvOrderPayWay: TextView get() = mBinding.tvOrderPayWay
    private val tvTotalMoney: TextView get() = mBinding.tvTotalMoney
    private val tvTotalPrice: TextView get() = mBinding.tvTotalPrice
    private val tvTransInfo: TextView get() = mBinding.tvTransInfo
    private val tvTransInfo1: TextView get() = mBinding.tvTransInfo1
    private val tvTransTime: TextView get() = mBinding.tvTransTime
    private val ccIntegralDiscount: ConstraintLayout get() = mBinding.ccIntegralDiscount
    private val tvIntegralDiscount: TextView get() = mBinding.tvIntegralDiscount
    private val tvModifyAddress: TextView get() = mBinding.tvModifyAddress

    override fun setContentLayout() {
        mBinding = ActivityOrdersDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Only the address-change listener is attached here, because it needs no order data. All other
     * listeners depend on the loaded order and are set in initOnclick, and the first load itself
     * happens in onResume.
     */
    override fun initView() {
        LogUtils.e("OrdersDetailActivity onCreate, extras: ${intent?.extras}")
        LogUtils.e("ORDER_NUM value: ${intent?.getStringExtra("orderNum")}")
        tvModifyAddress.setOnClickListener(
            AddressPickClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, tvModifyAddress, this)
        )

        pushEvent(EventKey.order_OrderDetail_PageShow)
    }

    /**
     * Runs on every bind and replaces each listener with one that captures the newest orderDetail,
     * so an old order is never acted on after a reload.
     */
    private fun initOnclick(orderDetail: OrdersDetailBean) {

        // The credit-deduction row shows only for a non-zero deductionAmountTotal, displayed as a
        // negative price.
        if (orderDetail.deductionAmountTotal.isNotZero()){
            ccIntegralDiscount.visible()
            tvIntegralDiscount.setText(singlePrice("- ¥${orderDetail.deductionAmountTotal}"))
        }else{
            ccIntegralDiscount.gone()
        }

        // The more icon and the logistics row both open the parcel list, with an empty list when
        // the order has no parcels.
        ivMore.setOnClickListener {
            val dialog = ParcelDialog(context = this, parcelList = orderDetail.parcel ?: emptyList())
            XPopup.Builder(this).asCustom(dialog).show()
        }
        locationContainer.setOnClickListener {
            val dialog = ParcelDialog(context = this, parcelList = orderDetail.parcel ?: emptyList())
            XPopup.Builder(this).asCustom(dialog).show()
        }
        ivClose.setOnClickListener {
            finish()
        }

        ivCopy.setOnClickListener {
            CopyLinkTextHelper.getInstance(this).CopyText(tvOrderCode.text.toString())
            ToastHelper.showToast(this, "复制成功")
        }

        // Chooses what to do from the button's current label, which bindOrderView set from
        // statusDescription; a label not listed here does nothing.
        actionRed.setOnClickListener {
            when (actionRed.text.toString()) {
                "去付款" -> {
                    // Reserve orders always pay through prePay. For other orders, payPrice is
                    // parsed with BigDecimal, which throws on text that is not a number. A
                    // positive amount goes to the money payment flow, while "0.00" is not above
                    // zero and goes to credit payment, which opens the payment result on success.
                    if (orderDetail.orderType == "reserve") {
                        prePay( orderDetail.purchaseBatchOrderNum)
                    } else {
                        if (BigDecimal(orderDetail.payPrice) > BigDecimal.ZERO) {
                            doFuKuanAction(orderDetail.purchaseBatchOrderNum)
                        } else {
                            doIntegralPay(orderDetail) {
                                //全部学分支付完成，直接跳转支付成功界面
                                PayResultNewActivity.open(
                                    this,
                                    it.dealNum,
                                    it.batchOrderNum
                                )
                            }
                        }
                    }
                }
                "确认收货" -> {
                    // On confirm, only sub-orders whose status is UNRECEIVED are sent. For
                    // example, with three sub-orders of which one is UNRECEIVED, a list with that
                    // one purchaseSubOrderId is sent together with the batch order id.
                    AlertDialog.Builder(this).apply {
                        setTitle("收货提示")
                        setMessage("确认收货？")
                        setPositiveButton("确认") { d, _ ->
                            val unReceiveIds = arrayListOf<String>()
                            orderDetail.subOrderList.forEach {
                                if (it.status == "UNRECEIVED") {
                                    unReceiveIds.add(it.purchaseSubOrderId)
                                }
                            }
                            confirmShouhuo(unReceiveIds, orderDetail.id)
                        }
                        setNegativeButton("取消", null)
                    }.show()
                }
                "批量确认收货" -> {
                }
                "重新购买" -> {
                    // Asks the server to add the order's goods to the cart again and only shows a
                    // toast, without reloading the screen.
                    lifecycleScope.launchRequest({
                        getApiService().orderRebuy(mapOf("id" to orderDetail.purchaseBatchOrderNum))
                    }) {
                        onSuccess {
                            "已加入购物车".toast()
                        }
                        onError {
                            (it.errorMsg).toast()
                        }
                    }
                }
                else -> {

                }
            }
        }
        // Dispatches on the label just as actionRed does. Cancelling reloads the order to show its
        // new status, deleting closes the screen, and viewing logistics opens the parcel list.
        actionGray.setOnClickListener {
            when (actionGray.text.toString()) {
                "取消订单" -> {
                    val dialog =
                        ConfirmPop(context = this, title = "提示", content = "确认取消订单？") {
                            lifecycleScope.launchRequest({
                                getOrderApi().cancelOrder(mapOf("batchOrderId" to orderDetail.id))
                            }) {
                                onSuccess {
                                    "取消订单成功".toast()
                                    initData()
                                }
                                onError {
                                    it.errorMsg.toast()
                                }
                            }
                        }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
                "删除订单" -> {
                    val dialog = ConfirmPop(
                        context = this,
                        title = "删除提示",
                        content = "确认删除订单？"
                    ) {
                        lifecycleScope.launchRequest({
                            getApiService().delOrder(mapOf("id" to orderDetail.purchaseBatchOrderNum))
                        }) {
                            onSuccess {
                                "删除成功".toast()
                                finish()
                            }
                            onError {
                                it.errorMsg.toast()
                            }
                        }
                    }
                    XPopup.Builder(this).asCustom(dialog).show()
                }
                "查看物流" -> {
                    val dialog = ParcelDialog(context = this, parcelList = orderDetail.parcel ?: emptyList())
                    XPopup.Builder(this).asCustom(dialog).show()
                }
            }
        }
        // The button's visibility follows isPostageRefundApply, but the refund form only opens
        // when isRefundApply is 1. The form gets the order number, status text, creation time and
        // postage price.
        tvFreightApply.setOnClickListener {
            if (orderDetail.isRefundApply == 1) {
                val intent = Intent(this, TuikuanApplyFreightActivity::class.java)
                intent.putExtra("orderNum", orderDetail.purchaseBatchOrderNum)
                intent.putExtra("orderStatus", orderDetail.statusDescription)
                intent.putExtra("orderCreateTime", orderDetail.orderCreateTime)
                intent.putExtra("orderFreight", orderDetail.postagePrice)
                startActivity(intent)
            }
        }

        // Shows the coupon breakdown in order mode, passing an empty total price and, when
        // deductionAmountTotal is null, "0.00" for it.
        tvCouponDetail.setOnClickListener {
            val dialog = CouponMultiGoodsPop(
                    context = this,
                    type = "order",
                    totalPrice = "",
                    totalDesCount = orderDetail.couponDiscountTotal,
                    bean = orderDetail.couponBaseInfoMap,
                    integralDiscountTotal = orderDetail.deductionAmountTotal?:"0.00",
                    false
            ) {}
            XPopup.Builder(this).asCustom(dialog).show()
        }

        tvKefu.setOnClickListener {
            getServiceClient(orderDetail)
        }

        // Like the address and freight buttons, it uses the shared key_single_click tag with an
        // 800 ms window to drop repeat taps.
        tvIntegralDiscount.setOnClickListener(
            IntegralDiscountClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, tvIntegralDiscount, orderDetail, this)
        )
    }
    /**
     * 预订订单去付款
     */
    private fun prePay(orderNum: String) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNum, "android", "reserve", false))
            .dispatchDefault()
            .subscribeNext(
                onError = {
                    Utils.showToast(it.message)
                    stopProgressDialog()
                },
                onComplete = { stopProgressDialog() },
                onNext = {
                    bindPayResponseData(it, "reserve", false)
                })
    }
    /**
     * Builds the PayPatternActivity intent from the unPayData reply. For reserve orders,
     * payInParamString is 2 for the tail payment and 1 otherwise, and other order types don't get
     * it at all. Utils.putPayChannel adds the supported channels, and the intent it returns is the
     * one used from there on. Offline account data, when present, is added as JSON text.
     */
    protected fun bindPayResponseData(
            bean: UNPayDataBean,
            orderType: String,
            isReserveOrderTail: Boolean
    ) {

        val payMoney = bean.payMoney
        val orderNum = bean.orderNum
        val orderId = bean.orderId
        val intent = Intent(this, PayPatternActivity::class.java)
        intent.putExtra("payMoney", payMoney)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("orderId", orderId)

        intent.putExtra("order_type", orderType)
        intent.putExtra("isReserveOrderTail", isReserveOrderTail)
        if (orderType == "reserve") {
            if (isReserveOrderTail) { //预售订单尾款支付
                intent.putExtra("payInParamString", 2)
            } else {
                intent.putExtra("payInParamString", 1)
            }
        }
        val inputMoneyIntent = Utils.putPayChannel(intent, bean.supportChannels)
        if (bean.outLineAccount != null) {
            inputMoneyIntent.putExtra(
                    "extraOutLineAccount",
                    JSONObject.toJSONString(bean.outLineAccount)
            )
        }
        if (bean.showOutlinePayInfo != null){
            inputMoneyIntent.putExtra(
                "extraOutLineClientAccount",
                JSONObject.toJSONString(bean.showOutlinePayInfo)
            )
        }


        startActivity(inputMoneyIntent)
    }

    /**
     * The general form of the payment request, with the order type and tail flag passed by the
     * caller; it follows the same reply path as prePay.
     */
    fun PayWeiKuan(
            orderNum: String,
            orderType: String,
            isReserveOrderTail: Boolean
    ) {
        startProgressDialog()
        NalaApi.unPayData(
                UNPayReq(
                        orderNum, "android", orderType, isReserveOrderTail
                )
        ).dispatchDefault()
            .subscribeNext(
                onError = {
                    Utils.showToast(it.message)
                    stopProgressDialog()
                },
                onComplete = { stopProgressDialog() },
                onNext = {
                    bindPayResponseData(it, orderType, isReserveOrderTail)
                })
    }

    /**
     * Requests payment data for a normal order and opens the payment screen from the reply.
     */
    private fun doFuKuanAction(orderNums: String) {
        startProgressDialog()
        NalaApi.unPayData(UNPayReq(orderNums, "android", "normal", false)).dispatchDefault()
            .subscribeNext(
                onError = {
                    Utils.showToast(it.message)
                    stopProgressDialog()
                },
                onComplete = { stopProgressDialog() },
                onNext = {
                    bindPayResponseData(it, "normal", false)
                })
    }


    //收货
    fun confirmShouhuo(skuIds: List<String>, batchOrderId: String) {
        // A failed confirmation shows the error message and reloads the order. On success the order
        // is reloaded to show the new sub-order states.
        NalaApi.orderReceive(OrderReceiveRequestBean(skuIds, batchOrderId))
                .dispatchTotal()
                .subscribeNext(
                onError = {
                    it.message.toast()
                    initData()
                },
                onComplete = {},
                onNext = {
                    toast(R.string.order_confirm_shouhou_success)
                    initData()
                })
    }

    /**
     * Reloads the order every time the screen comes back to the front, including the first show
     * and returns from the payment, refund and chat screens. The one exception is when an address
     * pick has set skipRefresh.
     */
    override fun onResume() {
        super.onResume()
        if (!skipRefresh) {
            initData()
        }
    }

    /**
     * Only onNext is handled, so if the request fails the screen keeps whatever it showed before.
     * The fetched order is stored before binding so that the address update can use its id.
     */
    fun initData() {
        LogUtils.e("OrdersDetailActivity init, mOrderNumStr: $mOrderNumStr")
        NalaApi.orderDetail(hashMapOf("orderId" to (mOrderNumStr ?: "")))
            .dispatchDefault().subscribeNext(onNext = {
            orderDetailBean = it
            bindOrderView(it)
        })
    }

    /**
     * Returns early once the activity is finishing so that late replies do not touch its views.
     * isRefundApply is set before the parcel adapter gets its data, because OrderSkuAdapter reads
     * it at bind time.
     */
    private fun bindOrderView(orderDetail: OrdersDetailBean) {
        if (isFinishing) return
        initOnclick(orderDetail)
        type=orderDetail.orderType
        this.isRefundApply = orderDetail.isRefundApply
        buyerMemoTv.setText(orderDetail.buyerMemo)
        statusText.setText(orderDetail.statusDescription)
        // A null parcel list hides the logistics row, and so does an empty one. A non-empty list
        // shows it, with the text and time of the first logistics entry of the first parcel when
        // there is one.
        if (orderDetail.parcel == null) {
            locationContainer.setVisibility(View.GONE)
        }
        orderDetail.parcel?.apply {
            if (this.isNotEmpty()){
                locationContainer.setVisibility(View.VISIBLE)

                if (orderDetail.parcel?.get(0)?.logistics?.isNotEmpty() == true){
                    tvTransInfo.setText(orderDetail.parcel?.get(0)?.logistics?.getOrNull(0)?.content?:"")
                    tvTransTime.setText(orderDetail.parcel?.get(0)?.logistics?.getOrNull(0)?.time?:"")
                }
            }else {
                locationContainer.setVisibility(View.GONE)
            }
        }
        // Compares the credit text with exactly "0"; any other value, including null, shows the
        // row as "减" followed by the value and "学分".
        if (orderDetail.integral != "0") {
            ccIntegral.setVisibility(View.VISIBLE)
            tvIntegral.setText("减" + orderDetail.integral + "学分")
        } else {
            ccIntegral.setVisibility(View.GONE)
        }
        val totalMoneyStr = "¥${orderDetail.payPrice}"
        val postageStr = "¥${orderDetail.postagePrice}"

        tvTotalMoney.setText(singlePrice(totalMoneyStr))
        tvFreight.setText(singlePrice(postageStr))

        // The arrow and the coupon popup listener are added only when a postage coupon was
        // applied, that is, when couponPostagePrice is non-zero.
        if (orderDetail.couponPostagePrice.isNotZero()) {
            tvFreight.compoundDrawablePadding = SizeUtils.dp2px(3f)
            tvFreight.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_arrow_right_gray,
                0
            )
            tvFreight.setOnClickListener(
                FreightCouponClickListener(com.melrovan.commonlib.R.id.key_single_click, 800L, tvFreight, orderDetail, this)
            )
        }

        // The coupon row is hidden for a zero coupon discount and otherwise shows it as a negative
        // price.
        if (orderDetail.couponDiscountTotal.isZero()) {
            cc2.isVisible = false
        } else {
            cc2.isVisible = true
            tvCoupon.setText(singlePrice("-¥${orderDetail.couponDiscountTotal}"))
        }

        tvTotalPrice.setPrice(orderDetail.payPrice)
        tvTransInfo1.setPrice(orderDetail.transactionFees)

        if (orderDetail.couponDiscountTotal.toDouble() > 0) {
            tvCouponDetail.visibility = View.VISIBLE
        } else {
            tvCouponDetail.visibility = View.GONE
        }

        if (orderDetail.isPostageRefundApply == "Y") {
            tvFreightApply.setVisibility(View.VISIBLE)
        } else {
            tvFreightApply.setVisibility(View.GONE)
        }
        tvOrderCode.setText("" + orderDetail.purchaseBatchOrderNum)
        tvOrderCreateTime.setText("" + orderDetail.orderCreateTime)
        if (orderDetail.orderPayTime != null) {
            ccPayTime.setVisibility(View.VISIBLE)
            tvOrderPayTime.setText(orderDetail.orderPayTime)
        } else {
            ccPayTime.setVisibility(View.GONE)
        }
        if (orderDetail.payWay != null) {
            ccPayWay.setVisibility(View.VISIBLE)
            tvOrderPayWay.setText(orderDetail.payWay)
        } else {
            ccPayWay.setVisibility(View.GONE)
        }
        // The receiver name is followed directly by the phone number as hidePhone returns it, and
        // the address joins province, city, area and location with no separators.
        tvOrderGetWay.setText(orderDetail.receiver + orderDetail.phone.hidePhone())
        tvOrderAddress.setText(orderDetail.province + orderDetail.city + orderDetail.area + orderDetail.location)


        // A new coupon adapter is made on each bind, while the parcel list reuses mAdapter with a
        // one-item list that holds the whole order.
        val couponAdapter = CouponVoAdapter()
        rvCoupon.bindAdapter(couponAdapter)
        couponAdapter.setNewData(orderDetail.couponVoList)

        parcelRecycler.bindAdapter(mAdapter)
        mAdapter.setNewData(listOf(orderDetail))


        XLog.e("kkkkkkkkkkkkkkkkkkk", "orderstatue  " + orderDetail.statusDescription)
        // Picks the status icon and the action labels by exact statusDescription text. Branches
        // that only set text leave visibility alone, so a button keeps the visibility left by the
        // layout or an earlier bind, and statuses not listed here change nothing.
        when (orderDetail.statusDescription) {


            "售后中" -> {
                actionRed.isVisible = false
                actionGray.isVisible = false

            }
            "已售后" -> {
                actionRed.isVisible = false
                actionGray.isVisible = false
            }
            "线下打款财审失败" -> {
                statusIv.setImageResource(R.drawable.order_status_defailt)
                statusIv.isVisible = true
                actionRed.text = "去付款"
                actionGray.text = "取消订单"
            }
            "待付款" -> {
                statusIv.setImageResource(R.drawable.order_status_wait)
                actionRed.text = "去付款"
                actionGray.text = "取消订单"

                ccPayTime.visibility = View.GONE
                ccPayWay.visibility = View.GONE
            }
            "已付款" -> {
                actionRed.isVisible = false
                actionGray.isVisible = false
            }
            "待审核" -> {
                statusIv.setImageResource(R.drawable.order_status_wait)
                statusIv.isVisible = true
                actionRed.isVisible = false
                actionGray.text = "取消订单"
            }
            "待付定金" -> {
                statusIv.setImageResource(R.drawable.order_status_wait)
                statusIv.isVisible = true
                actionRed.text = "去付款"
                actionGray.text = "取消订单"
            }
            "待发货" -> {
                statusIv.isVisible = false
                actionGray.visibility = View.GONE
                actionRed.isVisible = false
            }
            "待收货" -> {
                statusIv.isVisible = false
                actionGray.isVisible = true
                //只有存在待收货的子订单时才显示确认收货
                if (orderDetail.subOrderList.any { it.status == "UNRECEIVED" }) {
                    actionRed.isVisible = true
                    actionRed.text = "确认收货"
                } else {
                    actionRed.isVisible = false
                }
                actionGray.text = "查看物流"
            }
            "已完成" -> {
                statusIv.isVisible = false
                actionRed.isVisible = false
                actionGray.isVisible = false
            }
            "已取消" -> {
                statusIv.isVisible = false
                actionRed.text = "重新购买"
                actionGray.text = "删除订单"
            }
        }
        // Milliseconds left until endTime. An order counts as unpaid when its status is UNPAYED,
        // or OFFLINEREJECTED for an order that is not a reserve order. For example, a reserve
        // order with OFFLINEREJECTED status and time left gets no countdown and its message is
        // hidden.
        val endTime = DateUtils.strToDateLong(orderDetail.endTime) - DateUtils.getDateTimeLong()
        val isUnpaid = (orderDetail.status == "OFFLINEREJECTED" && orderDetail.orderType != "reserve") || orderDetail.status == "UNPAYED"
        // Cancelled on every bind, so a rebind never leaves two timers writing to statusMessage.
        countDownTimer?.cancel()
        // Orders awaiting review get a fixed notice instead of a countdown, even when they are
        // unpaid and have time left.
        if (endTime > 0 && isUnpaid && orderDetail.statusDescription != "待审核") {
            val countDownTimer = OrderCountDownTimer(endTime,this)
            this.countDownTimer = countDownTimer
            countDownTimer.start()
        }else if(orderDetail.statusDescription == "待审核"){
            statusMessage.setText("请联系客服/销售确认商品预订货情况，并对订单进行审核后方可付款！")
            statusMessage.setVisibility(View.VISIBLE)
        } else {
            statusMessage.setVisibility(View.GONE)
        }

        // Compared with true so that a null flag hides the address-change button.
        if (orderDetail.isModifyAddress == true){
            tvModifyAddress.visible()
        }else{
            tvModifyAddress.gone()
        }
    }

    /**
     * Cancelling stops a pending onFinish from calling initData after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * If a payment password is set, the password prompt's result is used, and a null result
     * cancels the payment. Otherwise a tip dialog offers two choices: negative pays at once with
     * an empty password, and positive opens password setup with 1 and does not pay.
     */
    private fun doIntegralPay(result: OrdersDetailBean, block: (IntegralPayRepBean) -> Unit) {
        if (UserCache.isSetPayPWD()) {
            showPasswordPay(this) {
                it?.apply {
                    integralPay(this, result, block)
                }
            }
        } else {
            showTipsForSetPassword(this) {
                negative { dialog ->
                    //去支付
                    integralPay("", result, block)
                    dialog.dismiss()
                }
                positive { dialog ->
                    ActivityPasswordSet.start(this@OrdersDetailActivity, 1)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Sends a credit-exchange payment for the batch order with totalPrice as the amount and always
     * as a normal order. The password is left out (empty) when integral is null or exactly "0.00".
     * Only a successful reply calls block, and an error just shows a toast.
     */
    private fun integralPay(pwd: String, order: OrdersDetailBean, block: (IntegralPayRepBean) -> Unit) {
        val paramMap = mapOf(
                "channel" to "INTEGRAL_EXCHANGE",
                "orderNum" to order.purchaseBatchOrderNum,
                "payMoney" to order.totalPrice,
                "bizCode" to "ORDER",
                "payBanks" to "",
                "banksNum" to "",
                "orderType" to "normal",
                "isReserveOrderTail" to false,
                "openId" to "",
                "code" to "",
                "integral" to order.integral
        )

        val payPassword = if (order.integral == null || order.integral == "0.00") "" else pwd

        NalaApi.integralPay(payPassword, paramMap).dispatchDefault()
            .subscribeNext(
                onError = {
                    Utils.showToast(it.message)
                    it.printStackTrace()
                },
                onComplete = {},
                onNext = {
                    block(it)
                }
        )
    }

    /**
     * Looks up a service account for the current chat account and opens a one-to-one session with
     * it. The order type and batch number are passed as the map's toString text.
     */
    private fun getServiceClient(orderDetail: OrdersDetailBean) {
        val account = NimUIKit.getAccount()
        NalaApi.getServiceClient(account).dispatchDefault()
            .subscribeNext(
                onError = {
                    it.message.toast()
                    it.printStackTrace()
                },
                onComplete = {},
                onNext = {
                    val extra = HashMap<String, Any>()
                    extra["type"] = "normal"
                    extra["id"] = orderDetail.purchaseBatchOrderNum
                    NimUIKitImpl.startP2PSessionExt(this, it, extra.toString())
                })
    }

    /**
     * Does nothing once the activity is finishing, and shows the dialog only when it is not
     * already showing, so back-to-back requests don't stack dialogs.
     */
    private fun startProgressDialog() {
        if (isFinishing) return
        mProgressDialog.value.setCanceledOnTouchOutside(false)
        if (!mProgressDialog.value.isShowing) {
            mProgressDialog.value.show()
        }
    }

    private fun stopProgressDialog() {
        if (mProgressDialog.value.isShowing) {
            mProgressDialog.value.dismiss()
        }
    }

    /**
     * Starts this screen for an order number, which mOrderNumStr then reads from the orderNum
     * extra.
     */
    companion object {
        @JvmStatic
        fun open(context: Context, orderNum: String) {
            val intent = Intent(context, OrdersDetailActivity::class.java)
            intent.putExtra("orderNum", orderNum)
            context.startActivity(intent)
        }
    }
}
