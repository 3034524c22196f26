/*
 * Shows a group-buy product page for the activityPackageId and groupId passed in the intent: it
 * loads the detail once, then renders the banner, price, countdown, chosen SKU and an HTML
 * description. onCreate sets up the window and insets, then initView wires the clicks and creates
 * the WebView, and only then does loadData fetch and store goodsDetail. Every click handler does
 * nothing until goodsDetail is set. The buy button's current label, set by bindView from the
 * activity status, decides what a tap does. SKU choices from GroupBuyGuigeDialog are kept in
 * mCount, selectedItem and hasSelected, and buyNow reads them to send the purchase request.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.commonlib.utis.TimeUtils
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.getGray_89
import com.melrovan.utils.kotlinext.getPurpleMain
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.R
import com.alnolio.app.activity.CartActivity
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.activity.SearchActivity
import com.alnolio.app.service.feature.blackboard.detail.MediaPicAdapter
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.ShareBean
import com.alnolio.app.dialog.GroupBuyGuigeDialog
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.order.OrderConfirmActivity
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.SharePopup
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

/**
 * Registered under this route path, so it can be reached by route-based navigation as well as
 * through open.
 */
@Route(path = "/app/GoodsDetailInGroupActivity")
class GoodsDetailInGroupActivity : AppCompatActivity() {
    /**
     * Status codes compared against activityStatus in bindView; any other value leaves the status
     * views and buy label as the layout defines them.
     */
    companion object {

        /**
         * 等待开始
         */
        const val ACTIIVITY_STATUE_WAITING = 1

        /**
         * 营销中
         */
        const val ACTIIVITY_STATUE_SALING = 2

        /**
         * 结束
         */
        const val ACTIIVITY_STATUE_END = 3

        /**
         * The two extras written here are read back by the lazy activityPackageId and groupId
         * fields.
         */
        fun open(context: Context, activityPackageId: String, groupId: String) {
            val intent = Intent(context, GoodsDetailInGroupActivity::class.java)
            intent.putExtra("activityPackageId", activityPackageId)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }

        private const val HTTP_TAG_ADD_FAV = 12
        private const val HTTP_TAG_DEL_FAV = 13
    }

    /**
     * Stays null until loadData succeeds, so a failed load leaves every button inert. Its
     * defaultSkuId and fav fields are also changed locally after SKU selection and favorite
     * toggles.
     */
    private var goodsDetail: GPGoodsDetailBean? = null
    /**
     * Becomes true once the user confirms a choice in the SKU dialog; after that a buy tap skips
     * the dialog and reuses mCount and selectedItem.
     */
    private var hasSelected: Boolean = false
    /**
     * Preset by bindView to the SKU whose id matches defaultSkuId. If no SKU matches it stays
     * null, and buyNow then sends nothing.
     */
    private var selectedItem: GPGoodsDetailSku? = null
    /**
     * Lazy, so the intent is only read on first use; a missing extra becomes an empty string.
     */
    private val activityPackageId by lazy { intent.getStringExtra("activityPackageId") ?: "" }
    private val groupId by lazy { intent.getStringExtra("groupId") ?: "" }
    private var sharePopup: SharePopup? = null
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val ivSearch by lazy { findViewById<ImageView>(R.id.iv_search) }
    private val ivLike by lazy { findViewById<ImageView>(R.id.iv_like) }
    private val ivShare by lazy { findViewById<ImageView>(R.id.iv_share) }

    private val tvSaleStatue by lazy { findViewById<TextView>(R.id.tv_end_or_wait_start) }
    private val llCounting by lazy { findViewById<LinearLayout>(R.id.ll_count) }
    private val tvDay by lazy { findViewById<TextView>(R.id.tv_day) }
    private val tvHour by lazy { findViewById<TextView>(R.id.tv_hour) }
    private val tvMinute by lazy { findViewById<TextView>(R.id.tv_minute) }
    private val tvOriginPrice by lazy { findViewById<TextView>(R.id.tv_origin_price) }
    private val tvRealPrice by lazy { findViewById<TextView>(R.id.tv_real_price) }
    private val tvDesc by lazy { findViewById<TextView>(R.id.tv_desc) }
    private val tvGuige by lazy { findViewById<TextView>(R.id.tv_guige) }

    private val ivGuige by lazy { findViewById<ImageView>(R.id.iv_more) }
    private val llKefu by lazy { findViewById<LinearLayout>(R.id.detail_kefu) }
    private val llCart by lazy { findViewById<LinearLayout>(R.id.detail_cart) }
    private val tvBuy by lazy { findViewById<TextView>(R.id.tv_buy) }
    private val llCover by lazy { findViewById<LinearLayout>(R.id.ll_cover) }
    private val rlGuige by lazy { findViewById<RelativeLayout>(R.id.rl_guige) }
    private val llContainer by lazy { findViewById<LinearLayout>(R.id.ll_web_container) }
    private val rlRoot by lazy { findViewById<RelativeLayout>(R.id.rl_root) }
    private val tvService by lazy { findViewById<TextView>(R.id.tv_service) }

    private var webView: WebView? = null

    private var mCount = 1
    /**
     * Units are seconds, matching the value setTime receives from the countdown tick.
     */
    private val DAY = 24 * 60 * 60
    private val HOUR = 60 * 60
    private val MINUTE = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 35 the content is laid out behind the system bars; the root's insets listener
        // below lifts it back above the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15 (API level 35)
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        window.navigationBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightNavigationBars = true


        // The window width and transparent decor background are set before super.onCreate and
        // setContentView.
        val wl = window.attributes
        wl!!.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail_in_group)

        val v = findViewById<RelativeLayout>(R.id.rl_root)
        // Moves the whole root up by the navigation bar's bottom inset, so a 48 px inset gives
        // translationY -48 and keeps the bottom buttons visible. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(v) { view, uiInsets ->
            view.translationY = -uiInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom.toFloat()
            uiInsets
        }
        // Asks for an insets pass right away so the offset is applied on first layout.
        ViewCompat.requestApplyInsets(v)
        // initView must run before loadData, because bindView loads HTML into the WebView that
        // initWebview creates.
        initView()
        loadData()
    }

    private fun initView() {
        initClick()
        initWebview()
    }

    private fun initWebview() {
        // Built in code and added with wrap_content height so the page grows with its content. It
        // stays on about:blank until bindView loads the description.
        webView = WebView(this)
        webView!!.isHorizontalScrollBarEnabled = false
        webView!!.isVerticalScrollBarEnabled = false
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setSupportZoom(false)
        webView?.getSettings()?.setBuiltInZoomControls(true)
        webView?.getSettings()?.setDisplayZoomControls(false)
        // With a WebViewClient set, link navigation stays inside this WebView instead of being
        // handed to another app.
        webView?.setWebViewClient(object : WebViewClient() {}) //添加webview控制器。
        llContainer.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        webView?.loadUrl("about:blank");
    }

    private fun initClick() {
        ivClose.setOnClickListener {
            finish()
        }

        ivSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }

        ivLike.setOnClickListener {
            addFav()
        }

        ivShare.setOnClickListener {
            shareGoods()
        }

        // ignore repeated taps within 800 ms
        llKefu.setOnClickListener {
            val now = System.currentTimeMillis()
            // The time of the last accepted tap is stored as a view tag. On the first tap there is
            // no tag, so the value is 0 and the tap passes; taps at 1000 and 1500 ms let only the
            // first through.
            val lastClick = llKefu.getTag(com.melrovan.commonlib.R.id.key_single_click) as? Long ?: 0L
            if (now - lastClick >= 800L) {
                llKefu.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                toKefuPage()
            }
        }

        llCart.setOnClickListener {
            CartActivity.open(this)
        }

        tvBuy.setOnClickListener {
            if (goodsDetail == null) return@setOnClickListener
            // Behaviour depends on the label bindView wrote. The sold-out and not-started labels
            // match neither branch, so those taps do nothing.
            if (tvBuy.text.toString() == "立即购买") {
                // On the first buy the dialog opens on the default SKU and purchase limit. Its
                // callback records the count and SKU, updates the shown specification and buys at
                // once; later taps buy directly with that stored choice.
                if (!hasSelected) {
                    XPopup.Builder(this).asCustom(
                        GroupBuyGuigeDialog(
                            this,
                            goodsDetail!!.defaultSkuId,
                            goodsDetail!!.skuList,
                            goodsDetail!!.limitBuyCount
                        ) { count, bean ->
                            mCount = count
                            selectedItem = bean
                            hasSelected = true
                            goodsDetail!!.defaultSkuId = bean.skuId
                            tvGuige.text = bean.specification
                            buyNow()
                        }
                    )
                        .show()
                } else {
                    buyNow()
                }
            } else if (tvBuy.text.toString() == "查看商品") {
                // This label is only set for an ended activity, and it opens the regular product
                // page by itemNumId.
                GoodsDetailActivity.open(this, goodsDetail!!.itemNumId)
            }
        }

        // Opens the same SKU dialog but only records the choice. Setting hasSelected here means
        // the next buy tap purchases without showing the dialog again.
        rlGuige.setOnClickListener {
            if (goodsDetail == null) return@setOnClickListener
            XPopup.Builder(this).asCustom(
                GroupBuyGuigeDialog(
                    this,
                    goodsDetail!!.defaultSkuId,
                    goodsDetail!!.skuList,
                    goodsDetail!!.limitBuyCount
                ) { count, bean ->
                    mCount = count
                    selectedItem = bean
                    hasSelected = true
                    goodsDetail!!.defaultSkuId = bean.skuId
                    tvGuige.text = bean.specification
                }
            )
                .show()
        }
    }

    private fun buyNow() {
        // A count of zero or less shows the stock-shortage toast and sends no request.
        if (mCount <= 0) {
            "库存不足".toast()
            return
        }
        if (selectedItem != null) {
            // The request always holds exactly one item: the chosen count, the SKU id and this
            // page's activityPackageId.
            val list = listOf(GBGoodsBuyItem(mCount, selectedItem!!.skuId, activityPackageId))
            val bean = GPGoodsBuyRequestBean(null, list, "Y", "", null)
            // The first callback shows the error message; the third receives the purchase response
            // and moves on to order confirmation.
            NalaApi.toBuy(bean).dispatchDefault().subscribeNext({ res ->
                res.message.toast()
            }, {

            }, {
                val ids = ArrayList<String>()

                // ids always gets exactly one entry: the first address's userId, or an empty
                // string when no address came back.
                if (!it.addressList.isNullOrEmpty())
                    ids.add(it.addressList!![0]!!.userId)
                else
                    ids.add("")
                val intent =
                    Intent(this, OrderConfirmActivity::class.java)
                intent.putStringArrayListExtra("ids", ids)
                intent.putExtra("from", "group")
                // The response and the original request are both passed on as Serializable, and
                // this page then finishes.
                intent.putExtra("data", it as Serializable)
                intent.putExtra("groupReq", bean as Serializable)
                intent.putExtra("activityPackageId", activityPackageId)
                startActivity(
                    intent
                )
                finish()
            })
        }

    }

    private fun loadData() {
        // Only the third callback does anything. It stores the detail and then binds the banner
        // and the views.
        NalaApi.groupGoodsDetail(
            mapOf("activityPackageId" to activityPackageId, "groupId" to groupId)
        ).dispatchDefault().subscribeNext({ res ->

        }, {

        }, {
            goodsDetail = it
            bindBanner(it.itemPicUrls)
            bindView(it)
        })
    }

    private fun bindView(detailBean: GPGoodsDetailBean) {
        // The shown price is built from a reduced price and points. For example, a reduced price
        // of 12.345 rounds HALF_UP to 12.35, and integral "100.0" is stripped to 100, giving
        // "到手价￥12.35 + 100学分". Points alone give "到手价100学分".
        tvOriginPrice.text = ("￥" + detailBean.minPrice).singlePrice()
        val realPrice = StringBuilder()
        realPrice.append("到手价")
        val prize = BigDecimal(detailBean.groupInnerMinPrice).setScale(2, RoundingMode.HALF_UP)
        if (prize > BigDecimal.ZERO)
            realPrice.append("￥" + prize.toPlainString())
        // A null or empty integral counts as 0. toPlainString is used because stripTrailingZeros
        // turns 100 into 1E+2.
        val points = BigDecimal(
            detailBean.integral?.ifEmpty { "0" } ?: "0"
        ).stripTrailingZeros()
        if (points > BigDecimal.ZERO) {
            if (prize > BigDecimal.ZERO)
                realPrice.append(" + ")
            realPrice.append(points.toPlainString())
            realPrice.append("学分")

        }
        // When both the price and the points are zero or less, it falls back to the price, such as
        // "到手价￥0.00".
        if (realPrice.toString() == "到手价")
            realPrice.append("￥" + prize.toPlainString())
        tvRealPrice.text = realPrice
        tvDesc.text = detailBean.itemName
        // Resets the selection to the default SKU. If none matches, tvGuige keeps its previous
        // text.
        selectedItem = detailBean.skuList.firstOrNull { it.skuId == detailBean.defaultSkuId }
        if (selectedItem != null) tvGuige.text = selectedItem!!.specification

        when (detailBean.activityStatus) {
            ACTIIVITY_STATUE_SALING -> {
                llCounting.visibility = View.VISIBLE
                tvSaleStatue.visibility = View.GONE
                // Seconds left until activityEndTime, counted from now, which is negative once the
                // end has passed. Each tick's value goes to setTime, which ignores values of zero
                // or less. The countdown runs in lifecycleScope, so it is tied to this activity's
                // lifecycle.
                var countS: Int = ((TimeUtils.transTimeToMillSeconds(detailBean.activityEndTime) / 1000) - (System.currentTimeMillis() / 1000)).toInt()
                countDownCoroutines(countS,
                    lifecycleScope,
                    onTick = { second ->
                        setTime(second.toLong())
                    },
                    onStart = {
                        llCounting.visibility = View.VISIBLE
                        tvSaleStatue.visibility = View.GONE
                    }, onFinish = {
                        //结束的回调
                        llCounting.visibility = View.GONE
                        tvSaleStatue.visibility = View.VISIBLE
                        tvSaleStatue.text = "已结束"
                    }, compoundFixedInterval = 60000)


                // While on sale, the isSellOut flag alone decides the label and whether the cover
                // is shown.
                if (detailBean.isSellOut == "Y") {
                    tvBuy.text = "已售罄"
                    llCover.visibility = View.VISIBLE
                } else {
                    tvBuy.text = "立即购买"
                    llCover.visibility = View.GONE
                }
            }

            ACTIIVITY_STATUE_WAITING -> {
                llCounting.visibility = View.GONE
                tvSaleStatue.visibility = View.VISIBLE
                // The start time is shown as received from the server, followed by the suffix.
                tvSaleStatue.text = "${detailBean.activityStartTime}开始"
                tvBuy.text = "未开始"
                llCover.visibility = View.VISIBLE
                // the cover swallows taps on the buttons below it
                llCover.setOnClickListener {
                }
            }

            ACTIIVITY_STATUE_END -> {
                // For an ended activity the cover is hidden, so the "查看商品" button can still be
                // tapped.
                llCounting.visibility = View.GONE
                tvSaleStatue.visibility = View.VISIBLE
                tvSaleStatue.text = "已结束"
                llCover.visibility = View.GONE
                tvBuy.text = "查看商品"

            }
        }

        val it = detailBean.itemDetailModuleList
        // Only the first detail module is shown. Its content is wrapped by getHtmlData and loaded
        // with a null base URL.
        if (it != null && it.isNotEmpty()) {
            Log.e("lllllllllllll","url = ${getHtmlData(it[0].content)}")

            webView?.loadDataWithBaseURL(
                null,
                getHtmlData(it[0].content),
                "text/html",
                "utf-8",
                null
            );
        }
        // When deliveryTime is null or empty, tvService keeps the text from the layout.
        if (!detailBean.deliveryTime.isNullOrEmpty()) tvService.text = detailBean.deliveryTime.toString()
    }

    private fun addFav() {
        if (goodsDetail == null) return
        // Toggles based on the local fav flag. The flag and the icon change only in the success
        // callback, so a failed call leaves both as they were.
        if (goodsDetail!!.fav) {
            launchRequest(lifecycleScope, {
                getApiService().delGoodsFav(mapOf("itemId" to goodsDetail!!.itemId))
            }) {
                this.onSuccess {
                    "已取消收藏".toast()
                    goodsDetail!!.fav = false
                    ivLike.setImageResource(R.mipmap.ic_like_shadow)
                }
                this.onError {
                    it.errorMsg.toast()
                }
            }
        } else {
            launchRequest(lifecycleScope, {
                getApiService().addGoodsFav(mapOf("itemId" to goodsDetail!!.itemId))
            }) {
                this.onSuccess {
                    "收藏成功".toast()
                    goodsDetail!!.fav = true
                    ivLike.setImageResource(R.mipmap.ic_liked)
                }
                this.onError {
                    it.errorMsg.toast()
                }
            }
        }
        // The statistics event is posted on every tap once the detail is loaded, both when adding
        // and when removing a favorite.
        EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS", "FAVORITE", goodsDetail!!.itemId))
    }

    private fun getHtmlData(bodyHTML: String): String {
        // The wrapper fits the page to the device width, turns off user scaling, stretches images
        // to the container width and zeroes all margins.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + bodyHTML + "</body></html>"
    }

    internal fun toKefuPage() {
        if (goodsDetail == null) return
        getServiceClient()
    }

    private fun getServiceClient() {
        NalaApi.getServiceClient(NimUIKit.getAccount()).dispatchDefault()
            .subscribeNext({ res ->
                res.message.toast()
                res.printStackTrace()
            }, {

            }, {
                // The extension is sent as the map's toString form, such as {type=goods, id=…};
                // HashMap sets the key order.
                val list: HashMap<String, String> = hashMapOf("type" to "goods","id" to goodsDetail!!.itemNumId)
                // The session is opened with the account returned by the service request.
                NimUIKitImpl.startP2PSessionExt(this, it, list.toString())
            })
    }

    private fun setTime(endTime: Long) {
        var day: Int = 0
        var hour: Int = 0
        var min: Int = 0
        // Converts the remaining seconds into days, hours and minutes and drops the seconds. For
        // example, 90061 gives 1 day, a remainder of 3661 gives 1 hour, and 61 gives 1 minute.
        if (endTime > 0) {
            day = (endTime / DAY).toInt()
            hour = ((endTime % DAY) / HOUR).toInt()
            min = (endTime % DAY % HOUR / MINUTE).toInt()
            tvDay.text = format(day)
            tvHour.text = format(hour)
            tvMinute.text = format(min)
        }
    }

    private fun format(second: Int): String {
        val secondStr = second.toString()
        // Pads to two digits, so 5 becomes "05", while 123 stays "123".
        return if (secondStr.length < 2) "0$secondStr" else secondStr
    }

    private fun bindBanner(list: MutableList<String>) {
        val banner = findViewById<Banner<String, MediaPicAdapter>>(R.id.banner)
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .isAutoLoop(true)
            .setAdapter(MediaPicAdapter(list))
        // Sets rounded corners of 8 dp, converted to pixels.
        banner.setBannerRound2(SizeUtils.dp2px(8f).toFloat())
        banner.indicator = CircleIndicator(this)
        banner.setIndicatorNormalColor(getGray_89())
        banner.setIndicatorSelectedColor(getPurpleMain())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its container before it is stopped and destroyed, and the
        // field is then cleared.
        llContainer.removeView(webView)
        if (webView != null) {
            webView?.stopLoading()
            webView?.destroy()
            webView = null;
        }
    }


    private fun dealFailCode(errCode: String) {
        Utils.showToast("收藏失败")
    }

    private fun shareGoods() {
        if (goodsDetail == null) return
        val share = ShareBean()
        share.shareText = goodsDetail!!.itemName
        share.title = goodsDetail!!.itemName
        // The share path carries itemNumId, and the share image is the product's picUrl.
        share.shareUrl = "/pages/details/index/index?itemNumId=" + goodsDetail!!.itemNumId
        share.setmImgUrl(goodsDetail!!.picUrl)
        XPopup.Builder(this).asCustom(SharePopup(this, share))
            .show()
    }

    private fun darkenBackgroud(bgcolor: Float) {
        val lp = window.attributes

        lp.alpha = bgcolor
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }
}
