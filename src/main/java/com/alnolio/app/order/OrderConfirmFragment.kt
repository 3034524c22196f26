/*
 * Drives an order confirmation screen whose behaviour is chosen by the "from" argument. Some modes
 * ask the server for a priced order: common, redeem, package, h5 and game. The others render a
 * CartListBean passed in as "data": normal, cart and group. Every path funnels the result into one
 * rendering step that fills the supplier list, picks an address and recomputes the totals.
 * Address, postage coupon and deduction changes re-request or re-render through refreshPage.
 * Paying fetches an idempotent token, creates the order, then sends it to points payment or to the
 * payment screen. The shared state is mTotalSupplierList, groupData, cartListBean, mAddressDataId
 * and postageCouponId.
 */
package com.alnolio.app.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.dialog.RxDialogSureCancel
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.shortMoney
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.http.exception.ApiException
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.R
import com.alnolio.app.bean.AddressData
import com.alnolio.app.bean.IdempotentTokenBean
import com.alnolio.app.bean.req.CartDelReq
import com.alnolio.app.bean.req.CartPostageCalItemReq
import com.alnolio.app.bean.req.CartPostageCalReq
import com.alnolio.app.bean.req.GameReqItem
import com.alnolio.app.bean.req.OrderCreateReq
import com.alnolio.app.bean.req.SkuConfirmOrderReq
import com.alnolio.app.bean.req.SkuItemReq
import com.alnolio.app.bean.req.toPageItemSeq
import com.alnolio.app.databinding.FragmentOrderConfirmBinding
import com.alnolio.app.dialog.FrightCouponPop
import com.alnolio.app.dialog.OrderRemarksPop
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.home.my.serv.AddressListActivity
import com.alnolio.app.http.BaseJSONArray
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.CartListBean
import com.alnolio.app.model.remote.GroupInnerListItem
import com.alnolio.app.model.remote.IntegralPayRepBean
import com.alnolio.app.model.remote.OrderCreateResult
import com.alnolio.app.model.remote.PostageCouponBean
import com.alnolio.app.model.remote.Supplier
import com.alnolio.app.msg.activity.GPGoodsBuyRequestBean
import com.alnolio.app.pay.PayPatternActivity
import com.alnolio.app.usr.model.data.UserCache
import com.alnolio.app.util.DataCache
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.CenterConfirmPop

import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Lint is silenced because many setText calls below build their text by concatenation or string
 * templates.
 */
@SuppressLint("SetTextI18n")
class OrderConfirmFragment : BaseCommonFragment() {
    /**
     * Falls back to an empty list when the argument bundle has no "ids" entry.
     */
    private val ids: List<String> by lazy {
        arguments?.getStringArrayList("ids") ?: listOf()
    }
    /**
     * Mode key read by initView, refreshPage, createReqForSelectAddress, bindView and
     * prepareForReq. An empty value matches none of their branches, so initView loads nothing.
     */
    val from by lazy {
        arguments?.getString("from", "") ?: ""
    }
    /**
     * Read only by the fallback branch of createReqForSelectAddress, which serves "group" and any
     * unknown mode.
     */
    private val activityPackageId by lazy {
        arguments?.getString("activityPackageId") ?: ""
    }
    /**
     * Sent as activityPackageId in redeem, member-day and h5 requests, and in the redeem and h5
     * order items.
     */
    private val redeemActivityId by lazy {
        arguments?.getString("redeemActivityId") ?: ""
    }
    /**
     * Sku sent in the redeem and member-day purchase bodies and used as the default skuId of a
     * redeem order item.
     */
    private val redeemSkuId by lazy {
        arguments?.getString("redeemSkuId") ?: ""
    }

    /**
     * In "redeem" mode, selects the member-day request instead of the plain points redeem request.
     * It also decides whether member-day fields are copied into the order item. It is false when
     * the key is absent.
     */
    private val isMemberDay by lazy {
        arguments?.getBoolean("isMemberDay") ?: false
    }
    /**
     * Sent in the member-day body, and used as the postage buyType when the parsed seqStr has no
     * bindType of its own.
     */
    private val bindType by lazy {
        arguments?.getString("bindType") ?: ""
    }
    private val memberDayId by lazy {
        arguments?.getString("memberDayId") ?: ""
    }
    /**
     * A non-empty value makes requestDataFromMemberDay send a single memberDayBuyReq, and makes
     * bindView show memberDayList instead of integralList.
     */
    private val memberDayType by lazy {
        arguments?.getString("memberDayType") ?: ""
    }

    /**
     * Used only by the member-day request, and only when seqStr is empty.
     */
    private val activitySkuId by lazy {
        arguments?.getString("activitySkuId") ?: ""
    }

    /**
     * Bundle.getInt yields 0 when the key is missing. The value is sent only together with a
     * non-empty memberDayType.
     */
    private val integral by lazy {
        arguments?.getInt("integral") ?: 0
    }

    /**
     * Buy-now request for "common" and "normal". reCaculate mutates its address, coupon and
     * deduction fields in place and resends the same object.
     */
    private val requestBean by lazy {
        arguments?.getSerializable("requestBean") as? GoodsBuyNowRequestBean
    }

    /**
     * Cart checkout request, mutated and resent by reCaculateCart when the user changes coupon or
     * deduction in "cart" mode.
     */
    private val cartRequestBean by lazy {
        arguments?.getSerializable("cartRequestBean") as? CartDelReq
    }

    /**
     * Group-buy request resent by fetchDataFromGroupBuy each time the "group" page refreshes.
     */
    private val groupReq by lazy {
        arguments?.getSerializable("groupReq") as? GPGoodsBuyRequestBean
    }

    /**
     * Set in onViewCreated; every view getter below dereferences it with !!, so they throw if used
     * before the view is bound.
     */
    private var _binding: FragmentOrderConfirmBinding? = null
    private val binding get() = _binding!!
    /**
     * Each of these getters reads binding on every call instead of caching the view.
     */
    private val actionPay: TextView
        get() = binding.actionPay
    private val ccDiscount: ConstraintLayout
        get() = binding.ccDiscount
    private val ccIntegral: ConstraintLayout
        get() = binding.ccIntegral
    private val ccUseIntegral: ConstraintLayout
        get() = binding.ccUseIntegral
    private val ivBeizhu: ImageView
        get() = binding.ivBeizhu
    private val ivDiscountIntegral: ImageView
        get() = binding.ivDiscountIntegral
    private val ivUseIntegral: ImageView
        get() = binding.ivUseIntegral
    private val locationAddress: TextView
        get() = binding.locationAddress
    private val locationContainer: RelativeLayout
        get() = binding.locationContainer
    private val locationUser: TextView
        get() = binding.locationUser
    private val rvSupplier: RecyclerView
        get() = binding.rvSupplier
    private val tvBeizhu: TextView
        get() = binding.tvBeizhu
    /**
     * Maps to the layout view whose generated name is tvDiscount1.
     */
    private val tvDiscount: TextView
        get() = binding.tvDiscount1
    private val tvDiscountIntegral: TextView
        get() = binding.tvDiscountIntegral
    private val tvIntegralConsume: TextView
        get() = binding.tvIntegralConsume
    private val tvTotalFright: TextView
        get() = binding.tvTotalFright
    private val tvTotalMoney: TextView
        get() = binding.tvTotalMoney
    private val tvTotalPrice: TextView
        get() = binding.tvTotalPrice
    private val tvUseIntegral: TextView
        get() = binding.tvUseIntegral
    private val tvPreScore: TextView
        get() = binding.tvPreScore

    override fun getLayoutId() = R.layout.fragment_order_confirm

    /**
     * Creates the view binding from the already inflated layout; nothing that touches the view
     * getters may run before this assignment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOrderConfirmBinding.bind(view)
    }

    companion object {
        /**
         * Copies the caller's entries into a fresh Bundle, so keys added or removed later on the
         * caller's bundle do not change these arguments.
         */
        fun newInstance(bundle: Bundle): OrderConfirmFragment {
            return OrderConfirmFragment().apply {
                arguments = Bundle().apply { putAll(bundle) }
            }
        }
    }

    /**
     * Latest priced order for normal, cart and group. It starts from the "data" argument, and
     * reCaculate, reCaculateCart and fetchDataFromGroupBuy replace it with server results. It also
     * feeds coupon, deduction and some prepareForReq branches.
     */
    internal var groupData: CartListBean? = null

    /**
     * Null until an address comes from the server's list or from the picker; preparePay refuses to
     * create an order while it is null.
     */
    internal var mAddressDataId: String? = null
    /**
     * Flipped by the deduction toggles, but computeTotalMoney overwrites it from
     * groupData.isDeduction on every render, so the server's answer wins.
     */
    private var useIntegralDiscount = false
    /**
     * Server result for the common, redeem, member-day, game, package and h5 modes; the redeem and
     * h5 branches of prepareForReq read their item from it.
     */
    private var cartListBean: CartListBean? = null
    /**
     * Set only after an order is created successfully; the "quit_pwd" observer does nothing until
     * then.
     */
    private var orderCreateResult: OrderCreateResult? = null


    /**
     * Address picked while supplier data was not yet loaded. It is held until
     * requestPostageIfReady can build a non-empty postage request, and then cleared.
     */
    private var pendingPostageAddress: AddressData? = null

    /**
     * Taken from server data in bindView and reset to empty by the normal and group renderers. It
     * is sent only in normal or cart postage requests and in the fallback order request.
     */
    private var mRandomNum = ""

    private val gameData by lazy {
        arguments?.getString("gameData") ?: ""
    }

    private val seqStr by lazy {
        arguments?.getString("seqStr") ?: ""
    }

    private val reqStr by lazy {
        arguments?.getString("reqStr") ?: ""
    }
    /**
     * Rebuilt on every render with each supplier's postagePrice, in supplier order.
     */
    private val postagePriceList = arrayListOf<String?>()
    /**
     * Supplier list the totals, postage requests and order items are built from. Postage results
     * are matched to it by index, so its order must match the request order.
     */
    private val mTotalSupplierList = arrayListOf<Supplier>()
    /**
     * First supplier's id; getRemarkJson attaches the remark text to this supplier only.
     */
    private var supplierId = ""


    /**
     * Empty means no postage coupon. It is set by the coupon popup or auto-selected by
     * showFrightCouponInfo, and copied into every recalculation and order request.
     */
    private var postageCouponId = ""

    /**
     * Holds the subscription of the current buy-now style request; replacing it disposes the
     * previous one.
     */
    private val buyNowDisposable = SerialDisposable()
    /**
     * Counter identifying the newest tracked request; onDestroyView also bumps it so late
     * completions are ignored.
     */
    private var latestBuyNowRequestId = 0L

    private val groupAdapter by lazy { GroupItemAdapter(this) }
    private val normalAdapter by lazy { OrderConfirmNormalAdapter(this) }
    private val mSupplierAdapter by lazy { SupplierItemAdapter(this) }

    /**
     * Builds a one-element JSON array, for example [{"suppliersId":"s1","content":"gift wrap"}].
     * The text is read from tvBeizhu at call time, so it reflects whatever the remark popup last
     * wrote there.
     */
    private fun getRemarkJson(): String {
        return BaseJSONArray().apply {
            put(BaseJSONObject().apply {
                put("suppliersId", supplierId)
                put("content", binding.tvBeizhu.text.toString())
            })
        }.toString()
    }


    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, 0.2f).init()
        // Must be read before the mode dispatch below, because the normal, cart and group
        // renderers use groupData synchronously.
        groupData = arguments?.getSerializable("data") as? CartListBean
        actionPay.setOnClickListener {
            preparePay()
        }
        // Opens the address list in pick mode; request code 1000 is what onActivityResult checks
        // before reading the cached address.
        locationContainer.clickSingle {
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra("action", Action.PICK)
            this@OrderConfirmFragment.startActivityForResult(intent, 1000) // the fragment's: the row (this) has a hidden one of the same name
        }
        // Adds 8 dp spacing between supplier rows for every adapter bound below.
        rvSupplier.marginDecoration(SizeUtils.dp2px(8f))
        LogUtils.e(javaClass.simpleName + "-from", from)
        // Starts the initial load for the mode and binds the matching adapter. Server-backed modes
        // render asynchronously; normal, cart and group render from groupData before this branch
        // returns.
        when (from) {
            "common" -> {
                requestOrderDataFromCommon();bindAdapter(rvSupplier, groupAdapter)
            }

            "normal" -> {
                requestOrderDataFromNormal();bindAdapter(rvSupplier, normalAdapter)
            }

            "redeem" -> {
                // isMemberDay selects which points endpoint body is built; both results land in
                // groupAdapter.
                if (!isMemberDay) {
                    requestDataFromRedeem()
                } else requestDataFromMemberDay()
                bindAdapter(rvSupplier, groupAdapter)
            }

            "package" -> {
                requestDataFromPackage(); bindAdapter(rvSupplier, mSupplierAdapter)
            }

            "h5" -> {
                requestDataFromH5(); bindAdapter(rvSupplier, groupAdapter)
            }

            "cart" -> {
                requestOrderData(); bindAdapter(rvSupplier, mSupplierAdapter)
            }

            "game" -> {
                requestDataFromGame(); bindAdapter(rvSupplier, groupAdapter)
            }

            "group" -> {
                showOrderDataFromGroup(); bindAdapter(rvSupplier, groupAdapter)
            }
        }

        // Cleared only after the initial requests were built. useCoupon therefore answers "Y" for
        // those first requests and follows postageCouponId for every later one.
        firstEnter = false

        ivBeizhu.setOnClickListener{
            setOrderRemarks()
        }

        tvBeizhu.setOnClickListener{
            setOrderRemarks()
        }
        // The discount row stays visible only with a coupon map and a positive
        // couponDiscountTotal. This runs after the synchronous renderers, so for normal, cart and
        // group it overrides the visibility computeTotalMoney just set.
        groupData?.let{ data ->
            data.deductionInfoMap?.let { map ->
                val deductionSetting = data.deductionInfoMap?.isDeductionSetting ?: false
            }
            val couponMap = data.couponBaseInfoMap
            if (couponMap != null && data.couponDiscountTotal != null && data.couponDiscountTotal.toDouble() > 0) {
                ccDiscount.clickSingle {

                }
            } else {
                ccDiscount.gone()
            }
        } ?: run {
            ccDiscount.gone()
        }
        // A selected icon means deduction is off; showIntegralInfo sets isSelected to the opposite
        // of useIntegralDiscount. Each click flips both and refetches so the server recomputes the
        // price.
        ccIntegral.clickSingle {
            if (ivUseIntegral.isSelected) {
                ivUseIntegral.isSelected = false
                useIntegralDiscount = true
            } else {
                ivUseIntegral.isSelected = true
                useIntegralDiscount = false
            }
            refreshPage()
        }
        // Same toggle as the row above, attached to the icon itself so tapping either one has the
        // same effect.
        ivUseIntegral.clickSingle {
            if (ivUseIntegral.isSelected) {
                ivUseIntegral.isSelected = false
                useIntegralDiscount = true
            } else {
                ivUseIntegral.isSelected = true
                useIntegralDiscount = false
            }
            refreshPage()
        }
        initObserver()
    }

    /**
     * Re-requests or recomputes the order for the current mode with the current address, coupon
     * and deduction choice. It is called by the deduction toggles and the coupon popup. "h5" has
     * no branch body, so those changes trigger no refetch in that mode.
     */
    fun refreshPage() {
        when (from) {
            "common" -> {
                requestBean?.isDeduction = useIntegralDiscount
                reCaculate()
            }

            "normal" -> {
                requestBean?.isDeduction = useIntegralDiscount
                reCaculate()
            }

            "redeem" -> {
                if (!isMemberDay) {
                    requestDataFromRedeem()
                } else requestDataFromMemberDay()
            }

            "package" -> {
                requestDataFromPackage()
            }

            "h5" -> {

            }

            "cart" -> {
                cartRequestBean?.isDeduction = useIntegralDiscount
                reCaculateCart()
            }

            "game" -> {
                requestDataFromGame()
            }

            "group" -> {
                fetchDataFromGroupBuy()
            }
        }
    }

    /**
     * Silently does nothing without requestBean. The server result replaces groupData and is
     * rendered by requestOrderDataFromNormal in both "common" and "normal" mode.
     */
    private fun reCaculate() {
        val reqBean = requestBean ?: return
        reqBean.addressId = mAddressDataId
        // The coupon flag follows postageCouponId alone here; the firstEnter rule in useCoupon
        // does not apply.
        reqBean.isPostageCoupon = if (postageCouponId.isNotEmpty()) "Y" else "N"
        reqBean.postageCouponDetailId = postageCouponId

        showLoading()
        // Not passed to addDispose; its lifetime is governed by buyNowDisposable through
        // trackBuyNowRequest.
        NalaApi.toBuyNormal(reqBean)
            .dispatchDefault()
            .trackBuyNowRequest()
            .subscribeOn(Schedulers.io())
            .subscribeNext({
                hideLoading()
                // Server code 100007 is replaced by a fixed coupon-failure message; any other
                // error shows the server's message.
                if (it is ApiException && it.code == 100007) {
                    toast("领取优惠券失败")
                } else {
                    toast(it.message)
                }
                it.printStackTrace()
            }, {
                // The loading popup is hidden from both the error callback and this second
                // callback, so it closes whichever way the request ends.
                hideLoading()
            }) { bean ->
                groupData = bean
                requestOrderDataFromNormal()
            }
    }

    /**
     * Cart counterpart of reCaculate. It does nothing without cartRequestBean. The result replaces
     * groupData and is rendered through bindView.
     */
    private fun reCaculateCart() {
        val reqBean = cartRequestBean ?: return
        reqBean.addressId = mAddressDataId
        reqBean.isPostageCoupon = if (postageCouponId.isNotEmpty()) "Y" else "N"
        reqBean.postageCouponDetailId = postageCouponId

        showLoading()
        addDispose(
            NalaApi.cartCheckout(reqBean)
                .dispatchDefault()
                .subscribeNext({
                    hideLoading()
                    // Codes 5002 to 5005 and 5011 all show the server message, exactly like the
                    // default branch; only 100007 gets the fixed text.
                    if (it is ApiException) {
                        when (it.code) {
                            5003 -> toast(it.message)
                            5002 -> toast(it.message)
                            5011, 5005, 5004 -> toast(it.message)
                            100007 -> toast("领取优惠券失败")
                            else -> toast(it.message)
                        }
                    } else {
                        toast(it.message)
                    }
                }, {
                    hideLoading()
                }) { bean ->
                    groupData = bean
                    requestOrderData()
                    // Rebinds the supplier adapter after rendering the new groupData.
                    bindAdapter(rvSupplier, mSupplierAdapter)
                })
    }

    private fun initObserver() {
        // Observed with the view lifecycle, so events stop arriving once the view is destroyed.
        // After an order exists, the event opens its details and closes the screen.
        LiveEventBus.get<Any>("quit_pwd").observe(viewLifecycleOwner) {
            orderCreateResult?.run {
                OrdersDetailActivity.open(requireActivity(), orderIds)
                requireActivity().finish()
            }
        }
    }

    /**
     * Disables both enabled and clickable states and halves the alpha, so the button looks
     * inactive while a request is in flight.
     */
    private fun setPayActionEnabled(enabled: Boolean) {
        actionPay.isEnabled = enabled
        actionPay.isClickable = enabled
        actionPay.alpha = if (enabled) 1f else 0.5f
    }

    // Only the latest buy-now request re-enables the pay button when it finishes
    private fun <T> Observable<T>.trackBuyNowRequest(): Observable<T> {
        // The id and the disable happen when the chain is built, not when it is subscribed.
        // set(null) disposes the previously tracked request. Example: request 1 runs, request 2
        // starts and latestBuyNowRequestId becomes 2. Request 1 is disposed and its doFinally sees
        // 1 ≠ 2, so the button stays disabled until request 2 ends.
        val requestId = ++latestBuyNowRequestId
        buyNowDisposable.set(null)
        setPayActionEnabled(false)
        return doFinally {
            if (requestId == latestBuyNowRequestId) {
                setPayActionEnabled(true)
            }
        }.doOnSubscribe { disposable ->
            buyNowDisposable.set(disposable)
        }
    }

    override fun onDestroyView() {
        // Bumping the id makes any pending doFinally skip setPayActionEnabled, which would
        // otherwise touch a binding whose view is gone. set(null) then disposes the running
        // request.
        latestBuyNowRequestId++
        buyNowDisposable.set(null)
        super.onDestroyView()
    }

    /**
     * Last text chosen in the remark popup; order requests read the remark from tvBeizhu instead.
     */
    private var remraks = ""

    //设置备注
    private fun setOrderRemarks() {
        // The popup starts with the current remark and writes the new text back to the label.
        val orderRemarks = OrderRemarksPop(requireActivity(), tvBeizhu.text.toString()) {
            remraks = it
            tvBeizhu.text = remraks
        }
        XPopup.Builder(requireActivity()).asCustom(orderRemarks).show()
    }

    /**
     * Acts only when the DataCache entry "addressResult" is an AddressData. It stores the address
     * as pending, shows it at once, then tries to fetch postage for it.
     */
    private fun initAddress() {
        val data = DataCache.newInstance().get("addressResult")
        if (data is AddressData) {
            pendingPostageAddress = data
            applySelectedAddress(data)
            requestPostageIfReady()
        }
    }

    /**
     * Picked addresses use phone and street, while server-provided addresses in the renderers use
     * mobile and location.
     */
    private fun applySelectedAddress(addressData: AddressData) {
        locationUser.text = addressData.receiver + " " + addressData.phone
        locationAddress.text = addressData.province + addressData.city + addressData.area + addressData.street
        mAddressDataId = addressData.id
    }

    /**
     * Runs after an address is picked and at the end of every renderer. It leaves the address
     * pending while the supplier list is empty, and sends the postage request once items exist. A
     * normal render with no pending address returns at once.
     */
    private fun requestPostageIfReady() {
        val addressData = pendingPostageAddress ?: return
        val cartPostageReq = createReqForSelectAddress(addressData.id)
        if (cartPostageReq.skuBaseInfoList.isEmpty()) {
            // 商品信息还未加载完成，等 requestOrderData 完成后再请求运费
            LogUtils.e("getPostagePrice skipped: skuBaseInfoList is empty, wait for order data, from=$from")
            return
        }

        // Cleared before the request, so a later render does not send the same postage request
        // again.
        pendingPostageAddress = null
        applySelectedAddress(addressData)
        addDispose(NalaApi.cartGetPostagePrice(cartPostageReq).dispatchDefault().subscribeNext(onError = {
            toast(it.message)
        }) { postList ->
            val maxSize = minOf(postList.size, mTotalSupplierList.size)

            // Results are matched to suppliers by position and only up to the shorter list. With 3
            // suppliers and 2 results, only the first two suppliers get new postage values.
            for (index in 0 until maxSize) {
                val supplierBean = mTotalSupplierList[index]
                supplierBean.postagePrice = postList[index].postagePrice
                supplierBean.couponPostagePrice = postList[index].couponPostagePrice
                supplierBean.totalPostagePrice = postList[index].totalPostagePrice
            }

            // Totals are recomputed from the updated suppliers; only mSupplierAdapter is notified,
            // even in modes whose list uses another adapter.
            computeTotalMoney()
            mSupplierAdapter.notifyDataSetChanged()

            if (postList.isNotEmpty()) {
                // Only the first result drives the coupon row. This call may also auto-select a
                // coupon into postageCouponId.
                showFrightCouponInfo(
                    postList[0].totalPostagePrice,
                    postList[0].couponPostagePrice,
                    postList[0].postageCouponList
                )
            }
        })
    }

    /**
     * Builds the postage request from mTotalSupplierList in the item shape each mode's backend
     * expects. Only "normal" and "cart" send mRandomNum and loadFreightStrategy "Y". "group" and
     * unknown modes fall through to the groupInnerList builder at the end.
     */
    private fun createReqForSelectAddress(addressId: String): CartPostageCalReq {
        when (from) {
            "common" -> {
                // One item per associated-activity goods, each carrying its child skus. The
                // activity fields come from requestBean's associatedActivityBuyReq, and buyType
                // defaults to "ITEM".
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                mTotalSupplierList.forEach { supplier ->
                    supplier.associateActivityList?.forEach { goods ->
                        val childSkuList: MutableList<PageItemSeq> = arrayListOf()
                        goods.childSkuList?.forEach { item ->
                            childSkuList.add(
                                PageItemSeq(
                                    skuId = item.skuId,
                                    activitySkuId = item.activitySkuId,
                                    groupNum = item.groupNum ?: "",
                                    skuCount = item.skuCount
                                )
                            )
                        }
                        items.add(
                            CartPostageCalItemReq(
                                skuId = goods.skuId,
                                skuCount = goods.skuCount.toInt(),
                                activityPackageId = requestBean?.associatedActivityBuyReq?.associatedActivityId ?: "",
                                buyType = requestBean?.associatedActivityBuyReq?.bindType ?: "ITEM",
                                activitySkuId = requestBean?.associatedActivityBuyReq?.activitySkuId ?: "",
                                childSkuList = childSkuList,
                                associatedActivityRecordId = requestBean?.associatedActivityBuyReq?.associatedActivityRecordId ?: "",
                                associatedActivityId = requestBean?.associatedActivityBuyReq?.associatedActivityId ?: "",
                                associatedActivityType = requestBean?.associatedActivityBuyReq?.associatedActivityType ?: ""
                            )
                        )
                    }
                }
                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = "",
                    skuBaseInfoList = items
                )
                return cartPostageCalReq
            }
            "normal","cart" -> {
                // Plain skus need only the id and count.
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                mTotalSupplierList.forEach { supplier ->
                    supplier.skuList.forEach { goods ->
                        items.add(
                            CartPostageCalItemReq(
                                skuId = goods.skuId,
                                skuCount = goods.skuCount
                            )
                        )
                    }
                }
                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = mRandomNum,
                    skuBaseInfoList = items,
                    loadFreightStrategy = "Y"
                )
                return cartPostageCalReq
            }

            "redeem" -> {
                // seqStr, when present, supplies the activity sku and child skus shared by every
                // item.
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                val seqBean = if (seqStr.isNotEmpty()) Gson().fromJson(
                    seqStr, SkuConfirmOrderReq::class.java
                ) else null
                // integralList is used unless it is empty, in which case memberDayList is used.
                // The buyType is the parsed bindType, or the bindType argument when that is empty
                // or seqStr was absent.
                mTotalSupplierList.forEach { supplier ->
                    val innerList = supplier.integralList.takeIf { it.isNotEmpty() }
                        ?: supplier.memberDayList
                    innerList?.forEach { inner ->
                        items.add(
                            CartPostageCalItemReq(
                                skuId = inner.skuId,
                                skuCount = inner.skuCount.toInt(),
                                activityPackageId = redeemActivityId,
                                memberDayId = memberDayId,
                                memberDayType = memberDayType,
                                buyType = seqBean?.bindType?.ifEmpty { bindType } ?: bindType,
                                activitySkuId = seqBean?.activitySkuId ?: "",
                                childSkuList = seqBean?.childSkuList ?: emptyList()
                            )
                        )
                    }
                }

                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = "",
                    skuBaseInfoList = items
                )
                return cartPostageCalReq
            }

            "package" -> {
                // Every package item is sent with buyType "PACKAGE" and groupNum "1", plus the
                // activity sku and child skus from seqStr.
                val seqBean = if (seqStr.isNotEmpty()) Gson().fromJson(
                    seqStr, SkuConfirmOrderReq::class.java
                ) else null
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                mTotalSupplierList.forEach { supplier ->
                    supplier.skuList.forEach { goods ->
                        items.add(
                            CartPostageCalItemReq(
                                skuId = goods.skuId,
                                skuCount = goods.skuCount,
                                buyType = "PACKAGE",
                                groupNum = "1",
                                activitySkuId = seqBean?.activitySkuId ?: "",
                                childSkuList = seqBean?.childSkuList ?: emptyList()
                            )
                        )
                    }
                }
                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = "",
                    skuBaseInfoList = items
                )

                return cartPostageCalReq
            }

            "h5" -> {
                // findInnerList picks the first non-empty list per supplier, and each item carries
                // its own member-day, bind type and child sku data.
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                mTotalSupplierList.forEach { supplier ->
                    findInnerList(supplier).forEach { inner ->
                        items.add(
                            CartPostageCalItemReq(
                                skuId = inner.skuId,
                                skuCount = inner.skuCount.toInt(),
                                activityPackageId = redeemActivityId,
                                memberDayId = inner.memberDayId ?: "",
                                memberDayType = inner.memberDayType ?: "",
                                buyType = inner.bindType ?: "",
                                activitySkuId = inner.activitySkuId ?: "",
                                childSkuList = inner.childSkuList?.map { it.toPageItemSeq() }
                                    ?: emptyList()
                            )
                        )
                    }
                }

                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = "",
                    skuBaseInfoList = items
                )
                return cartPostageCalReq
            }

            "game" -> {
                // Game prizes are identified by their prize record id and game type.
                val items: MutableList<CartPostageCalItemReq> = arrayListOf()
                mTotalSupplierList.forEach { supplier ->
                    supplier.gameList.forEach { inner ->
                        items.add(
                            CartPostageCalItemReq(
                                skuId = inner.skuId,
                                skuCount = inner.skuCount.toInt(),
                                gamePrizeRecordId = inner.gamePrizeRecordId ?: "",
                                gameType = inner.gameType ?: ""
                            )
                        )
                    }
                }

                val cartPostageCalReq = CartPostageCalReq(
                    addressId = addressId,
                    orderType = "normal",
                    randomNum = "",
                    skuBaseInfoList = items
                )
                return cartPostageCalReq
            }
        }
        // Fallback for "group" and unknown modes: group-buy items tagged with the
        // activityPackageId argument.
        val items: MutableList<CartPostageCalItemReq> = arrayListOf()
        mTotalSupplierList.forEach { supplier ->
            supplier.groupInnerList.forEach { inner ->
                items.add(
                    CartPostageCalItemReq(
                        skuId = inner.skuId,
                        skuCount = inner.skuCount.toInt(),
                        activityPackageId = activityPackageId
                    )
                )
            }
        }
        val cartPostageCalReq = CartPostageCalReq(
            addressId = addressId,
            orderType = "normal",
            randomNum = "",
            skuBaseInfoList = items
        )
        return cartPostageCalReq
    }

    /**
     * Shared renderer for server results and cart data. It expects at least one supplier, because
     * the adapters and supplierId read supplierList[0]. It then fills the address, supplier
     * totals, coupon row and predicted points, and finally retries any pending postage request.
     */
    private fun bindView(it: CartListBean) {
        mRandomNum = it.randomNum
        postagePriceList.clear()
        it.supplierList.forEach { supplier ->
            postagePriceList.add(supplier.postagePrice)
        }
        // Each mode shows a different list of the first supplier; "cart" and unknown modes use its
        // skuList.
        when (from) {
            "common" -> groupAdapter.setNewData(it.supplierList[0].associateActivityList)
            "redeem" -> {
                if (isMemberDay) {
                    // Member-day orders without a memberDayType are shown from integralList,
                    // matching the request body that was sent.
                    if (memberDayType.isNullOrEmpty()) {
                        groupAdapter.setNewData(it.supplierList[0].integralList)
                    } else {
                        groupAdapter.setNewData(it.supplierList[0].memberDayList)
                    }
                } else {
                    groupAdapter.setNewData(it.supplierList[0].integralList)
                }
            }

            "package" -> mSupplierAdapter.setNewData(it.supplierList[0].skuList)
            "h5" -> groupAdapter.setNewData(it.supplierList[0].memberDayList)
            "game" -> groupAdapter.setNewData(it.supplierList[0].gameList)
            else -> {
                mSupplierAdapter.setNewData(it.supplierList[0].skuList)
            }
        }
        if (!it.supplierList.isNullOrEmpty()) {
            supplierId = it.supplierList[0].id
        }
        //地址
        if (it.addressList.isNullOrEmpty().not()) {
            // The first address flagged default wins; otherwise the first address is used.
            val addressInfo = it.addressList.find { data -> data.isDefault.string2Boolean() }
            if (addressInfo != null) {
                locationUser.text =
                    addressInfo.receiver + " " + addressInfo.mobile
                locationAddress.text =
                    addressInfo.province + addressInfo.city + addressInfo.area + addressInfo.location
                mAddressDataId = addressInfo.id
            } else {
                val firstAddressInfo = it.addressList[0]
                locationUser.text =
                    firstAddressInfo.receiver + " " + firstAddressInfo.mobile
                locationAddress.text =
                    firstAddressInfo.province + firstAddressInfo.city + firstAddressInfo.area + firstAddressInfo.location
                mAddressDataId = firstAddressInfo.id
            }
        } else {
            // With no addresses, the confirm button of this dialog opens the picker with
            // "address_first" set, under the same request code 1000.
            val sureCancelDialog = RxDialogSureCancel(activity)
            sureCancelDialog.setSureListener(
                View.OnClickListener {
                    sureCancelDialog.cancel()
                    val intent = Intent(
                        activity, AddressListActivity::class.java
                    )
                    intent.putExtra("action", Action.PICK)
                    intent.putExtra("address_first", true)
                    startActivityForResult(intent, 1000)
                }).setTitle("您还没有收货地址，赶快添加一个吧！").setContent("").setSure("去添加")
                .show()
        }
        // The supplier list is replaced before the totals and postage steps, which both read it.
        mTotalSupplierList.clear()
        mTotalSupplierList.addAll(it.supplierList)
        computeTotalMoney()
        // A missing couponPostagePrice counts as "0.00" and a missing coupon list as empty.
        showFrightCouponInfo(it.totalPostagePrice,it.couponPostagePrice?:"0.00",it.postageCouponList?: listOf())
        showPreTaKeScore(it.predictIntegral)
        requestPostageIfReady()
    }

    /**
     * Renders the already stored groupData; does nothing when it is null.
     */
    private fun requestOrderData() {
        if (groupData == null) return
        bindView(groupData!!)
    }

    /**
     * Group-buy version of bindView. It shows groupInnerList, clears mRandomNum, and resolves the
     * address the same way.
     */
    private fun showOrderDataFromGroup() {
        if (groupData == null) return
        if (!groupData!!.supplierList.isNullOrEmpty()) {
            supplierId = groupData!!.supplierList[0].id
        }
        mRandomNum = ""
        postagePriceList.clear()
        groupData!!.supplierList.forEach {
            postagePriceList.add(it.postagePrice)
        }
        groupAdapter.setNewData(groupData!!.supplierList[0].groupInnerList)
        //地址
        if (groupData!!.addressList.isNullOrEmpty().not()) {
            val addressInfo =
                groupData!!.addressList.find { data -> data.isDefault.string2Boolean() }
            if (addressInfo != null) {
                locationUser.text =
                    addressInfo.receiver + " " + addressInfo.mobile
                locationAddress.text =
                    addressInfo.province + addressInfo.city + addressInfo.area + addressInfo.location
                mAddressDataId = addressInfo.id
            } else {
                val firstAddressInfo = groupData!!.addressList[0]
                locationUser.text =
                    firstAddressInfo.receiver + " " + firstAddressInfo.mobile
                locationAddress.text =
                    firstAddressInfo.province + firstAddressInfo.city + firstAddressInfo.area + firstAddressInfo.location
                mAddressDataId = firstAddressInfo.id
            }
        } else {
            val sureCancelDialog = RxDialogSureCancel(activity)
            sureCancelDialog.setSureListener(
                View.OnClickListener {
                    sureCancelDialog.cancel()
                    val intent = Intent(
                        activity, AddressListActivity::class.java
                    )
                    intent.putExtra("action", Action.PICK)
                    intent.putExtra("address_first", true)
                    startActivityForResult(intent, 1000)
                }).setTitle("您还没有收货地址，赶快添加一个吧！").setContent("").setSure("去添加")
                .show()
        }
        mTotalSupplierList.clear()
        mTotalSupplierList.addAll(groupData!!.supplierList)
        computeTotalMoney()
        showFrightCouponInfo(
            groupData!!.totalPostagePrice,
            groupData!!.couponPostagePrice ?: "0.00",
            groupData!!.postageCouponList ?: listOf()
        )
        showPreTaKeScore(groupData!!.predictIntegral)
        requestPostageIfReady()
    }


    /**
     * Resends groupReq with the current address and coupon; does nothing without it. The result
     * replaces groupData and is re-rendered.
     */
    private fun fetchDataFromGroupBuy() {
        val reqBean = groupReq ?: return
        reqBean.addressId = mAddressDataId ?: ""
        // Called only after initView, so this is "Y" exactly when a coupon id is set.
        reqBean.isPostageCoupon = this.useCoupon()
        reqBean.postageCouponDetailId = postageCouponId

        showLoading()
        NalaApi.toBuy(reqBean)
            .dispatchDefault()
            .trackBuyNowRequest()
            .subscribeOn(Schedulers.io())
            .subscribeNext({
                hideLoading()
                if (it is ApiException && it.code == 100007) {
                    toast("领取优惠券失败")
                } else {
                    toast(it.message)
                }
                it.printStackTrace()
            }, {
                hideLoading()
            }) { bean ->
                groupData = bean
                showOrderDataFromGroup()
            }
    }

    private var firstEnter = true
    /**
     * Returns "Y" for every request built during the first initView pass. After that, it returns
     * "Y" only when postageCouponId is non-empty. Example: after startup with no coupon chosen, it
     * returns "N".
     */
    private fun useCoupon(): String {
        if (!firstEnter && postageCouponId.isEmpty()) return "N"
        else return "Y"
    }

    /**
     * Builds one points-redeem item with count "1" and, when seqStr exists, its activity sku,
     * bindType and child skus. A failure closes the activity.
     */
    private fun requestDataFromRedeem() {
        val params = mutableMapOf<String, Any>()
        params["orderType"] = "normal"
        val bodyMap = mutableMapOf<String, Any>(
            "count" to "1",
            "skuId" to redeemSkuId,
            "activityPackageId" to redeemActivityId
        )
        if (seqStr.isNotEmpty()) {
            LogUtils.i("seqStr:$seqStr")
            val confirmOrderSeq = Gson().fromJson(seqStr, PageConfirmOrderSeq::class.java)
            bodyMap["activitySkuId"] = confirmOrderSeq.activitySkuId
            // Child sku counts are sent as strings.
            val childSkuLists = mutableListOf<Any>()
            confirmOrderSeq.childSkuList.forEach {
                childSkuLists.add(
                    mapOf(
                        "skuId" to it.skuId,
                        "groupNum" to it.groupNum,
                        "skuCount" to it.skuCount.toString(),
                        "activitySkuId" to it.activitySkuId
                    )
                )
            }
            bodyMap["bindType"] = confirmOrderSeq.bindType
            bodyMap["childSkuList"] = childSkuLists
        }
        params["integralBuyReqList"] = listOf(bodyMap)
        params["isPostageCoupon"] = this.useCoupon()
        params["postageCouponDetailId"] = postageCouponId
        params["addressId"] = mAddressDataId ?: ""

        addDispose(
            NalaApi.toBuyIntegral(params)
                .dispatchDefault()
                .trackBuyNowRequest()
                .subscribeNext(onError = {
                    Utils.showToast(it.message)
                    it.printStackTrace()
                    requireActivity().finish()
                }) {
                    cartListBean = it
                    bindView(it)
                })
    }


    /**
     * Member-day purchase. With seqStr, the activity sku and child skus come from it; otherwise
     * the activitySkuId argument is used.
     */
    private fun requestDataFromMemberDay() {
        val params = mutableMapOf<String, Any>()
        params["orderType"] = "normal"
        var bodyMap = mutableMapOf<String, Any>(
            "count" to 1,
            "skuId" to redeemSkuId,
            "bindType" to bindType,
            "memberDayId" to memberDayId
        )
        if (seqStr.isNotEmpty()) {
            val confirmOrderSeq = Gson().fromJson(seqStr, PageConfirmOrderSeq::class.java)
            bodyMap["activitySkuId"] = confirmOrderSeq.activitySkuId
            val childSkuLists = mutableListOf<Any>()
            confirmOrderSeq.childSkuList.forEach {
                childSkuLists.add(
                    mapOf(
                        "skuId" to it.skuId,
                        "groupNum" to it.groupNum,
                        "skuCount" to it.skuCount.toString(),
                        "activitySkuId" to it.activitySkuId
                    )
                )
            }
            bodyMap["childSkuList"] = childSkuLists
        } else bodyMap["activitySkuId"] = activitySkuId
        // A non-empty memberDayType sends the body as a single memberDayBuyReq with the integral
        // amount and an empty coupon map. Otherwise the body goes into integralBuyReqList with the
        // redeem activity id.
        if (memberDayType.isNotEmpty()) {
            bodyMap["memberDayType"] = memberDayType
            bodyMap["integral"] = integral
            params["memberDayBuyReq"] = bodyMap
            params["couponBaseInfoMap"] = mapOf<String, Any>()
        } else {
            bodyMap["activityPackageId"] = redeemActivityId
            params["integralBuyReqList"] = listOf(bodyMap)
        }

        params["isPostageCoupon"] = this.useCoupon()
        params["postageCouponDetailId"] = postageCouponId
        params["addressId"] = mAddressDataId ?: ""

        addDispose(
            NalaApi.toBuyIntegral(params)
                .dispatchDefault()
                .trackBuyNowRequest()
                .subscribeNext(onError = {
                    toast(it.message)
                    it.printStackTrace()
                    requireActivity().finish()
                }) {
                    cartListBean = it
                    bindView(it)
                })
    }

    /**
     * The gameData argument is parsed as one GameReqItem and sent as a one-element list. A failure
     * closes the activity.
     */
    private fun requestDataFromGame() {
        val params = mutableMapOf<String, Any>()
        params["orderType"] = "normal"
        params["gameBuyReqList"] = listOf(Gson().fromJson(gameData, GameReqItem::class.java))
        params["isPostageCoupon"] = this.useCoupon()
        params["postageCouponDetailId"] = postageCouponId
        params["addressId"] = mAddressDataId ?: ""

        addDispose(
            NalaApi.toBuyIntegral(params)
                .dispatchDefault()
                .trackBuyNowRequest()
                .subscribeNext(onError = {
                    toast(it.message)
                    it.printStackTrace()
                    requireActivity().finish()
                }) {
                    cartListBean = it
                    bindView(it)
                })
    }

    private fun requestDataFromPackage() {
        // seqStr is inserted as raw JSON, wrapped in a one-element skuList inside itemReq, so its
        // fields reach the server unchanged.
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderType", "normal")
        val jsonElement = JsonParser.parseString(seqStr)
        val jsonArray = JsonArray().apply { add(jsonElement) }
        val jsonObjectGoods = JsonObject().apply { add("skuList", jsonArray) }
        // The coupon flag follows postageCouponId directly, without the firstEnter rule.
        jsonObject.addProperty("isPostageCoupon", if (postageCouponId.isEmpty()) "N" else "Y")
        jsonObject.addProperty("postageCouponDetailId", postageCouponId)
        jsonObject.addProperty("addressId", mAddressDataId ?: "")
        jsonObject.add("couponBaseInfoMap", JsonObject())
        jsonObject.add("itemReq", jsonObjectGoods)
        addDispose(NalaApi.toBuyIntegralV2(jsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )).dispatchDefault().trackBuyNowRequest().subscribeNext(onError = {
            toast(it.message)
            it.printStackTrace()
            requireActivity().finish()
        }) {
            cartListBean = it
            bindView(it)
        })
        LogUtils.i("json数据;$jsonObject")
    }

    private fun requestDataFromH5() {
        // The reqStr argument is parsed only to check it is JSON and is then sent as-is; malformed
        // text throws a Gson parse exception. The current address and coupon are not added to this
        // request.
        val jsonElement = JsonParser.parseString(reqStr)
        addDispose(NalaApi.toBuyIntegralV2(jsonElement.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )).dispatchDefault().trackBuyNowRequest().subscribeNext(onError = {
            toast(it.message)
            it.printStackTrace()
            requireActivity().finish()
        }) {
            cartListBean = it
            bindView(it)
        })
        LogUtils.i("json数据;$jsonElement")
    }

    /**
     * Runs only when requestBean is present. On failure, the activity is finished from a coroutine
     * on the fragment's lifecycle scope.
     */
    private fun requestOrderDataFromCommon() {
        requestBean?.run {
            addDispose(
                NalaApi.toBuyNormal(this)
                    .dispatchDefault()
                    .trackBuyNowRequest()
                    .subscribeNext(onError = {
                        toast(it.message)
                        lifecycleScope.launch { requireActivity().finish() }
                    }) {
                        cartListBean = it
                        bindView(it)
                    }
            )
        }
    }

    /**
     * Renders groupData for "normal" mode into normalAdapter. Like bindView, it picks an address,
     * replaces the supplier list and recomputes totals.
     */
    private fun requestOrderDataFromNormal() {
        if (groupData == null) return
        if (!groupData!!.supplierList.isNullOrEmpty()) {
            supplierId = groupData!!.supplierList[0].id
        }
        mRandomNum = ""
        postagePriceList.clear()
        groupData!!.supplierList.forEach {
            postagePriceList.add(it.postagePrice)
        }
        // Only the first supplier's skus are shown.
        normalAdapter.setNewData(groupData!!.supplierList[0].skuList)
        //地址
        if (groupData!!.addressList.isNullOrEmpty().not()) {
            val addressInfo =
                groupData!!.addressList.find { data -> data.isDefault.string2Boolean() }
            if (addressInfo != null) {
                locationUser.text =
                    addressInfo.receiver + " " + addressInfo.mobile
                locationAddress.text =
                    addressInfo.province + addressInfo.city + addressInfo.area + addressInfo.location
                mAddressDataId = addressInfo.id
            } else {
                val firstAddressInfo = groupData!!.addressList[0]
                locationUser.text =
                    firstAddressInfo.receiver + " " + firstAddressInfo.mobile
                locationAddress.text =
                    firstAddressInfo.province + firstAddressInfo.city + firstAddressInfo.area + firstAddressInfo.location
                mAddressDataId = firstAddressInfo.id
            }
        } else {
            val sureCancelDialog = RxDialogSureCancel(activity)
            sureCancelDialog.setSureListener(
                View.OnClickListener {
                    sureCancelDialog.cancel()
                    val intent = Intent(
                        activity, AddressListActivity::class.java
                    )
                    intent.putExtra("action", Action.PICK)
                    intent.putExtra("address_first", true)
                    startActivityForResult(intent, 1000)
                }).setTitle("您还没有收货地址，赶快添加一个吧！").setContent("").setSure("去添加")
                .show()
        }
        mTotalSupplierList.clear()
        mTotalSupplierList.addAll(groupData!!.supplierList)
        computeTotalMoney()
        showFrightCouponInfo(
            groupData!!.totalPostagePrice,
            groupData!!.couponPostagePrice ?: "0.00",
            groupData!!.postageCouponList ?: listOf()
        )
        showPreTaKeScore(groupData!!.predictIntegral)
        requestPostageIfReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // Returning from the picker always resets this preference flag, whatever the result
            // code.
            PreferenceUtils.saveBoolean("extraAddrRefresh", false)
        }
        // A cancelled result or one without data is ignored; only RESULT_OK with request code 1000
        // reads the picked address.
        if (resultCode != Activity.RESULT_CANCELED && null != data) {
            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                initAddress()
            } else if (resultCode != Activity.RESULT_OK) {
                toast(R.string.get_data_failed)
            }
        }
    }

    /**
     * Without an address, it shows a toast and opens the picker through the address row's own
     * click handler.
     */
    fun preparePay() {
        if (mAddressDataId == null) {
            toast(R.string.error_order_no_address)
            locationContainer.performClick()
            return
        }

        // The request is built before the button is disabled, so it captures the address, coupon,
        // remark and deduction as they are at tap time.
        val createReq = prepareForReq()
        setPayActionEnabled(false)

        // The button is re-enabled by prepareForToken on error, or by doPay once the create call
        // ends.
        prepareForToken {
            doPay(it.idempotentToken, createReq)
        }
    }

    /**
     * Builds the create-order request for the current mode. mAddressDataId!! relies on preparePay
     * having checked it. "cart" and unknown modes fall through to the final builder, which sends
     * every sku of the first supplier plus mRandomNum.
     */
    private fun prepareForReq(): OrderCreateReq {
        when (from) {
            "normal" -> {
                // Only the first sku of the first supplier is ordered, with the order-level
                // deduction totals from groupData.
                val firstSku = groupData?.supplierList?.get(0)?.skuList?.get(0)
                val skuItems = SkuItemReq(
                    skuId = firstSku?.skuId ?: "",
                    skuCount = firstSku?.skuCount?.toString() ?: "",
                    price = firstSku?.price ?: "",
                    activityPackageId = "",
                    deductionAmountTotal = groupData?.deductionInfoMap?.deductionAmountTotal
                        ?: "0",
                    deductionIntegralTotal = groupData?.deductionInfoMap?.deductionIntegralTotal
                        ?: "0",
                )
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = listOf(skuItems),
                    couponBaseInfoMap = groupData!!.couponBaseInfoMap,
                    deductionInfoMap = groupData?.deductionInfoMap,
                    deduction = useIntegralDiscount,
                    postageCouponDetailId = postageCouponId
                )
            }

            "common" -> {
                val childSkuItems = arrayListOf<PageItemSeq>()
                val skuItems = arrayListOf<SkuItemReq>()
                // Child skus are taken from the first associated activity of each supplier. A
                // single item is then built from requestBean, with skuCount defaulting to "1" and
                // bindType to "ITEM".
                mTotalSupplierList.forEach { supplier ->
                    supplier.associateActivityList?.get(0)?.childSkuList?.forEach { goods ->
                        childSkuItems.add(
                            PageItemSeq(
                                skuId = goods.skuId,
                                activitySkuId = goods.activitySkuId,
                                groupNum = goods.groupNum ?: "",
                                skuCount = goods.skuCount
                            )
                        )
                    }
                }
                skuItems.add(
                    SkuItemReq(
                        skuId = requestBean?.associatedActivityBuyReq?.skuId ?: "",
                        skuCount = requestBean?.associatedActivityBuyReq?.skuCount ?: "1",
                        price = "",
                        bindType = requestBean?.associatedActivityBuyReq?.bindType ?: "ITEM",
                        activitySkuId = requestBean?.associatedActivityBuyReq?.activitySkuId ?: "",
                        childSkuList = childSkuItems,
                        associatedActivityId = requestBean?.associatedActivityBuyReq?.associatedActivityId
                            ?: "",
                        associatedActivityType = requestBean?.associatedActivityBuyReq?.associatedActivityType
                            ?: "",
                        associatedActivityRecordId = requestBean?.associatedActivityBuyReq?.associatedActivityRecordId
                            ?: "",
                    )
                )
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = skuItems,
                    postageCouponDetailId = postageCouponId
                )
            }

            "redeem" -> {
                // Uses the first integralList item, or the first memberDayList item when
                // integralList is empty.
                val inner = cartListBean?.supplierList?.get(0)?.integralList?.takeIf {
                    it.isNotEmpty()
                }?.get(0) ?: cartListBean?.supplierList?.get(0)?.memberDayList?.get(0)
                val skuItems = SkuItemReq(
                    skuId = redeemSkuId,
                    skuCount = inner?.skuCount ?: "1",
                    price = inner?.price ?: "",
                    activityPackageId = redeemActivityId
                )

                // Member-day fields are copied only for member-day orders, and the memberDayId
                // argument is used when the item lacks one.
                if (isMemberDay) {
                    skuItems.memberDayId = inner?.memberDayId ?: memberDayId
                    skuItems.bindType = inner?.bindType ?: ""
                    skuItems.memberDayType = inner?.memberDayType ?: ""
                    skuItems.activitySkuId = inner?.activitySkuId ?: ""
                }
                // Applied last, so seqStr's child skus, activity sku, bindType and skuId override
                // anything set above.
                if (seqStr.isNotEmpty()) {
                    val seqBean = Gson().fromJson(seqStr, SkuConfirmOrderReq::class.java)
                    skuItems.childSkuList = seqBean.childSkuList
                    skuItems.activitySkuId = seqBean.activitySkuId
                    skuItems.bindType = seqBean.bindType
                    skuItems.skuId = seqBean.skuId
                }
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = listOf(skuItems),
                    postageCouponDetailId = postageCouponId,
                )
            }

            "package" -> {
                val seqBean = if (seqStr.isNotEmpty()) Gson().fromJson(
                    seqStr, SkuConfirmOrderReq::class.java
                ) else null
                // Package items are sent with bindType "PACKAGE", a fixed price "1" and the child
                // skus parsed from seqStr.
                val items = arrayListOf<SkuItemReq>()
                mTotalSupplierList.forEach {
                    it.skuList.forEach { inner ->
                        items.add(
                            SkuItemReq(
                                skuId = inner.skuId,
                                skuCount = inner.skuCount.toString(),
                                bindType = "PACKAGE",
                                price = "1",
                                childSkuList = seqBean?.childSkuList ?: emptyList()
                            )
                        )
                    }
                }
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = items,
                    postageCouponDetailId = postageCouponId,
                )
            }

            "h5" -> {
                val inner = cartListBean?.supplierList?.get(0)?.integralList?.takeIf {
                    it.isNotEmpty()
                }?.get(0) ?: cartListBean?.supplierList?.get(0)?.memberDayList?.get(0)
                val skuItems = SkuItemReq(
                    skuId = inner?.skuId ?: "",
                    skuCount = inner?.skuCount ?: "1",
                    price = inner?.price ?: "",
                    activityPackageId = redeemActivityId
                )
                // All member-day fields come from the first item, falling back to memberDayId or
                // empty strings.
                skuItems.memberDayId = inner?.memberDayId ?: memberDayId
                skuItems.bindType = inner?.bindType ?: ""
                skuItems.memberDayType = inner?.memberDayType ?: ""
                skuItems.activitySkuId = inner?.activitySkuId ?: ""
                skuItems.childSkuList = inner?.childSkuList?.map {
                    it.toPageItemSeq()
                } ?: emptyList()
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = listOf(skuItems),
                    postageCouponDetailId = postageCouponId
                )
            }

            "game" -> {
                // Game prize items are sent with price "0", their prize record id and game type.
                val items = arrayListOf<SkuItemReq>()
                mTotalSupplierList.forEach { supplier ->
                    supplier.gameList.forEach { inner ->
                        items.add(
                            SkuItemReq(
                                skuId = inner.skuId,
                                skuCount = inner.skuCount,
                                price = "0",
                                gamePrizeRecordId = inner.gamePrizeRecordId ?: "",
                                gameType = inner.gameType ?: "",
                            )
                        )
                    }
                }
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = items,
                    postageCouponDetailId = postageCouponId
                )
            }

            "group" -> {
                // Only the first group-buy item of the first supplier is ordered.
                val firstInner = groupData?.supplierList?.get(0)?.groupInnerList?.get(0)
                val skuItems = SkuItemReq(
                    skuId = firstInner?.skuId ?: "",
                    skuCount = firstInner?.skuCount ?: "",
                    price = firstInner?.price ?: "",
                    activityPackageId = firstInner?.activityPackageId ?: "",
                )
                return OrderCreateReq(
                    addressId = mAddressDataId!!,
                    randomNum = "",
                    remark = getRemarkJson(),
                    orderType = "normal",
                    isSingle = true,
                    skuBaseInfoList = listOf(skuItems),
                    postageCouponDetailId = postageCouponId
                )
            }
        }
        val items = arrayListOf<SkuItemReq>()
        // Each sku carries its own deduction amount and points, defaulting to "0".
        groupData?.supplierList?.get(0)?.skuList?.forEach {
            items.add(
                SkuItemReq(
                    skuId = it.skuId,
                    skuCount = it.skuCount.toString(),
                    price = it.price,
                    activityPackageId = "",
                    deductionAmountTotal = it.deductionAmount ?: "0",
                    deductionIntegralTotal = it.deductionIntegral ?: "0",
                )
            )
        }
        return OrderCreateReq(
            addressId = mAddressDataId!!,
            randomNum = mRandomNum,
            remark = getRemarkJson(),
            orderType = "normal",
            isSingle = true,
            skuBaseInfoList = items,
            couponBaseInfoMap = this.groupData!!.couponBaseInfoMap,
            deductionInfoMap = this.groupData?.deductionInfoMap,
            deduction = useIntegralDiscount,
            postageCouponDetailId = postageCouponId
        )
    }

    private fun prepareForToken(block: (IdempotentTokenBean) -> Unit) {
        // Requests an idempotency token for the create-order path; the token is then passed to
        // orderCreate. An error re-enables the pay button.
        NalaApi.orderCreateToken("/api/order/createV2")
            .dispatchDefault().doOnError { setPayActionEnabled(true) }.subscribeNext {
                block(it)
            }
    }

    private fun doPay(token: String, req: OrderCreateReq) {
        // doFinally re-enables the button whether the create call succeeds or fails.
        NalaApi.orderCreate(token, req).dispatchDefault().doFinally { setPayActionEnabled(true) }.subscribeNext(onError = {
            if (it is ApiException && it.code == 9701) {
                // Code 9701 shows a popup whose confirm action closes the screen so the user can
                // reorder; other errors show the message.
                val orderDetailPop = CenterConfirmPop(
                    requireActivity(),
                    "订单/支付信息已变更，请重新确认商品", "取消", "重新下单"
                ) {
                    requireActivity().finish()
                }
                XPopup.Builder(requireActivity()).asCustom(orderDetailPop).show()
            } else {
                toast(it.message!!)
            }
        }) {
            orderCreateResult = it
            val eventKey = "createOrderSuccess"
            if (eventKey.isEmpty()) throw IllegalArgumentException("发送数据为String时，key不能为空")
            // Other screens listening on "createOrderSuccess" are notified before payment starts.
            LiveEventBus.get<String>(eventKey).post("")
            // A non-empty dealNum is treated as already paid: the order details open directly.
            if (!it.dealNum.isNullOrEmpty()) {
                Utils.showToast("支付成功")
                OrdersDetailActivity.open(requireActivity(), it.orderIds)
                requireActivity().finish()
            } else {
                EventBus.getDefault()
                    .post(MessageEvent("PLATFORMSTATISTICS", "ORDER", it.orderNums))
                DataCache.newInstance().put("activityFromClassName", "activityFromOrderConfirm")
                // A zero payMoney goes through points payment; any other amount opens the payment
                // screen.
                if (it.payMoney == 0.0) {
                    doIntegralPay(it) { _ ->
                        OrdersDetailActivity.open(requireActivity(), it.orderIds)
                        requireActivity().finish()
                    }
                } else {
                    normalPay(it)
                }
            }
        }
    }

    /**
     * With a pay password set, a non-empty password pays with points, and an empty one opens the
     * order details. Without a password, the dialog can pay with an empty password, open password
     * setup while staying on this screen, or close to the order details.
     */
    private fun doIntegralPay(result: OrderCreateResult, block: (IntegralPayRepBean) -> Unit) {
        if (UserCache.isSetPayPWD()) showPasswordPay(requireActivity()) { pwd ->
            if (!pwd.isNullOrEmpty()) {
                integralPay(pwd, result, block)
            } else {
                OrdersDetailActivity.open(requireActivity(), result.orderIds)
                requireActivity().finish()
            }
        }
        else showTipsForSetPassword(requireActivity()) {
            negative { pop ->
                integralPay("", result, block); pop.dismiss()
            }
            positive { pop ->
                ActivityPasswordSet.start(
                    requireActivity(), 1
                ); pop.dismiss()
            }
            close {
                OrdersDetailActivity.open(requireActivity(), result.orderIds)
                requireActivity().finish()
            }
        }
    }

    private fun integralPay(pwd: String, result: OrderCreateResult, block: (IntegralPayRepBean) -> Unit) {
        // The password is sent only when the order uses points. Example: result.integral 0 sends
        // "". A failure still opens the order details and closes this screen.
        NalaApi.integralPay(
            if ((result.integral ?: 0) > 0) pwd else "", mapOf(
                "channel" to "INTEGRAL_EXCHANGE",
                "orderNum" to result.orderNums,
                "payMoney" to result.payMoney,
                "bizCode" to "ORDER",
                "payBanks" to "",
                "banksNum" to "",
                "orderType" to "normal",
                "isReserveOrderTail" to false,
                "openId" to "",
                "code" to "",
                "integral" to (result.integral ?: "0")
            )
        ).dispatchDefault().subscribeNext({
            Utils.showToast(it.message)
            OrdersDetailActivity.open(requireActivity(), result.orderIds)
            requireActivity().finish()
            it.printStackTrace()
        }, {}) {
            block(it)
        }
    }


    /**
     * Passes the amounts and ids to the payment screen. Offline account objects are serialized to
     * JSON extras when present. This screen stays open underneath.
     */
    private fun normalPay(result: OrderCreateResult) {
        val bundle = Intent(activity, PayPatternActivity::class.java)
        bundle.putExtra(
            "payMoney", result.payMoney.toString()
        )
        bundle.putExtra("freight", result.postagePrice)
        bundle.putExtra(
            "transactionFees",
            result.transactionFees
        )
        bundle.putExtra("orderNum", result.orderNums)
        bundle.putExtra("itemPrice", result.itemPrice)
        bundle.putExtra("orderId", result.orderIds)
        bundle.putExtra("order_type", "normal")
        bundle.putExtra("isReserveOrderTail", false)
        // The intent returned by putPayChannel is the one launched, so the channel extras come
        // from it.
        val payIntent = Utils.putPayChannel(
            bundle, result.supportChannels
        )
        if (result.outLineAccount != null) {
            payIntent.putExtra(
                "extraOutLineAccount",
                Gson().toJson(result.outLineAccount)
            )
        }
        if (result.showOutlinePayInfo != null) {
            payIntent.putExtra(
                "extraOutLineClientAccount",
                Gson().toJson(result.showOutlinePayInfo)
            )
        }
        startActivity(payIntent)
    }

    private fun showPreTaKeScore(predictIntegral:String?){
        // The predicted points line is shown only for a non-zero value.
        if(predictIntegral.isNotZero()){
            tvPreScore.visible()
            tvPreScore.text = "本单预计可得${predictIntegral}学分  "
        }else tvPreScore.gone()
    }

    /**
     * The coupon row appears only for positive total postage. With a coupon discount, for example
     * couponPostage "5", it shows "-¥5.00" and opens the coupon dialog. Otherwise it shows how
     * many coupons are available, with an arrow and click only when that count is above 0.
     */
    private fun showFrightCouponInfo(totalPostage:String?,couponPostage:String?,couponList:List<PostageCouponBean>){
        if(totalPostage!!.toDouble()>0){
            binding.ccFrightCoupon.visible()
            if(couponPostage!!.toDouble()>0){
                binding.tvTotalFrightDesc.gone()
                binding.tvTotalFrightCoupon.visible()
                binding.tvTotalFrightCoupon.text = ("-¥" + String.format("%.2f", couponPostage.toDouble())).singlePrice()
                binding.tvTotalFrightCoupon.clickSingle {
                    showPostageCouponDialog(couponList)
                }
            }else{
                val couponCount = couponList.size
                binding.tvTotalFrightCoupon.gone()
                binding.tvTotalFrightDesc.visible()
                binding.tvTotalFrightDesc.text = "${couponCount}张可用"
                if(couponCount>0){
                    binding.tvTotalFrightDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right_gray, 0)
                    binding.tvTotalFrightDesc.setOnClickListener{
                        showPostageCouponDialog(couponList)
                    }
                }
            }
        }else binding.ccFrightCoupon.gone()
        // Runs even when the row is hidden. The first coupon with isValuation 1 becomes
        // postageCouponId, and when none qualifies the previous choice is kept.
        val autoSelectList = couponList.filter { it.isValuation==1 }
        if(autoSelectList.isNotEmpty()) postageCouponId = autoSelectList[0].couponDetailId
    }

    /**
     * Does nothing for an empty list. It marks the first auto-selected coupon as selected on the
     * shared bean, and the chosen id triggers refreshPage.
     */
    fun showPostageCouponDialog(couponList: List<PostageCouponBean>){
        if(couponList.isEmpty()) return
        val selectedCouponList = couponList.filter { it.isValuation==1 }
        if(selectedCouponList.isNotEmpty()) {
            selectedCouponList[0].selected = true
        }
        val orderDetailPop = FrightCouponPop(requireActivity(), couponList) { id->
            postageCouponId = id
            refreshPage()
        }
        // Touching outside does not close the popup, so a choice or an explicit close is needed.
        XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asCustom(orderDetailPop).show()
    }

    /**
     * Payable = product total + (total postage − coupon postage) − coupon discount − deduction
     * amount. Example: price 100, postage 10, coupon postage 4, discount 6, deduction 20 gives
     * "¥80.00", with freight shown as the full "¥10.00". Non-numeric amount strings throw
     * NumberFormatException.
     */
    private fun computeTotalMoney() {
        var delProductCount = 0
        var orderProductType = 0
        var singleTotalMoney = 0.0
        var externalTotalMoney = 0.0
        var allCouponPostagePrice = 0.0
        var allShowPostagePrice = 0.0
        mTotalSupplierList.forEach {
            orderProductType += it.supplierTotalType
            delProductCount += it.supplierTotalCount
            singleTotalMoney += it.supplierTotalPrice.toDouble()
            allCouponPostagePrice += (it.totalPostagePrice.toDouble()-it.couponPostagePrice.toDouble())
            allShowPostagePrice += it.totalPostagePrice.toDouble()
            if (it.isExternalSupplier == "Y") {
                externalTotalMoney += it.supplierTotalPrice.toDouble()
            }
        }
        val hasCustoms = "".isNotZero()
        var totalMoney = singleTotalMoney + allCouponPostagePrice - 0

        var couponDiscountTotal = 0.0
        groupData?.let {
            val discountTotal = it.couponDiscountTotal?.toDouble() ?: 0.00
            if(discountTotal>0){
                ccDiscount.visibility = View.VISIBLE
                tvDiscount.text = "-¥${it.couponDiscountTotal}".singlePrice()
            }else{
                ccDiscount.visibility = View.GONE
            }
            totalMoney -= discountTotal
            couponDiscountTotal+=discountTotal
        }

        var deductionAmountTotal = 0.00
        // The deduction amount is subtracted only when the server reports deduction as set up.
        if(groupData!=null&&groupData?.deductionInfoMap!=null&&groupData?.deductionInfoMap?.isDeductionSetting?:false){
            if(groupData?.deductionInfoMap?.deductionAmountTotal!=null){
                totalMoney -=groupData?.deductionInfoMap?.deductionAmountTotal!!.toDouble()
                deductionAmountTotal += (groupData?.deductionInfoMap?.deductionAmountTotal!!.toDouble())
            }
        }

        val showTotalPrice = String.format("%.2f", totalMoney).let { "¥$it" }
        val showTotalProductPrice = String.format("%.2f", singleTotalMoney).let { "¥$it" }
        val showTotalDiscountPrice = String.format("%.2f", allShowPostagePrice).let { "¥$it" }

        tvTotalMoney.text = showTotalPrice.singlePrice()
        showTotalPrice.shortMoney()
        tvTotalPrice.text = showTotalProductPrice.singlePrice()
        tvTotalFright.text = showTotalDiscountPrice.singlePrice()

        groupData?.let {
            // The server's isDeduction decides the toggle state after every render; a local click
            // only lasts until fresh data arrives.
            useIntegralDiscount = it.isDeduction == true
        }

        showIntegralInfo()
    }

    /**
     * Shown only when groupData exists and deduction is set up. A selected icon means deduction is
     * off. The row is clickable only when the points total is non-zero.
     */
    private fun showIntegralInfo(){
        if(groupData!=null){
            //学分抵扣信息
            if(groupData!!.deductionInfoMap != null&&groupData!!.deductionInfoMap?.isDeductionSetting==true){
                ccIntegral.visibility = View.VISIBLE
                tvDiscountIntegral.text = "-¥${groupData!!.deductionInfoMap?.deductionAmountTotal}".singlePrice()
                tvIntegralConsume.text =   "消耗学分 ${groupData!!.deductionInfoMap?.deductionIntegralTotal}"
                //是否选择抵扣
                ccUseIntegral.visibility = View.VISIBLE
                tvUseIntegral.text = "不使用学分抵扣"
                ivUseIntegral.isSelected = !useIntegralDiscount
                if(groupData!!.deductionInfoMap?.deductionIntegralTotal.isNotZero()){
                    ccIntegral.isEnabled = true
                    ivDiscountIntegral.visibility = View.VISIBLE
                }else{
                    ccIntegral.isEnabled = false
                    ivDiscountIntegral.visibility = View.INVISIBLE
                }
            }else{
                ccIntegral.visibility = View.GONE
                ccUseIntegral.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the first non-empty list, in this priority: integral, member-day, game, group-buy,
     * associated-activity. Returns an empty list when all are empty.
     */
    private fun findInnerList(supplier: Supplier): List<GroupInnerListItem> {
        return when {
            supplier.integralList.isNullOrEmpty().not() -> {
                supplier.integralList
            }

            supplier.memberDayList.isNullOrEmpty().not() -> {
                supplier.memberDayList
            }

            supplier.gameList.isNullOrEmpty().not() -> {
                supplier.gameList
            }

            supplier.groupInnerList.isNullOrEmpty().not() -> {
                supplier.groupInnerList
            }

            supplier.associateActivityList.isNullOrEmpty().not() -> {
                supplier.associateActivityList ?: listOf()
            }

            else -> listOf()
        }
    }

    /**
     * Created on first use and reused by later showLoading calls.
     */
    private var loading: BasePopupView? = null

    fun showLoading() {
        if (loading == null) {
            loading =
                XPopup.Builder(requireActivity()).dismissOnTouchOutside(false).asLoading()
        }
        loading!!.show()
    }

    fun hideLoading() {
        if (loading != null) {
            // Dismissal waits 200 ms in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                delay(200)
                loading!!.dismiss()
            }
        }
    }
}
