/*
 * Runs the cart screen: it loads the cart from the server, keeps a local selection model,
 * recalculates totals after every change, and either checks out or deletes the selection. initDate
 * fetches the cart, and setData rebuilds two parallel Supplier trees: checkList, which is the
 * selection state the UI edits, and submitList, which has the same shape but holds cartDetailId
 * values. setData also rebuilds the flat item list the adapter shows. Selection changes from the
 * adapter or the select-all box flow into initCalculate, which sends the checked ids to
 * cartCalculate and feeds the response back through setData. editMode switches the bottom action
 * between checkout and delete.
 */
package com.alnolio.app.home.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.ext.bindAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.getCompactColor
import com.melrovan.commonlib.ext.logD
import com.melrovan.commonlib.ext.setPrice
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.http.exception.ApiException
import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.isZero
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.bean.req.Coupon
import com.alnolio.app.bean.req.CartAddReq
import com.alnolio.app.bean.req.CartCalculateReq
import com.alnolio.app.bean.req.CartDelReq
import com.alnolio.app.bean.req.CartDetailReq
import com.alnolio.app.bean.req.CartIndexReq
import com.alnolio.app.bean.req.Package
import com.alnolio.app.bean.req.SkuCart
import com.alnolio.app.bean.req.Supplier
import com.alnolio.app.databinding.FragmentCartTabBinding
import com.alnolio.app.dialog.CommonDialog
import com.alnolio.app.dialog.CouponMultiGoodsPop
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.CartListBean
import com.alnolio.app.model.remote.ItemX
import com.alnolio.app.order.OrderConfirmActivity

class CartTabFragment : BaseCommonFragment() {

  companion object {
    /**
     * Puts the action into the arguments bundle under KEY_ACTION.
     */
    fun newInstance(action: Action): CartTabFragment {
      return CartTabFragment().apply {
        arguments = Bundle().apply {
          putSerializable("KEY_ACTION", action)
        }
      }
    }
  }

  /**
   * Bound lazily from the inflated view, so it must first be used after the view exists; every
   * view getter below reads through it.
   */
  private val binding by lazy { FragmentCartTabBinding.bind(requireView()) }
  private val rvSupplier get() = binding.rvSupplier
  private val tvPreScore get() = binding.tvTakeScore
  private val tvLevel get() = binding.tvScoreRule
  private val ccPre get() = binding.cc
  private val actionCompute get() = binding.actionCompute
  private val bottomLayout get() = binding.bottomLayout
  private val cartBottomShadow get() = binding.cartBottomShadow
  private val cartTotalCount get() = binding.cartTotalCount
  private val cartTotalMoney get() = binding.cartTotalMoney
  private val cartAllCheckbox get() = binding.cartAllCheckbox
  private val cartSwipeRefresh get() = binding.cartSwipeRefresh
  private val empty get() = binding.empty
  private val cartCountLayout get() = binding.cartCountLayout
  /**
   * 0 is checkout mode and 1 is delete mode. Only onMenuClick changes it, and it decides which id
   * tree setData places in checkList and whether initCalculate does anything.
   */
  private var editMode = 0
  /**
   * setData sets this to the first supplier's id; the adapter sends it with single-line deletes.
   */
  internal var supplierId = ""
  internal val mOrderType = "normal"
  /**
   * The count buttons set this before a cartAdd, and setData and initCalculate clear it; while it
   * is true the decrement button ignores taps.
   */
  internal var isCartEditCount = false
  private var isPackageEditCount = false
  private var isCouponEditCount = false
  /**
   * The last cart response; the discount breakdown popup reads it.
   */
  private var cartListBean: CartListBean? = null

  /**
   * Shown by the count buttons and dismissed by add. Touch outside and back press can't close it,
   * and it is kept rather than destroyed on dismiss so the same instance is reused.
   */
  internal val loadingPop: LoadingPopupView by lazy {
    XPopup.Builder(requireContext())
      .dismissOnTouchOutside(false)
      .dismissOnBackPressed(false)
      .isDestroyOnDismiss(false)
      .asLoading("")
  }

  private val mSupplierAdapter: BaseAdapter<ItemX> by lazy {
    CartItemAdapter(this).apply {
      setOnItemClickListener { _, _, position ->
        GoodsDetailActivity.open(requireActivity(), data[position].numId)
      }
    }
  }

  /**
   * The tip is shown only when isRed. Its text depends on the fragment-wide lists rather than on
   * this row: notEnoughList takes priority when it is non-empty, then notTotalEnoughList, and
   * otherwise the previous text is left in place.
   */
  internal fun checkCount(tv_tip_count: TextView, skuNumber: EditText, isRed: Boolean) {
    tv_tip_count.isShow(isRed)
    if (notEnoughList.isNotEmpty()) {
      tv_tip_count.text = "起批量不足"
    } else {
      if (notTotalEnoughList.isNotEmpty()) {
        tv_tip_count.text = "库存不足"
      }
    }
    if (isRed) {
      skuNumber.setTextColor(mContext.getCompactColor(R.color.theme_red))
      skuNumber.background = mContext.getDrawable(R.drawable.bg_red_stroke)
    } else {
      skuNumber.setTextColor(mContext.getCompactColor(R.color.color_333))
      skuNumber.background = null
    }
  }

  /**
   * Sends the new count for one cart line. On success it recalculates and only then runs block, so
   * the caller's re-enable logic sees fresh data; the first two handlers dismiss loadingPop.
   */
  internal fun add(count: Int, detailId: String, skuId: String, block: () -> Unit) {
    val req = CartAddReq(mOrderType, CartDetailReq(count, detailId, skuId), null)
    addDispose(NalaApi.cartAdd(req).dispatchTotal().subscribeNext(
      { loadingPop.dismiss() },
      { loadingPop.dismiss() },
      {
        initCalculate("change count", block)
      }))
  }

  /**
   * checkList and submitList are walked with the same supplier, coupon and sku indices, so they
   * must always be rebuilt together, as setData does.
   */
  internal var checkList = mutableListOf<Supplier>()
  /**
   * Holds cartDetailIds parsed from checkout error bodies; rows whose id appears here show their
   * count in red.
   */
  internal var notEnoughList: Array<String> = arrayOf()
  internal var notTotalEnoughList: Array<String> = arrayOf()
  private var submitList = mutableListOf<Supplier>()
  override fun getLayoutId(): Int = R.layout.fragment_cart_tab

  /**
   * A supplier counts as checked only if every package, every coupon sku and every in-stock plain
   * sku is checked. Over-stock plain skus are skipped, so they never block select-all. For
   * example, one checked in-stock sku plus one unchecked sku with count 6 and storage 5 still
   * gives is_all_select true.
   */
  internal fun checkSelectAllState() {
    var is_all_select: Boolean = true
    for (supplier in checkList) {
      supplier.supplierChecked = true
      for (pkg in supplier.packageList) {
        if (!pkg.packageChecked) {
          supplier.supplierChecked = false
          is_all_select = false
        }
      }
      for (coupon in supplier.couponList)
        for (skuNode in coupon.skuList)
          if (!skuNode.skuChecked) {
            supplier.supplierChecked = false
            is_all_select = false
          }
      for (skuNode in supplier.skuList.filter { it.skuCount <= it.storage }) {
        if (!skuNode.skuChecked) {
          supplier.supplierChecked = false
          is_all_select = false
        }
      }
    }
    cartAllCheckbox.isSelected = is_all_select
    mSupplierAdapter.notifyDataSetChanged()
    initCalculate("change select")
  }

  private val unableCartDetailList = mutableListOf<String>()
  private val checkedCartDetailIds = mutableListOf<String>()
  private val unablePackageList: MutableList<String> = mutableListOf()

  /**
   * Hides the empty view and shows the spinner; both of initDate's handlers stop the spinner.
   */
  private fun refresh() {
    empty.visibility = View.GONE
    cartSwipeRefresh.isRefreshing = true
    initDate()
  }

  override fun initView() {
    rvSupplier.bindAdapter(mSupplierAdapter)
    cartSwipeRefresh.setOnRefreshListener {
      refresh()
    }

    actionCompute.setOnClickListener {
      doCompute()
    }

    // Opens the discount breakdown for the last loaded cart. Missing coupon or deduction totals
    // default to 0.00, and the popup's callback starts checkout.
    cartTotalCount.setOnClickListener {
      cartListBean?.let {
        val deductionInfoMap = it.deductionInfoMap
        val isDeductionSetting = deductionInfoMap?.isDeductionSetting ?: false
        val couponAmountTotal = it.couponDiscountTotal ?: "0.00"
        val amount = it.totalPrice
        val totalDiscount = it.couponBaseInfoMap
        val pointsDeductionTotal = deductionInfoMap?.deductionAmountTotal ?: "0.00"
        CouponMultiGoodsPop(
          mContext,
          "cart",
          amount,
          couponAmountTotal,
          totalDiscount,
          pointsDeductionTotal,
          isDeductionSetting
        ) {
          doCompute()
        }.apply {
          this.cartListBean = it
        }.let {
          XPopup.Builder(mContext)
            .asCustom(it)
            .show()
        }
      }
    }
    tvLevel.setOnClickListener { view ->
      // ignore repeated clicks within 800 ms
      val key = com.melrovan.commonlib.R.id.key_single_click
      val tag = view.getTag(key)
      val currentTimeMillis = System.currentTimeMillis()
      if (tag is Long && currentTimeMillis - tag <= 800L) {
        return@setOnClickListener
      }
      view.setTag(key, currentTimeMillis)
      // Opens the member intro page through the router with an empty bundle.
      val context = tvLevel.context ?: return@setOnClickListener
      val pagePath = "/usr/MemberIntro"
      val builder = router.build(pagePath)
      builder.with(Bundle())
      builder.navigation(context)
    }
  }

  internal fun initDate() {
    // Clearing both error lists before the reload means rows stop showing red once new data is
    // bound.
    notEnoughList = arrayOf()
    notTotalEnoughList = arrayOf()
    LogUtils.i("initData:$this")
    addDispose(NalaApi.cartIndex(CartIndexReq(mOrderType)).dispatchDefault().subscribeNext(
      {
        cartSwipeRefresh.isRefreshing = false
        toast(it.message)
      }) {
      cartSwipeRefresh.isRefreshing = false
      setData(it)
    })
  }

  /**
   * In checkout mode checkList holds skuIds, so each checked position is looked up at the same
   * indices in submitList to send its cartDetailId instead.
   */
  private fun doCompute() {
    if (editMode == 0) {
      var cartDetailList = mutableListOf<String>()
      for (supplierIndex in checkList.indices) {
        checkList[supplierIndex].apply {
          for (couponIndex in couponList.indices) {
            couponList[couponIndex].apply {
              for (skuIndex in skuList.indices)
                if (skuList[skuIndex].skuChecked)
                  cartDetailList.add(submitList[supplierIndex].couponList[couponIndex].skuList[skuIndex].id)
            }
          }
          for (skuIndex in skuList.indices)
            if (skuList[skuIndex].skuChecked)
              cartDetailList.add(submitList[supplierIndex].skuList[skuIndex].id)
          for (packageIndex in packageList.indices) {
            if (packageList[packageIndex].packageChecked)
              // A checked package contributes every sku line it contains.
              for (skuIndex in packageList[packageIndex].skuList.indices)
                cartDetailList.add(submitList[supplierIndex].packageList[packageIndex].skuList[skuIndex].cartDetailId)
          }
        }
      }
      if (cartDetailList.isEmpty()) {
        toast("至少选择一种商品")
        return
      }
      val request = CartDelReq(
        mOrderType, cartDetailList, null, cartListBean?.couponBaseInfoMap,
        true,
      )
      addDispose(NalaApi.cartCheckout(request).dispatchDefault().subscribeNext(
        {
          // For codes 5003 and 5002, errorModel holds a JSON array of cartDetailIds, which is
          // parsed into notEnoughList or notTotalEnoughList before the rows are redrawn. Codes
          // 5005, 5004 and 5011 reload the cart, and 100007 shows a fixed message.
          if (it is ApiException) {
            when (it.code) {
              5003 -> {
                toast(it.message)
                notEnoughList = Gson().fromJson(
                  it.errorModel.toString(),
                  object : TypeToken<Array<String>>() {}.type
                )
                mSupplierAdapter.notifyDataSetChanged()
              }

              5002 -> {
                toast(it.message)
                notTotalEnoughList = Gson().fromJson(
                  it.errorModel.toString(),
                  object : TypeToken<Array<String>>() {}.type
                )
                mSupplierAdapter.notifyDataSetChanged()
              }

              5005, 5004, 5011 -> {
                toast(it.message)
                initDate()
              }

              100007 -> {
                toast("领取优惠券失败")
              }

              else -> {
                toast(it.message!!)
              }
            }
          } else {
            toast(it.message!!)
          }
        }) {
        // On success, opens order confirmation with the submitted ids, the response and the
        // request that produced it.
        startActivity(
          Intent(
            activity,
            OrderConfirmActivity::class.java
          )
            .apply {
              putStringArrayListExtra("ids", ArrayList(cartDetailList))
              putExtra("from", "cart")
              putExtra("data", it)
              putExtra("cartRequestBean", request)
            }
        )
      })
    } else {
      // In delete mode setData has already put the cartDetailId trees into checkList, so
      // skuNode.id is a cartDetailId here. Packages are collected by their own id, and each one
      // counts as one item in the confirmation; for example, two checked skus and one checked
      // package give skuSize 3.
      val skuIds = mutableListOf<String>()
      var skuSize = 0
      for (supplier in checkList) {
        for (coupon in supplier.couponList) {
          for (skuNode in coupon.skuList) {
            if (skuNode.skuChecked) {
              skuIds.add(skuNode.id)
              skuSize += 1
            }
          }
        }
        for (skuNode in supplier.skuList) {
          if (skuNode.skuChecked) {
            skuIds.add(skuNode.id)
            skuSize += 1
          }
        }
      }
      val packageIds = mutableListOf<String>()
      for (supplier in checkList) {
        for (pkg in supplier.packageList) {
          if (pkg.packageChecked) {
            packageIds.add(pkg.id)
            skuSize += 1
          }
        }
      }
      if (skuSize > 0) {
        CommonDialog(requireActivity()).apply {
          setMessage("确认将这" + skuSize + "个商品删除？")
          setConfirmButton({
            addDispose(NalaApi.cartDelete(CartDelReq(mOrderType, skuIds, packageIds)).dispatchTotal()
              .subscribeNext {
                // Leaves delete mode, which flips editMode back to checkout and reloads, then
                // reloads again through initDate.
                onMenuClick()
                initDate()
              })
          }, "删除")
        }.show()
      } else {
        getString(R.string.error_selected_none).toast()
      }
    }
  }

  /**
   * Resets the edit flags and rebuilds checkList and submitList from the response. In checkout
   * mode checkList holds skuId entries with over-stock lines forced unchecked. In delete mode it
   * holds the cartDetailId entries. submitList always holds cartDetailId entries.
   */
  private fun setData(CartListBean: CartListBean) {
    cartListBean = CartListBean
    isCartEditCount = false
    isPackageEditCount = false
    isCouponEditCount = false
    checkList.clear()
    submitList.clear()
    var i = 0
    CartListBean.supplierList.forEach { supplier ->
      supplier.skuList.forEach { skuNode ->
        i++
      }
    }
    // Posts only the number of plain sku lines across suppliers; coupon and package lines are not
    // counted.
    LiveEventBus.get<Int>("cart_number").post(i)
    CartListBean.supplierList.forEach { supplier ->
      val couponList = mutableListOf<Coupon>()
      val couponSubmitList = mutableListOf<Coupon>()
      val packageList = mutableListOf<Package>()
      val skuList = mutableListOf<SkuCart>()
      val skuSubmitList = mutableListOf<SkuCart>()
      supplier.couponList.forEach { item ->
        val couponSkus = mutableListOf<SkuCart>()
        val couponSubmitSkus = mutableListOf<SkuCart>()
        item.skuList.forEach {
          val skuCount = it.skuCount
          val storage = it.storage
          // Coupon skus start checked whenever they are in stock and ignore the server's
          // skuChecked; for example, count 2 with storage 5 gives true, and count 6 with storage 5
          // gives false.
          if (skuCount <= storage) {
            couponSkus.add(SkuCart(it.skuId, true, skuCount, storage))
          } else
            couponSkus.add(SkuCart(it.skuId, false, skuCount, storage))
          couponSubmitSkus.add(SkuCart(it.cartDetailId, skuCount <= storage, skuCount, storage))
        }
        couponList.add(Coupon(item.id, couponSkus))
        couponSubmitList.add(Coupon(item.id, couponSubmitSkus))
      }
      supplier.packageList.forEach {
        // The same Package objects go into both trees, so toggling packageChecked in one also
        // changes the other.
        packageList.add(Package(it.id, it.packageChecked, it.skuList))
      }
      supplier.skuList.forEach {
        val skuCount = it.skuCount
        val storage = it.storage

        // Plain skus keep the server's skuChecked unless they are over stock; the submit copy
        // below keeps it in every case.
        if (skuCount <= storage) {
          skuList.add(SkuCart(it.skuId, it.skuChecked, skuCount, storage))
        } else skuList.add(SkuCart(it.skuId, false, skuCount, storage))
        skuSubmitList.add(SkuCart(it.cartDetailId, it.skuChecked, skuCount, storage))
      }
      checkList.add(
        Supplier(
          supplier.id,
          if (editMode == 0) couponList else couponSubmitList,
          packageList,
          if (editMode == 0) skuList else skuSubmitList,
          supplier.supplierChecked
        )
      )
      submitList.add(
        Supplier(
          supplier.id,
          couponSubmitList,
          packageList,
          skuSubmitList,
          supplier.supplierChecked
        )
      )
    }

    CartListBean.supplierList.firstOrNull()?.let {
      supplierId = it.id
    }
    // The adapter shows only the plain sku lines of all suppliers, concatenated in supplier order,
    // without coupon or package lines.
    val listX = mutableListOf<ItemX>()
    CartListBean.supplierList.forEach {
      listX.addAll(it.skuList)
    }
    mSupplierAdapter.setNewData(listX)

    logD("init end")

    empty.isShow(CartListBean.supplierList.isEmpty())
    // This tag value equals EMPTY_ACTION_REFRESH.
    empty.tag = "1"
    unableCartDetailList.clear()
    unablePackageList.clear()

    CartListBean.unableCartDetailList?.forEach { unableCartDetail ->
      val packageId = unableCartDetail.packageId
      if (!packageId.isNullOrEmpty())
        // Unusable entries that carry a packageId are tracked as packages; all others are tracked
        // by cartDetailId.
        unablePackageList.add(packageId)
      else
        unableCartDetailList.add(unableCartDetail.cartDetailId)
    }
    cartAllCheckbox.isSelected = CartListBean.allChecked
    // The listener is replaced on every load and flips whatever the current state is.
    cartAllCheckbox.setOnClickListener {
      changeAllSelect(!cartAllCheckbox.isSelected)
    }

    showTotalPrice(CartListBean)

    val predictIntegral = CartListBean.predictIntegral
    // A missing multiplier defaults to 1; a value that is not an integer string makes toInt throw.
    val multipleNum = CartListBean.orderMultipleNum ?: "1"
    val gradeName = CartListBean.gradeName
    showPreTakeIntegral(predictIntegral, multipleNum.toInt(), gradeName ?: "")
  }

  private fun changeAllSelect(is_all: Boolean) {
    cartAllCheckbox.isSelected = is_all
    for (supplier in checkList) {
      supplier.supplierChecked = is_all
      for (packageNode in supplier.packageList) {
        packageNode.packageChecked = is_all
      }
      for (couponNode in supplier.couponList)
        for (skuNode in couponNode.skuList)
          skuNode.skuChecked = is_all
      for (skuNode in supplier.skuList.filter { it.skuCount <= it.storage }) {
        skuNode.skuChecked = is_all
      }
    }
    mSupplierAdapter.notifyDataSetChanged()
    initCalculate("all select")
  }

  private fun showTotalPrice(cartListBean: CartListBean) {
    // With no suppliers, the bottom bar is hidden only when there are also no unusable lines; the
    // discount link is hidden either way.
    if (cartListBean.supplierList.isEmpty()) {
      if (cartListBean.unableCartDetailList.isNullOrEmpty()) {
        cartBottomShadow.visibility = View.INVISIBLE
        bottomLayout.visibility = View.INVISIBLE
        bottomLayout.isEnabled = false
      }
      cartTotalCount.visibility = View.GONE
    } else {
      cartBottomShadow.visibility = View.VISIBLE
      bottomLayout.visibility = View.VISIBLE
      bottomLayout.isEnabled = true
      val couponAmountOk =
        (cartListBean.couponDiscountTotal?.toFloat() ?: 0F) > 0F
      // The discount link appears when either the coupon discount or the points deduction is above
      // zero; for example, coupon 5.5 and points 1.25 display 6.75.
      if (couponAmountOk ||
        (cartListBean.deductionInfoMap?.deductionAmountTotal ?: "0").toFloat() > 0F
      ) {
        val discountTotal = discountTotal(cartListBean)
        cartTotalCount.visibility = View.VISIBLE
        val double = String.format("%.2f", discountTotal)
        cartTotalCount.text = "优惠¥" + double + " 查看明细"
      } else {
        cartTotalCount.visibility = View.GONE
      }
    }
    cartTotalMoney.setPrice(cartListBean.totalPrice)
  }

  private fun showPreTakeIntegral(predictIntegral: String?, multipleNum: Int, gradeName: String) {
    if (predictIntegral.isZero()) {
      ccPre.gone()
    } else {
      ccPre.visible()
      tvPreScore.text = "本单预计可得${predictIntegral}学分"
      //显示等级倍数
      if (multipleNum > 1) {
        tvLevel.text = "${gradeName}享${multipleNum}倍学分>"
        tvLevel.isEnabled = true
        tvLevel.isClickable = true
      } else {
        tvLevel.isEnabled = false
        tvLevel.isClickable = false
      }
    }
  }

  private fun discountTotal(cartListBean: CartListBean): Float {
    val couponAmount = cartListBean.couponDiscountTotal ?: "0.00"
    val pointAmount = cartListBean.deductionInfoMap?.deductionAmountTotal ?: "0.00"
    // The two amounts are summed as floats; if either string is not numeric, the whole discount
    // becomes 0.
    return try {
      couponAmount.toFloat() + pointAmount.toFloat()
    } catch (e: Exception) {
      0f
    }
  }

  /**
   * Does nothing in delete mode, so in that mode neither the request nor block runs.
   */
  internal fun initCalculate(tags: String, block: (() -> Unit)? = null) {
    LogUtils.i("tag:$tags")
    if (editMode == 0) {
      checkedCartDetailIds.clear()
      for (supplierIndex in checkList.indices) {
        checkList[supplierIndex].apply {
          for (couponIndex in couponList.indices) {
            couponList[couponIndex].apply {
              for (skuIndex in skuList.indices) {
                if (skuList[skuIndex].skuChecked)
                  checkedCartDetailIds.add(submitList[supplierIndex].couponList[couponIndex].skuList[skuIndex].id)
              }
            }
          }
        }
        checkList[supplierIndex].apply {
          for (skuIndex in skuList.indices)
            // Plain skus over stock are left out even when checked; coupon skus are not filtered
            // by stock here.
            if (skuList[skuIndex].skuChecked && skuList[skuIndex].skuCount <= skuList[skuIndex].storage)
              checkedCartDetailIds.add(submitList[supplierIndex].skuList[skuIndex].id)
        }
      }
      addDispose(
        NalaApi.cartCalculate(
          CartCalculateReq(
            mOrderType,
            cartAllCheckbox.isSelected,
            checkList,
            checkedCartDetailIds
          )
        ).dispatchDefault().subscribeNext {
          // keep the local skuChecked state on the returned items
          it.supplierList.forEach { supplier ->
            supplier.skuList.forEach { sku ->
              checkList.forEach { x ->
                x.skuList.forEach { skuNode ->
                  if (sku.skuId == skuNode.id) {
                    // Matches the response's skuId against checkList ids, which are skuIds in
                    // checkout mode, so the plain lines that setData rebuilds keep the local
                    // selection.
                    sku.skuChecked = skuNode.skuChecked
                  }
                }
              }
            }
          }

          // The list is rebuilt before block runs, so callers such as the count buttons act on
          // fresh data.
          setData(it)
          isCartEditCount = false

          block?.let { it() }
        })
    }
  }

  /**
   * Flips between checkout and delete, relabels the action and hides the totals row in delete
   * mode, then reloads so that setData rebuilds checkList with the matching id tree.
   */
  private fun onMenuClick() {
    if (editMode == 0) {
      editMode = 1
      actionCompute.text = "删除"
      cartCountLayout.visibility = View.GONE
    } else {
      editMode = 0
      actionCompute.text = "结算"
      cartCountLayout.visibility = View.VISIBLE
    }
    initDate()
  }

  override fun onResume() {
    super.onResume()
    // A logged-out user is sent to login; otherwise every resume reloads the cart with the spinner
    // shown.
    if (!userApi.isLogin()) {
      toLoginDefault()
    } else {
      refresh()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Reloads whenever the fragment becomes visible again.
    if (!hidden) {
      initDate()
    }
  }
}

/**
 * Same values as the editMode states: 1 is delete and 0 is checkout.
 */
const val EDIT_MODE_DELETE = 1

const val EDIT_MODE_COMMON = 0

/**
 * Matches the tag setData puts on the empty view.
 */
const val EMPTY_ACTION_REFRESH = "1"

const val EMPTY_ACTION_LOGIN = "2"
