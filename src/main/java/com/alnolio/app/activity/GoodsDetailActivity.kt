/*
 * Shows one product's detail page: the item number from the intent, plus an optional SKU id, is
 * sent to OldNalaApi.goodsDetailV3, and a successful reply is stored in goodsDetail and bound to
 * the banner, price, sale status, discount tags, group list, similar goods and an HTML description
 * in a WebView. A Runnable named task runs on a main-looper Handler and keeps the banner's
 * auto-loop in step with video pages. Cart, buy-now and spec clicks open GoodsBuyGuigeDialog;
 * choosing a different spec re-fetches the detail, and confirming leads to addCart or buyNow.
 * Because goodsDetail is only set after the first fetch succeeds, most click handlers first check
 * that it is initialized.
 */
package com.alnolio.app.activity


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.BaseApplication
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.bean.mall.CouponMultiBean
import com.melrovan.commonlib.bean.mall.GSKuItemBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestItemBean
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.http.exception.ApiException
import com.melrovan.commonlib.network.v2.NetworkManager
import com.melrovan.commonlib.network.v2.NetworkType
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGoodDetail
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.utils.shareActive
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.superteam.SuperTeamService
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.alnolio.app.R
import com.alnolio.app.api.getApiService
import com.alnolio.app.banner.GoodsBannerAdapter
import com.alnolio.app.bean.DiscountType
import com.alnolio.app.bean.GoodsDetailBean
import com.alnolio.app.bean.GroupItemVO
import com.alnolio.app.bean.MediaResource
import com.alnolio.app.bean.ShareBean
import com.alnolio.app.bean.SimilaryGoods
import com.alnolio.app.bean.SkuItemVO
import com.alnolio.app.bean.req.CartBuyReq
import com.alnolio.app.bean.req.ItemReq
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.bean.req.Sku
import com.alnolio.app.databinding.ActivityGoodsDetailBinding
import com.alnolio.app.databinding.ItemSimilaryGoodsBinding
import com.alnolio.app.dialog.CouponGoodsDetailPop
import com.alnolio.app.dialog.GoodsBuyGuigeDialog
import com.alnolio.app.dialog.GoodsSharePop
import com.alnolio.app.dialog.ToChattingDialog
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.widget.JoinGroupTipPop
import com.alnolio.app.widget.SharePopup
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 商品详情页
 */
@Route(path = AppPath.ACTIVITY_GOODS_DETAIL)
class GoodsDetailActivity : BaseVBActivity<ActivityGoodsDetailBinding>(), TrackablePage {
  /**
   * Analytics descriptor for this page; trackingProperties adds the item number to it.
   */
  override val trackingPage: PageDescriptor =
    PageCatalog.get("Shop_Detail_Page", "GoodsDetailActivity")

  /**
   * Reports the item number from the intent, which is an empty string when the extra is absent.
   */
  override fun trackingProperties(): Map<String, Any?> = mapOf("id" to itemNumId)
  /**
   * Read from the intent once, on first use. It is the key for every detail fetch and is also sent
   * as the id when customer service is opened.
   */
  private val itemNumId: String by lazy { intent.getStringExtra("itemNumId") ?: "" }
  /**
   * Assigned only in the success callbacks of fetchData and fetchDataRefreshSku and replaced on
   * each refresh. Code that can run earlier must check isInitialized first.
   */
  private lateinit var goodsDetail: GoodsDetailBean
  /**
   * The SKU currently shown. bindView sets it to the default SKU and the spec dialog callbacks
   * overwrite it; showCouponPOp reads its deductionRatio.
   */
  private var selectedItem: SkuItemVO? = null
  private var sharePopup: SharePopup? = null
  private var webView: WebView? = null
  /**
   * Starts from the intent's skuId in initView and is replaced when the spec dialog reports a new
   * SKU. It is sent as the skuId parameter only when it is not empty.
   */
  private var currentSkuId: String = ""

  val banner: Banner<*, *> by lazy { mBinding.banner }
  /**
   * Milliseconds between banner pages, given to setLoopTime in bindBanner.
   */
  val loopTime = 6000L
  /**
   * Wanted mute state for banner videos; onResume pushes it to GSYVideoManager after a delay.
   */
  var mute = true
  /**
   * True until the first onResume. That call starts the banner task, and every later resume
   * re-fetches SKU data instead.
   */
  private var isFirst = true
  // banner 当前位置，从1开始
  private var currentPos = 1
  /**
   * Main-thread handler for the delayed banner and mute work; onDestroy removes every callback
   * posted on it.
   */
  private val taskHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  private var mCount = 1  // 当前购买数量
  /**
   * Decides whether the banner should keep looping. If the holder at currentPos is a video,
   * looping stops and, on Wi-Fi only, other playback is paused and this video starts. For an image
   * or an unknown position, video is paused and looping resumes. It runs from the first onResume
   * and each time a page scroll settles.
   */
  val task = Runnable {
    if (isFinishing) {
      return@Runnable
    }
    // The adapter is null until bindBanner runs, so before that, and when the media list is null,
    // the task does nothing.
    val adapter = bannerAdapter ?: return@Runnable
    // vHMap is keyed by the 1-based banner position that onPageSelected stores in currentPos.
    if (adapter.vHMap.containsKey(currentPos)) {
      val vh = adapter.vHMap[currentPos]
      if (vh is GoodsBannerAdapter.VideoHolder) {
        // 当前是视频，停止轮播
        val videoHolder = adapter.vHMap[currentPos] as GoodsBannerAdapter.VideoHolder
        // wifi 下自动播放视频
        if (NetworkManager.getCurrentNetworkType() == NetworkType.WIFI) {
          GSYVideoManager.onPause()
          videoHolder.video.startPlayLogic()
          lifecycleScope.launch { }
        }
        // Auto-loop is switched on only around stop() and left off afterwards, so a video page is
        // not advanced until a later run finds an image page and starts the banner again.
        banner.isAutoLoop(true)
        banner.stop()
        banner.isAutoLoop(false)
      } else {
        // 如果不是VideoHolder实例，则说明是一张图片，开启轮播
        GSYVideoManager.onPause()
        banner.isAutoLoop(true)
        banner.start()
      }
    } else {
      // A position with no cached holder is handled like an image page.
      GSYVideoManager.onPause()
      banner.isAutoLoop(true)
      banner.start()
    }
  }
  /**
   * Created in bindBanner from the media list; task reads it to find the holder for the current
   * page.
   */
  internal var bannerAdapter: GoodsBannerAdapter? = null
  private fun doMute(isMute: Boolean) {
    mute = isMute
    bannerAdapter?.let { adapter ->
      val mgr = GSYVideoManager.instance().curPlayerManager
      if (null != mgr) {
        mgr.setNeedMute(mute)
      } else {
        lifecycleScope.launch {
          repeat(6) {
            val mgr = GSYVideoManager.instance().curPlayerManager
            taskHandler.postDelayed({
              if (null != mgr) {
                mgr.setNeedMute(mute)
              }
            }, 500)
            if (null != mgr) return@launch
          }
        }
      }
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    // fetchData runs after super.onCreate and sends currentSkuId, which initView fills in from the
    // intent.
    super.onCreate(savedInstanceState)
    fetchData()
    IjkPlayerManager.setLogLevel(5)
  }
  override fun onResume() {
    super.onResume()
    // The cart count is re-read on every resume, so the badge follows changes made on other
    // screens such as CartActivity.
    fetchCartNumber()

    // Three seconds after each resume, the stored mute flag is applied to the video manager.
    taskHandler.postDelayed({
      GSYVideoManager.instance().setNeedMute(mute)
    }, 3000)

    LogUtils.e("GoodsDetailActivity11", "onResume mute:$mute")
    LogUtils.e(
      "GoodsDetailActivity11",
      "onResume mute2:${GSYVideoManager.instance().isNeedMute}"
    )
    // 首次进入时延时启动轮播
    if (isFirst) {
      // The first run of the banner task waits two seconds and is skipped if the activity is
      // finishing by then.
      taskHandler.postDelayed({
        if (!isFinishing) {
          task.run()
        }
      }, 2000)
      isFirst = false
    } else {
      // 刷新sku信息
      fetchDataRefreshSku()
    }
  }

  override fun onPause() {
    super.onPause()
    // Stops any banner video while the page is not in the foreground.
    GSYVideoManager.onPause()
  }

  /**
   * Sets up the page: reads the skuId extra, wires the clicks, creates the WebView and the three
   * lists, then sends the page-show event.
   */
  override fun initView() {
    currentSkuId = intent.getStringExtra("skuId") ?: ""
    initClick()
    initWebview()
    initRecyclerGroup()
    initRecyclerTag()
    initRecyclerSimilary()
    pushEvent(
      EventKey.shop_Detail_PageShow
    )
  }

  private fun initRecyclerGroup(){
    // Horizontal group list backed by the lazy GroupAdapter, which starts empty and is filled by
    // bindView.
    mBinding.recyclerView .layoutManager =  LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    mBinding.recyclerView.adapter = adapter
    // Only the apply button reacts. The request carries the group id, the current IM token and an
    // empty accid, and it is sent only when the group is neither joined nor under review.
    adapter.setOnItemChildClickListener { adapter, view, position ->
      when(view.id){
        R.id.tv_apply->{
          val item = adapter.data[position] as GroupItemVO
          val map = mapOf(
            // 群id
            "groupIds" to item.groupId,
            // 用户 IM token
            "imToken" to (ImUserInfoManager.getInstance().token),
            "imAccid" to ""
          )
          val tv = view as TextView
          if(!item.isJoined()&&!item.isAuditing()) {
            applyJoinGroup(map, item, tv)
          }
        }
      }
    }
  }
  /**
   * Discount tag row: every tag opens the coupon popup. recyclerTagData only produces the types
   * "COUPON" (red text with a red outline) and "INTEGRAL" (white text on a filled background).
   */
  private fun initRecyclerTag() {
    val rv = mBinding.recyclerTag
    rv.marginDecoration(0, 0, SizeUtils.dp2px(4f), 0)
    rv.linear(RecyclerView.HORIZONTAL).setup {
      addType<DiscountType>(R.layout.tag_price)
      onCreate{
        itemView.clickSingle {
          showCouponPOp()
        }
      }
      onBind {
        val item = getModel<DiscountType>()
        val text = itemView.findViewById<TextView>(R.id.text)
        if(item.type=="COUPON") {
          text.setTextColor(text.resources.getColor(R.color.text_red))
          text.setBackground(text.resources.getDrawable(R.drawable.bg_red_stroke_r4))
        }else if(item.type=="INTEGRAL"){
          text.setTextColor(text.resources.getColor(R.color.text_white))
          text.setBackground(text.resources.getDrawable(R.drawable.bg_d41b44_r4))
        }
        text.text = item.tag
      }
    }
  }
  /**
   * Horizontal list of related items; each cell shows the item's units text.
   */
  private fun initRecyclerSimilary() {
    val rv = mBinding.recyclerSimilary
    rv.marginDecoration(0, SizeUtils.dp2px(10f), 0, 0)
    rv.linear(RecyclerView.HORIZONTAL).setup {
      addType<SimilaryGoods>(R.layout.item_similary_goods)
      onCreate{
        itemView.clickSingle {
        }
      }
      onBind {
        val item = getModel<SimilaryGoods>()
        getBinding<ItemSimilaryGoodsBinding>().tv.text = item.units
     }
    }
  }
  /**
   * Group adapter used by the group list; bindView hands it the groups list.
   */
  private val adapter by lazy {
    GroupAdapter(emptyList())
  }
  /**
   * Backing list reused for each group refresh. It is cleared and refilled before being handed to
   * the adapter.
   */
  private val groups = mutableListOf<GroupItemVO>()

  /**
   * Needs loaded detail data and a non-null itemPreferential. The price is the default SKU's
   * price1, or the item's minPrice when that SKU or its price is missing. The popup opens only if
   * at least one of the PLATFORM, ITEM or INTEGRAL coupon entries exists, and it gets the selected
   * SKU's deductionRatio, or "" when none is selected.
   */
  fun showCouponPOp(){
    if (!this::goodsDetail.isInitialized) {
      return
    }
    goodsDetail.let { goodsDetail->
      goodsDetail.itemPreferential?.let { itemPreferential ->
        val skuItemVO = goodsDetail.skuAVOList.firstOrNull { it.id == goodsDetail.defaultSkuId }
        val price = skuItemVO?.price1 ?: goodsDetail.itemVO.minPrice
        itemPreferential.let {
          if (it.couponBaseInfoMap?.PLATFORM != null || it.couponBaseInfoMap?.ITEM != null
            || it.couponBaseInfoMap?.INTEGRAL != null
          ) {
            var deductionRatio = selectedItem?.deductionRatio ?: ""
            XPopup.Builder(this).asCustom(
              CouponGoodsDetailPop(this, price, itemPreferential, deductionRatio)
            ).show()
          }
        }
      }
    }
  }

  private fun initClick() {
    mBinding.ivClose.setOnClickListener {
      finish()
    }
    mBinding.detailCart.setOnClickListener {
      CartActivity.open(this)
    }
    mBinding.detailKefu.setOnClickListener {
      getServiceClient()
    }

    // Toggles favourite status from the cached isFav flag; the add and delete calls update that
    // flag when they succeed.
    mBinding.ivLike.setOnClickListener {
      if (!this::goodsDetail.isInitialized) {
        return@setOnClickListener
      }
      if (goodsDetail.itemVO.isFav) {
        delFav()
      } else {
        addFav()
      }
    }
    mBinding.ivShare.setOnClickListener {
      shareGoods()
    }
    // Add-to-cart dialog that cannot be dismissed by touching outside. Its first callback receives
    // a newly picked SKU id and re-fetches the detail; its second records the count and SKU,
    // updates the spec label and defaultSkuId, then calls addCart.
    mBinding.tvAddCart.setOnClickListener {
      if (!this::goodsDetail.isInitialized || null == goodsDetail) {
        return@setOnClickListener
      }
      XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
        GoodsBuyGuigeDialog(
          this,
          goodsDetail.defaultSkuId,
          goodsDetail.skuAVOList,
          {
            currentSkuId = it
            fetchDataRefreshSku()
          },
          { itemCount: Int, item: SkuItemVO, bean:CouponMultiBean? ->
            mCount = itemCount
            selectedItem = item
            selectedItem?.let {
              mBinding.tvGuige.text = it.specification
              goodsDetail.defaultSkuId = it.id
            }
            addCart(itemCount, item)

          }
        )
      ).show()
    }
    mBinding.ivSearch.setOnClickListener {
      startActivity(Intent(this, SearchActivity::class.java))
    }
    // Buy-now dialog. Besides recording count and SKU, it replaces the coupon map with the bean
    // the dialog returns, because buyNow sends that map with the order.
    mBinding.tvBuyNow.setOnClickListener {
      if (!this::goodsDetail.isInitialized || null == goodsDetail) {
        return@setOnClickListener
      }
      XPopup.Builder(this).asCustom(
        GoodsBuyGuigeDialog(
          this,
          goodsDetail.defaultSkuId,
          goodsDetail.skuAVOList,
          {
            currentSkuId = it
            fetchDataRefreshSku()
          },
          { itemCount: Int, item: SkuItemVO, bean: CouponMultiBean? ->

            selectedItem = item
            if (item != null) {
              mBinding.tvGuige.text = item.specification
              goodsDetail.defaultSkuId = item.id
            }
            mCount = itemCount

            if (bean != null) {
              goodsDetail.itemPreferential?.couponBaseInfoMap = bean
            }
            buyNow(itemCount, item)
          }
        )
      ).show()
    }
    // Spec row dialog. Confirming records the SKU and goes straight to buyNow with it; the coupon
    // bean from the dialog is ignored here.
    mBinding.rlGuige.setOnClickListener {
      if (!this::goodsDetail.isInitialized || null == goodsDetail) {
        return@setOnClickListener
      }
      XPopup.Builder(this).asCustom(
        GoodsBuyGuigeDialog(
          this,
          goodsDetail.defaultSkuId,
          goodsDetail.skuAVOList,
          {
            currentSkuId = it
            fetchDataRefreshSku()
          },
          { itemCount: Int, item: SkuItemVO, _: CouponMultiBean? ->
            //可购买数量
            mCount = itemCount
            selectedItem = item
            item?.let {
              mBinding.tvGuige.text = it.specification
              goodsDetail.defaultSkuId = it.id
              selectedItem?.let { buyNow(mCount, it) }
            }
          }
        )
      ).show()
    }
    // The member-price row opens the same coupon popup as the tag list.
    mBinding.llPre.clickSingle {
      showCouponPOp()
    }
  }
  /**
   * A group that needs review and has a question URL shows that URL in a tip popup, and no join
   * request is sent. Otherwise the join request is sent behind a loading view that is hidden on
   * error or completion.
   */
  private fun applyJoinGroup(map: Map<String, String>, item: GroupItemVO, tv:TextView) {
      if (item.isNeedAudit()&&!item.questionUrl.isNullOrEmpty()) {
        JoinGroupTipPop.show(item.questionUrl)
        return
      }
      showLoading()
    val request  = NalaApi.applyJoinGroup(map)
       request.dispatchTotal().subscribeNext(
         { it.printStackTrace()
           hideLoading()
         },
         { hideLoading() },
         {
         // openStatus 1 means the user joined at once: the button is locked, the chat list is told
         // to refresh, and a dialog offers to open the team session. Any other value marks the
         // application as under review.
         if(item.openStatus==1){
           item.auditStatusDesc = "已加入"
           tv.isClickable = false
           tv.text = "已加入"
           EventBus.getDefault().post(MessageEvent("msg_update_chat_fragment"))
          XPopup.Builder(this).asCustom(
            ToChattingDialog(this){
              NimUIKitImpl.startTeamSession(mContext, item.groupId,false)
            })
            .show()
         }else{
           item.auditStatusDesc = "审核中"
           tv.isClickable = false
           tv.text = "审核中"
           tv.setTextColor(resources.getColor(R.color.white))
           }
         })
  }
  /**
   * A count of zero or less only shows an out-of-stock toast. Otherwise one normal order is built
   * for this item with a single SKU line and the current coupon map, and it is sent with
   * toBuyNormal.
   */
  private fun buyNow(itemCount: Int, item: SkuItemVO) {
    if (itemCount <= 0) {
      toast("库存不足")
      return
    }
    val id = goodsDetail.itemVO.id
    val skuId = item.id
    val bean = GoodsBuyNowRequestBean(
      "normal",
      GoodsBuyNowRequestItemBean(id, listOf(GSKuItemBean(itemCount, skuId))),
      goodsDetail.itemPreferential?.couponBaseInfoMap,
      true,
      null,
      "Y"
    )
    val request = NalaApi.toBuyNormal(bean)
     request.dispatchDefault().subscribeOn(Schedulers.io()).subscribeNext(
       {
         // API error code 100007 gets a fixed coupon-failure toast and other API errors show their
         // own message; every error is printed.
         if (it is ApiException) {
           when (it.code) {
             100007 -> {
               toast("领取优惠券失败")
             }
             else -> {
               toast(it.message)
             }
           }
         }
         it.printStackTrace()
       },
       {},
       {
         // The confirm-order route always gets a one-element list: the first address's userId, or
         // "" when the reply has no address.
         val addressList = ArrayList<String>()
         if (!it.addressList.isEmpty()) {
           addressList.add(it.addressList[0].userId)
         } else {
           addressList.add("")
         }
         toConfirmOrderFromGoodDetail(addressList,it,bean)
       })
  }

  /**
   * The WebView is built in code and added to llWebContainer at wrap-content height, with
   * JavaScript and DOM storage on. It shows a blank page until bindView loads the description, and
   * onDestroy removes and destroys it.
   */
  private fun initWebview() {
    webView = WebView(this)
    webView?.apply {
      isHorizontalScrollBarEnabled = false
      isVerticalScrollBarEnabled = false
      settings?.apply {
        javaScriptEnabled = true
        setSupportZoom(false)
        builtInZoomControls = true
        displayZoomControls = false
        domStorageEnabled = true
      }
    }
    webView?.webViewClient = object : WebViewClient() {}
    mBinding.llWebContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, (ViewGroup.LayoutParams.WRAP_CONTENT))
    webView?.setBackgroundColor(ContextCompat.getColor(this, R.color.white_f7_2_black_12))
    webView?.loadUrl("about:blank")
  }


  /**
   * Full load: loading shows on subscribe, and any error toasts its message and closes the page.
   * Success stores the detail, builds the banner and binds all other views. The subscription is
   * registered through addDispose.
   */
  private fun fetchData() {
    val map = mutableMapOf<String, String>()
    map["itemNumId"] = itemNumId
    if (currentSkuId.isNotEmpty()) {
      map["skuId"] = currentSkuId
    }
    val request =
      OldNalaApi.goodsDetailV3(map)
    request.dispatchDefault().doOnSubscribe { showLoading() }.subscribeNext(
      { Toaster.show(it.message)
        finish()
      },
      {},
      {
        goodsDetail = it
        bindBanner(it.itemVO.picUrlResourcesList)
        bindView(it)
        hideLoading()
      }).addDispose()

  }

  /**
   * Same request as fetchData, but it does not rebuild the banner, so a playing banner is left as
   * it is when only the SKU changes. Errors here also close the page.
   */
  private fun fetchDataRefreshSku() {
    val map = mutableMapOf<String, String>()
    map["itemNumId"] = itemNumId
    if (currentSkuId.isNotEmpty()) {
      map["skuId"] = currentSkuId
    }
    val request =
      OldNalaApi.goodsDetailV3(map)
    request.dispatchDefault().doOnSubscribe { showLoading() }.subscribeNext(
      { Toaster.show(it.message)
        finish()
      },
      {},
      {
        goodsDetail = it
        bindView(it)
        hideLoading()
      }).addDispose()

  }

  /**
   * Same stock guard as buyNow. It posts one Sku entry with the count, a false flag and the SKU
   * id, then toasts and refreshes the cart badge on success.
   */
  private fun addCart(itemCount: Int, item: SkuItemVO) {
    if (itemCount <= 0) {
      toast("库存不足")
      return
    }
    val id = goodsDetail.itemVO.id
    val skuId = item.id
    val skus = listOf(Sku(itemCount, false, skuId))
    val data = CartBuyReq("normal", ItemReq(id, skus), null)
    val request = NalaApi.cartBuy(data)

    request.dispatchTotal().subscribeNext {
      toast("已成功加入购物车")
      fetchCartNumber()
    }
  }

  /**
   * The badge shows normal plus reserve cart counts, but the "cart_number" event carries only the
   * normal count. For example, 3 normal and 2 reserve show 5 on the badge and post 3.
   */
  private fun fetchCartNumber() {
    val req = OrderCountsReq("cart")
    val request = NalaApi.orderCounts(req)
    request.dispatchDefault().subscribeNext(
      onError = { it.printStackTrace() },
      onNext = {
        setCartNum(it.normalCartCount + it.reserveCartCount)
        LiveEventBus.get<Int>("cart_number").post(it.normalCartCount)
      })
  }


  /**
   * 加入收藏
   */
  private fun addFav() {
    // Loading is shown while the request runs. On success the cached isFav and the icon flip to
    // liked; on error the server message is shown as a toast.
    if (!this::goodsDetail.isInitialized || null == goodsDetail) {
      return
    }
    val id = goodsDetail.itemVO.id
    lifecycleScope.launchRequest({
      val map = mapOf(
        "itemId" to goodsDetail.itemVO.id
      )
      getApiService().addGoodsFav(map)
    }) {
      onLoading { showLoading() }
      onSuccess {
        toast("收藏成功")
        goodsDetail.itemVO.isFav = true
        mBinding.ivLike.setImageResource(R.mipmap.ic_liked)
      }
      onError { toast(it.errorMsg) }
      onComplete { hideLoading() }
    }
    // This statistics event is posted as soon as the request is launched, without waiting for its
    // result.
    EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS", "FAVORITE", id))
  }

  /**
   * 取消收藏
   */
  private fun delFav() {
    // Mirror of addFav: on success it sets isFav to false and shows the unliked icon. No
    // statistics event is sent.
    if (!this::goodsDetail.isInitialized || null == goodsDetail) {
      return
    }

    lifecycleScope.launchRequest({
      val map = mapOf(
        "itemId" to goodsDetail.itemVO.id
      )
      getApiService().delGoodsFav(map)
    }) {
      onLoading { showLoading() }
      onSuccess {
        toast("已取消收藏")
        goodsDetail.itemVO.isFav = false
        mBinding.ivLike.setImageResource(R.mipmap.ic_like_shadow)
      }
      onError { toast(it.errorMsg) }
      onComplete { hideLoading() }
    }
  }

  /**
   * Zero or less hides the badge, 1 to 99 shows the number, and 100 or more shows "...". For
   * example, 120 displays "...".
   */
  fun setCartNum(totalRecord: Int) {
    if (totalRecord > 0) {
      if (totalRecord < 100) {
        mBinding.cartNumber.text = "" + totalRecord
      } else {
        mBinding.cartNumber.text = "..."
      }
      mBinding.cartNumber.visibility = View.VISIBLE
    } else {
      mBinding.cartNumber.visibility = View.GONE
    }
  }
  private fun refreshSkuPart(it:GoodsDetailBean){
    val skuItemVO =
      it.skuAVOList.firstOrNull { skuItemVO -> skuItemVO.id == it.defaultSkuId }
        ?: return
    val price = skuItemVO?.price1 ?: it.itemVO.minPrice
    val priceText = "￥" + price
    mBinding.tvOriginPrice.text =  singlePrice(priceText)
    val deliveryTime = it.itemVO.deliveryTime
    if (deliveryTime != null) {
      mBinding.tvService.text = deliveryTime
    }
    mBinding.tvDesc.text = it.itemVO.title
    selectedItem = skuItemVO
    mBinding.tvGuige.text = skuItemVO.specification
    if ("ON_SALE" != it.itemStatus) {
      mBinding.llCanBuy.visibility = View.GONE
      mBinding.ffCanNotBuy.visibility = View.VISIBLE
      mBinding.tvBuy.text = "已下架"
      mBinding.tvBuy.setClickable(false)
    } else if ("Y" == it.isSellOut) {
      mBinding.llCanBuy.visibility = View.GONE
      mBinding.ffCanNotBuy.visibility = View.VISIBLE
      mBinding.tvBuy.text = "已售罄"
      mBinding.tvBuy.setClickable(false)
    } else {
      mBinding.llCanBuy.visibility = View.VISIBLE
      mBinding.ffCanNotBuy.visibility = View.GONE
    }
    mBinding.recyclerTag.models = recyclerTagData()
    //相似商品
    if(!it.relationItemList.isNullOrEmpty()){
      mBinding.rlSimilary.visibility = View.VISIBLE
      mBinding.recyclerSimilary.models = it.relationItemList
    }else{
      mBinding.rlSimilary.visibility = View.GONE
    }
  }
  /**
   * If the default SKU is not in skuAVOList, nothing is bound at all. Otherwise this sets price,
   * delivery time, title, spec, description HTML, groups, sale state, favourite icon, tags and
   * similar items.
   */
  private fun bindView(it: GoodsDetailBean) {
    val skuItemVO =
      it.skuAVOList.firstOrNull { skuItemVO -> skuItemVO.id == it.defaultSkuId }
        ?: return
    // skuItemVO is non-null here, so minPrice is used only when price1 itself is null; the "￥"
    // prefix is added before singlePrice formats the text.
    val price = skuItemVO?.price1 ?: it.itemVO.minPrice
    val priceText = "￥" + price
    mBinding.tvOriginPrice.text =  singlePrice(priceText)
    val deliveryTime = it.itemVO.deliveryTime
    if (deliveryTime != null) {
      mBinding.tvService.text = deliveryTime
    }
    mBinding.tvDesc.text = it.itemVO.title

    selectedItem = skuItemVO
    mBinding.tvGuige.text = skuItemVO.specification
    val datas = it.itemVO.moduleVOS
    datas?.let {
      if (datas.isNotEmpty()) {
        // Only the first module's content is shown, wrapped by getHtmlData and loaded with a null
        // base URL.
        val item = datas[0]
        val str = item.content
        webView?.loadDataWithBaseURL(null, getHtmlData(str), "text/html", "utf-8", null);
      }
    }    //分组信息
    if (it.smGroupList.isEmpty()) {
      mBinding.llGroup.visibility = View.GONE
    } else {
      // The group list appears 1000 ms later when there is description HTML and 100 ms later
      // otherwise. It is refilled from smGroupList each time.
      val d = if (datas!=null&&datas.isNotEmpty()) 1000L else 100L
      Handler(Looper.getMainLooper()).postDelayed(
        Runnable {
          kotlin.run {
            mBinding.llGroup.visibility = View.VISIBLE
            groups.clear()
            groups.addAll(it.smGroupList)
            adapter.setNewData(groups)
          }
        }, d)

    }
    // Off-shelf is checked before sold-out, so an item that is both shows the off-shelf text.
    // Either case hides the buy bar and shows a non-clickable status button.
    if ("ON_SALE" != it.itemStatus) {
      mBinding.llCanBuy.visibility = View.GONE
      mBinding.ffCanNotBuy.visibility = View.VISIBLE
      mBinding.tvBuy.text = "已下架"
      mBinding.tvBuy.setClickable(false)
    } else if ("Y" == it.isSellOut) {
      mBinding.llCanBuy.visibility = View.GONE
      mBinding.ffCanNotBuy.visibility = View.VISIBLE
      mBinding.tvBuy.text = "已售罄"
      mBinding.tvBuy.setClickable(false)
    } else {
      mBinding.llCanBuy.visibility = View.VISIBLE
      mBinding.ffCanNotBuy.visibility = View.GONE
    }
    if (it.itemVO.isFav) {
      mBinding.ivLike.setImageResource(R.mipmap.ic_liked)


    } else {
      mBinding.ivLike.setImageResource(R.mipmap.ic_like_shadow)

    }
    // recyclerTagData also sets the coupon row, the buy button text and the member price as it
    // builds the list.
    mBinding.recyclerTag.models = recyclerTagData()

    //相似商品
    if(!it.relationItemList.isNullOrEmpty()){
      mBinding.rlSimilary.visibility = View.VISIBLE
      mBinding.recyclerSimilary.models = it.relationItemList
    }else{
      mBinding.rlSimilary.visibility = View.GONE
    }
  }

  /**
   * Returns an empty list when the detail is not loaded or the default SKU is missing. Each ready
   * coupon of type PLATFORM, INTEGRAL or ITEM becomes a "COUPON" tag made of a type label and its
   * feeRule, and other types are skipped.
   */
  fun recyclerTagData(): List<DiscountType> {
    if (!this::goodsDetail.isInitialized) {
      return emptyList()
    }
    val skuItemVO = goodsDetail.skuAVOList.firstOrNull { it.id == goodsDetail.defaultSkuId }
      ?: return emptyList()
    val list = ArrayList<DiscountType>()
    goodsDetail.itemPreferential?.let {
      //可用优惠券
      if (!it.readyCouponList.isNullOrEmpty()) {
        it.readyCouponList?.forEach {
          when (it.couponType) {
            "PLATFORM" -> {
              list.add(DiscountType("平台券|" + it.feeRule, "COUPON"))
            }

            "INTEGRAL" -> {
              list.add(DiscountType("学分兑换券|" + it.feeRule, "COUPON"))
            }

            "ITEM" -> {
              list.add(DiscountType("商品券|" + it.feeRule, "COUPON"))
            }
            else -> {

            }
          }
        }
        // With coupons ready, the buy button offers claiming a coupon; without them the coupon row
        // is hidden and the plain buy text is used.
        mBinding.tvBuyNow.text = "领券购买"
      } else {
        mBinding.llCoupon.visibility = View.GONE
        mBinding.tvBuyNow.text = "立即购买"
      }

      // A missing ratio counts as "0.00", so the member-price row stays hidden.
      val deductionRatio = it.deductionRatio ?: "0.00"
      if (deductionRatio.isNotZero()) {
        mBinding.llPre.visibility = View.VISIBLE
        mBinding.tvLowerPrice.text =  singlePrice("￥" + it.memberPrice)
      } else {
        mBinding.llPre.visibility = View.GONE
      }
    }
    // A non-zero SKU deduction ratio shows the coupon row and adds an "INTEGRAL" tag. For example,
    // a ratio of "30" yields a tag ending in "30%".
    if (skuItemVO.deductionRatio.isNotZero()) {
      mBinding.llCoupon.visibility = View.VISIBLE
      list.add(DiscountType("学分最高抵扣" + skuItemVO.deductionRatio + "%", "INTEGRAL"))
    }
    return list
  }


  /**
   * Share text and title are the item title, and the shared path carries the item's numId. The
   * image is the first media entry's cover for a video or its picture otherwise, and it is left
   * unset when there is no media.
   */
  private fun shareGoods() {
    if (!this::goodsDetail.isInitialized || null == goodsDetail) {
      return
    }
    val shareData = ShareBean()
    shareData.shareText = goodsDetail.itemVO.title
    shareData.title = goodsDetail.itemVO.title
    shareData.shareUrl =
      "/pages/details/index/index?itemNumId=" + goodsDetail.itemVO.numId
    val imgUrl = goodsDetail.itemVO.picUrlResourcesList?.getOrNull(0)
    imgUrl?.let {
      if (it.isVideo()) shareData.setmImgUrl(it.coverUrl) else shareData.setmImgUrl(it.picUrl)
    }

    // The popup's callback sends a goods card to each IM session picked in shareActive. Super
    // teams go through SuperTeamService and all other session types through MsgService.
    val pop = GoodsSharePop(
      this,
      shareData
    ) {
      // 以商品卡片消息分享到 IM 会话
      val al = GoodsAttachment()
      var pic = goodsDetail.itemVO.picUrlResourcesList?.getOrNull(0)?.let {
        if (it.isVideo()) it.coverUrl else it.picUrl
      } ?: ""
      al.itemId = goodsDetail.itemVO.id
      al.picUrl = pic
      al.setNumId(goodsDetail.itemVO.numId)
      al.setItemName(goodsDetail.itemVO.title)
      al.setMerchantName(goodsDetail.itemVO.title)
      al.setMinPrice(goodsDetail.itemVO.minPrice)
      al.setMaxPrice(goodsDetail.itemVO.maxPrice)
      shareActive { data ->
        for (item in data) {
          val imMessage = MessageBuilder.createCustomMessage(
            item.id(), item.type(),
            "发来一个商品卡片",
            al
          )
          // 将推送配置添加到消息中
          appendPushConfig(imMessage)
          if (item.type() == SessionTypeEnum.SUPER_TEAM) {
            NIMClient.getService(SuperTeamService::class.java)
              .sendMessage(imMessage, false)
            toast("已分享")
          } else {
            NIMClient.getService(MsgService::class.java)
              .sendMessage(imMessage, false)
            toast("已分享")
          }
        }
      }

    }
    XPopup.Builder(this)
      .asCustom(pop)
      .show()
  }


  // 抽取的公共方法，用于将推送配置添加到消息中
  private fun appendPushConfig(message: IMMessage) {
    val pushProvider: CustomPushContentProvider? =
      NimUIKitImpl.getCustomPushContentProvider()
    if (pushProvider == null) {
      return
    }

    // 通知内容
    val pushContent: String = pushProvider.getPushContent(message)
    // 额外字段
    val pushPayload = pushProvider.getPushPayload(message)

    if (!TextUtils.isEmpty(pushContent)) {
      message.setPushContent(pushContent)
    }
    // 推送渠道 id
    pushPayload["channel_id"] = "116248"

    message.setPushPayload(pushPayload)
  }

  private fun darkenBackgroud(bgcolor: Float) {
    val lp = window.attributes
    lp.alpha = bgcolor
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window.attributes = lp
  }

  /**
   * A missing IM account is sent as "". The reply is the account to chat with. On error, the
   * loading view is hidden and the error message is shown as a toast.
   */
  private fun getServiceClient() {
    var accId = NimUIKit.getAccount()
    if (TextUtils.isEmpty(accId)) {
      accId = ""
    }
    val request = NalaApi.getServiceClient(accId)
    showLoading()
      request.dispatchDefault().subscribeNext(
      {
       hideLoading()
       toast(it.message)
        it.printStackTrace()
      },
      {hideLoading()},
      {
        val extra = HashMap<String, String>()
        extra["type"] = "goods"
        extra["id"] = itemNumId
        // The extra map is passed as HashMap.toString text, in a form like {type=goods, id=...},
        // with entry order decided by HashMap.
        NimUIKitImpl.startP2PSessionExt(this, it, extra.toString())
      })
  }

  /**
   * A null list leaves bannerAdapter null, so the banner task stays idle. The page listener and
   * the dot count are added only when the list is not empty.
   */
  private fun bindBanner(data: List<MediaResource>?) {
    if (data == null)
      return

    bannerAdapter = GoodsBannerAdapter(this, data, this)

    mBinding.banner
      .addBannerLifecycleObserver(this)//添加生命周期观察者
      .isAutoLoop(true)//自动轮播
      .setAdapter(bannerAdapter,true)
      .setLoopTime(loopTime)

    if (data.isNotEmpty()) {
      mBinding.dotIndicator.count = data.size
      mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {
        }

        // Every branch gives position + 1. With realCount 4, position 3 maps to 4, position 0 to 1
        // and position 2 to 3. That keeps currentPos in step with the 1-based keys of vHMap.
        override fun onPageSelected(position: Int) {
          if (position == banner.realCount - 1) {
            currentPos = banner.realCount
          } else if (position == 0) {
            currentPos = 1
          } else {
            currentPos = position + 1
          }
          mBinding.dotIndicator.selectedIndex = position
        }

        override fun onPageScrollStateChanged(state: Int) {

          // State 0 means scrolling has stopped. The task then runs again to pause or resume
          // looping for the page now shown.
          if (state == 0 && banner.isInfiniteLoop) {
            taskHandler.post(task)
          }
        }
      })
    }
  }

  /**
   * Wraps the description fragment in a full page with a device-width viewport, full-width images
   * and zero margins.
   */
  private fun getHtmlData(bodyHTML: String): String {
    val head =
      "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
    val end = "</body></html>"
    return head + bodyHTML + end
  }

  override fun onDestroy() {
    super.onDestroy()
    // The WebView is detached before being destroyed. Videos and the banner are released, and
    // pending handler callbacks are dropped so the delayed task and mute work do not run after
    // teardown.
    mBinding.llWebContainer.removeView(webView)
    webView?.destroy()
    webView = null
    GSYVideoManager.releaseAllVideos()
    banner.destroy()
    taskHandler.removeCallbacksAndMessages(null)
  }
  private fun dealFailCode(errCode: String) {
    toast("收藏失败")
  }

  private fun toastGlobalContext(msg: String?) {
    Toast.makeText(BaseApplication.getContext(), msg ?: "", Toast.LENGTH_SHORT).show()
  }

  companion object {
    private val TAG = GoodsDetailActivity::class.simpleName
    private const val HTTP_TAG_ADD_FAV = 12
    private const val HTTP_TAG_DEL_FAV = 13

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, itemNumId: String, skuId: String = "") {
      val intent = Intent(context, GoodsDetailActivity::class.java)
      intent.putExtra("itemNumId", itemNumId)
      intent.putExtra("skuId", skuId)
      context.startActivity(intent)
    }
  }

}
