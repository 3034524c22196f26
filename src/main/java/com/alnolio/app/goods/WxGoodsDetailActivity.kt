/*
 * Shows one product's detail page, loaded by its item number, and fills every section from one
 * detail response. initView looks up the views, wires the listeners and then calls netWorkRequest,
 * which sends the detail request and the coupon request. callback routes each response by its tag.
 * On a detail hit, bindData fills the prices, brand, packages, gifts and sample cards, and
 * initRecyclerVeiw stacks the lower sections, whose names become tabs. tabs, viewBeans and views
 * grow in step, so tab i and section view i always match; IdeaScrollView relies on this when a tab
 * is picked or a section scrolls past. Favourites, sharing, cart, coupons and support chat all act
 * on the loaded detailData, and the sample-card countdown timers stay in countDownCounters until
 * onDestroy cancels them.
 */
package com.alnolio.app.goods

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.StringUtils
import com.netease.nim.uikit.custom.MessageEvent
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.SmsLoginActivity
import com.alnolio.app.activity.VideoDetailActivity
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.adapter.ActivityInfoAdapter
import com.alnolio.app.adapter.FlowLayoutAdapter
import com.alnolio.app.adapter.ImageRecyclerAdapter
import com.alnolio.app.adapter.InformationAdapter
import com.alnolio.app.adapter.PackageActivityInfoAdapter
import com.alnolio.app.adapter.TwoTextAdapterAdapter
import com.alnolio.app.api.RestClient
import com.alnolio.app.bean.ActivityCoupon
import com.alnolio.app.bean.ActivityInfoModel
import com.alnolio.app.bean.DetailItemVO
import com.alnolio.app.bean.DetailPropertyMap
import com.alnolio.app.bean.GoodsDetailData
import com.alnolio.app.bean.GoodsDetialModel
import com.alnolio.app.bean.ShareBean
import com.alnolio.app.bean.TrainingMaterial
import com.alnolio.app.bean.ViewBean
import com.alnolio.app.bean.req.CartBuyReq
import com.alnolio.app.bean.req.CouponReq
import com.alnolio.app.bean.req.ItemReq
import com.alnolio.app.bean.req.OrderCountsReq
import com.alnolio.app.brand.BrandDetailActivity
import com.alnolio.app.consts.TransactionFeesRate
import com.alnolio.app.dialog.VipBuyDialog
import com.alnolio.app.event.CartCountRefreshEvent
import com.alnolio.app.home.MainActivity
import com.alnolio.app.home.my.qimokefu.MoorWebCenter
import com.alnolio.app.home.my.qimokefu.OtherParams
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.model.OnlineDataModel
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.provider.DatabaseConstants
import com.alnolio.app.util.DateUtils
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.util.ImageLoaderUtil
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.AttrPopup
import com.alnolio.app.widget.CartDialogFragment
import com.alnolio.app.widget.CouponPopup
import com.alnolio.app.widget.CustomMarkerView
import com.alnolio.app.widget.EnhanceTabLayout
import com.alnolio.app.widget.FlowLayout
import com.alnolio.app.widget.StaggeredDividerItemDecoration
import com.alnolio.app.widget.IdeaScrollView
import com.alnolio.app.widget.PromotionPopup
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.SharePopup
import com.alnolio.app.widget.WechatCirclePageIndicatorView
import com.alnolio.app.widget.WrapLinearLayoutManager
import com.alnolio.app.widget.X5WebView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat

import kotlin.math.min

import kotlinx.android.synthetic.main.activity_wx_goods_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own listener for HttpRequestManager responses, for chart point selection and
 * for every click registered with setOnClickListener(this) in initView.
 */
class WxGoodsDetailActivity : BaseCommonActivity(), IRequestCallback, OnChartValueSelectedListener, View.OnClickListener,
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {


    private lateinit var parentView: RelativeLayout
    /**
     * Set only in callback after a successful detail response. Handlers that can run before that
     * response (share, collect, attributes, support chat) test ::detailData.isInitialized first.
     */
    private lateinit var detailData: GoodsDetailData
    /**
     * Nullable, but assigned in initView; the posted runnable, scrollChange and fillPicViewPager
     * read it with !! after that point.
     */
    private var picViewPager: ViewPager? = null
    private lateinit var mTitle: TextView//标题
    private lateinit var mCartNumber: TextView//购物车

    private lateinit var titleIcon: ImageView//标题

    private lateinit var mDetailTitle: TextView//标题

    private lateinit var brandIcin: ImageView//品牌ICON
    private lateinit var brandCountryIm: ImageView//品牌国家
    private lateinit var brandName: TextView//品牌名称

    private lateinit var brandCountry: TextView//品牌国家

    private var tvBrand1: TextView? = null //多渠道价格


    private lateinit var vipPriceILin: LinearLayout

    private lateinit var mVipDetailPrice: TextView

    private lateinit var minimumTv: TextView

    private lateinit var storageTv: TextView

    private lateinit var attrTv: TextView

    private lateinit var headLin: LinearLayout

    private lateinit var viewLin: LinearLayout

    private lateinit var packageLin: LinearLayout

    //销售建议价格
    private lateinit var retailTv: TextView

    //销售利润
    private lateinit var gainTv: TextView

    //销售利润率
    private lateinit var profitRateTv: TextView

    /**
     * viewBeans, views and tabs are appended together in initRecyclerVeiw and initLinView, one
     * entry each per section, so their indexes line up. None of them is ever cleared.
     */
    private val viewBeans: MutableList<ViewBean> = ArrayList()
    private val views: MutableList<View> = ArrayList()
    private val tabs: MutableList<String> = ArrayList()
    private val needScroll = true
    /**
     * Set to true only when the user taps the coupon row. The coupon observer then opens the popup
     * once the list arrives, or shows a toast on failure, and resets the flag in both cases.
     */
    private var showPop: Boolean = false

    private var sharePopup: SharePopup? = null
    private var attrPopup: AttrPopup? = null
    private var couponPopup: CouponPopup? = null
    private var vipBuyDialog: VipBuyDialog? = null
    private var promotionPopup: PromotionPopup? = null
    private var activityCoupons: List<ActivityCoupon>? = null
    /**
     * Running sample countdowns, keyed by the hash code of each card's day TextView. A card that
     * is built again can cancel its old timer, and onDestroy cancels them all.
     */
    private val countDownCounters = SparseArray<CountDownTimer>()
    private var memberLevelUpUrl: String? = null
    private lateinit var mBrightSpoAdapter: FlowLayoutAdapter<String>
    private lateinit var buyGiftAdapter: ActivityInfoAdapter

    override fun getLayoutResID(): Int {
        return R.layout.activity_wx_goods_detail
    }

    /**
     * Whole-network data points shown in the chart; an entry's index is the x value of its chart
     * point and of the x-axis label.
     */
    private var datalist: List<GoodsDetialModel.WholeNetworkDataVO> = ArrayList()

    /**
     * Milliseconds in one day, one hour and one minute, used by the sample countdown to split the
     * remaining time into whole units.
     */
    var nd: Long = 86400000L
    var nh: Long = 3600000L
    var nm: Long = 60000L

    /**
     * Worked out lazily on first use, when the intent is available. If the activity was opened
     * with a data string, the value is everything after the first "numId=", so "...?numId=123"
     * gives "123" and a string without the marker gives "". With no data string, the GOODS_ITEMID
     * extra is used, which may be null.
     */
    private val itemNumId by lazy {
        val webshare = intent.dataString
        Log.e("eeeeeeeeeeee webshare: ", "" + webshare)
        if (webshare.isNullOrEmpty()) {
            intent.getStringExtra(GOODS_ITEMID)
        } else {
            val split = webshare.split("numId=")
            if (split.size > 1) {
                split[1]
            } else {
                ""
            }
        }
    }
    /**
     * Both are assigned only while the online-data section is built. initNetData uses both, so it
     * can only run once that section exists.
     */
    private lateinit var dataDate: TextView
    private lateinit var twoTextAdapterAdapter: TwoTextAdapterAdapter

    /**
     * 初始化节点
     */
    override fun initView() {
        // Registered here and unregistered in onDestroy; Event receives MessageEvent posts on the
        // main thread while the screen is alive.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true, 0.2f).init()
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.isShow(false)
        val positionView = findViewById<View>(R.id.position_view)
        positionView.isShow(false)
        // The floating header starts fully transparent. mutate() gives this view its own drawable
        // state, so the alpha change does not affect other users of the same drawable.
        findViewById<RelativeLayout>(R.id.toolbar_behavior).background.mutate().alpha = 0
        findViewById<IdeaScrollView>(R.id.good_scrollview).setToolbar(findViewById(R.id.toolbar_behavior))
        // Posted so that it runs after initView returns and after layout. picViewPager is only
        // assigned further down this method, and the header and tab heights are zero before
        // measuring; their sum is the offset passed in.
        findViewById<IdeaScrollView>(R.id.good_scrollview).post {
            findViewById<IdeaScrollView>(R.id.good_scrollview).setViewPager(picViewPager, findViewById<RelativeLayout>(R.id.toolbar_behavior).height + findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).height)
        }
        // Scrolling into a section highlights the matching tab. initTab handles the opposite
        // direction, where picking a tab scrolls to its section.
        findViewById<IdeaScrollView>(R.id.good_scrollview).setOnSelectedIndicateChangedListener { index ->
            findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).onTabItemSelected(index)
        }
        findViewById<IdeaScrollView>(R.id.good_scrollview).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            scrollChange(scrollY)
        }
        // Colours and dot sizes for the sample-card indicator; its pager is bound later in
        // fillViewPager.
        findViewById<WechatCirclePageIndicatorView>(R.id.sample_indicator).setColor(resources.getColor(R.color.index_select_color), resources.getColor(R.color.index_unselect_color))
        findViewById<WechatCirclePageIndicatorView>(R.id.sample_indicator).setWidthStyle(Utils.dp2px(16.0f), Utils.dp2px(4.0f), 0)
        headLin = findViewById(R.id.head_lin)
        viewLin = findViewById(R.id.view_lin)
        tvBrand1 = findViewById(R.id.tv_brand1)

        // Gives the scroll view the head area and the section container, which it uses together
        // with the views list passed in initRecyclerVeiw.
        findViewById<IdeaScrollView>(R.id.good_scrollview).setHeadLin(findViewById(R.id.head_rel))
        findViewById<IdeaScrollView>(R.id.good_scrollview).setLinHeight(viewLin)

        packageLin = findViewById(R.id.package_lin)

        val linearLayoutManager = WrapLinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        activity_info_list.layoutManager = linearLayoutManager
        // Lifting a finger on the gift-activity list opens the promotion popup. Returning false
        // leaves the RecyclerView's own touch handling in place.
        findViewById<RecyclerView>(R.id.activity_info_list).setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    showPromotionPopup()
                }
            }
            false
        }

        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        package_recycler.layoutManager = linearLayoutManager1
        // Horizontal strip of package cards, with a 10 dp gap on the right of each card from
        // SpacesItemDecoration.
        package_recycler.addItemDecoration(SpacesItemDecoration(Utils.dp2px(10f)))


        val linearLayoutManager2 = WrapLinearLayoutManager(this)
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        buy_gift_recycler_view.layoutManager = linearLayoutManager2

        mTitle = findViewById(R.id.title)
        parentView = findViewById(R.id.rootview)
        picViewPager = findViewById(R.id.detail_pic_viewpager)
        findViewById<WechatCirclePageIndicatorView>(R.id.indicator).setGrayDotColor(ContextCompat.getColor(this, R.color.point_color_dark))
        mDetailTitle = findViewById(R.id.detail_title)
        titleIcon = findViewById(R.id.title_icon)
        mCartNumber = findViewById(R.id.cart_number)
        brandIcin = findViewById(R.id.brand_icon)
        brandCountryIm = findViewById(R.id.brand_country_img)
        brandName = findViewById(R.id.brand_name)
        brandCountry = findViewById(R.id.brand_country)

        vipPriceILin = findViewById(R.id.vip_goods_price_lin)
        mVipDetailPrice = findViewById(R.id.vip_detail_price)

        minimumTv = findViewById(R.id.detail_minimum_tv)
        storageTv = findViewById(R.id.detail_storage_tv)
        attrTv = findViewById(R.id.detail_attr_tv)

        retailTv = findViewById(R.id.retail_tv)
        gainTv = findViewById(R.id.gain_tv)
        profitRateTv = findViewById(R.id.profit_rate_tv)


        findViewById<LinearLayout>(R.id.collect).setOnClickListener(this)
        findViewById<Button>(R.id.add_cart_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.detail_cart).setOnClickListener(this)
        findViewById<View>(R.id.close).setOnClickListener(this)
        findViewById<View>(R.id.detail_attr_click_layout).setOnClickListener(this)
        findViewById<View>(R.id.brand_layout).setOnClickListener(this)
        findViewById<View>(R.id.detail_kefu).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.detail_coupon_layout).setOnClickListener(this)
        // Clears the stored "spec" preference on entry; onDestroy clears it again on exit.
        PreferenceUtils.saveString("spec", "")

        // Share does nothing until the detail has loaded. The popup is built once, from the title,
        // the main picture and an in-app page path carrying numId, and later taps reuse it. The
        // window is dimmed to 0.4 while the popup is open and restored to 1 when it is dismissed.
        findViewById<ImageView>(R.id.goods_share_iv).setOnClickListener {
            if (!::detailData.isInitialized) {
                return@setOnClickListener
            }
            if (sharePopup == null) {
                val bean = ShareBean()
                bean.shareText = detailData.itemVO.title
                bean.title = detailData.itemVO.title
                val url = "/pages/details/index/index?itemNumId=" + detailData.itemVO.numId
                bean.shareUrl = url
                bean.setmImgUrl(detailData.itemVO.mainPicUrl)
                sharePopup = SharePopup(this@WxGoodsDetailActivity, bean)
                sharePopup!!.setOnDismissListener { darkenBackgroud(1f) }
                darkenBackgroud(0.4f)
                sharePopup!!.showAtLocation(findViewById<IdeaScrollView>(R.id.good_scrollview), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            } else {
                darkenBackgroud(0.4f)
                sharePopup!!.showAtLocation(findViewById<IdeaScrollView>(R.id.good_scrollview), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
        // Sent last, after every view that the response handlers touch has been looked up.
        netWorkRequest()
    }

    /**
     * The entry's x value is its index in datalist, because setLineChartData places the points at
     * x = 0, 1, 2 and so on. Selecting a point therefore switches the date and three-figure
     * summary above the chart to that day.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
        //修改选中数据后面的数
        Log.e("onValueSelected", "   X:" + e.x + "   Y:" + e.y)
        initNetData(datalist[e.x.toInt()])
    }

    override fun onNothingSelected() {

    }

    fun showIndicator() {
    }

    fun hideIndicator() {
    }

    /**
     * 滑动改变
     *
     * @param scrollY
     */
    private fun scrollChange(scrollY: Int) {
        val top = viewLin.top
        if (scrollY >= top - findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).bottom) {
            findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).visibility = View.VISIBLE
        } else {
            findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).visibility = View.INVISIBLE
        }
        if (scrollY > picViewPager!!.height / 3) {
            mTitle.visibility = View.VISIBLE
        } else {
            mTitle.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored cart count each time the screen comes to the front, so changes made on
        // other screens appear on the badge.
        setCartNum(PreferenceUtils.getCartNumber())
    }

    /**
     * 网络请求
     */
    private fun netWorkRequest() {
        // The progress dialog is closed in callback, which any tagged response reaches unless the
        // activity is finishing.
        startProgressDialog()
        val params = RequestParams()
        params.put("itemNumId", itemNumId)
        // The result arrives in callback under HTTP_TAG_DETAIL_INFO and is bound there.
        HttpRequestManager.sendRequestTask("app/item/detailV2", params, false, HTTP_TAG_DETAIL_INFO, this)

        // Statistics event for an item view, carrying the resolved item number.
        EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS", "ITEM", itemNumId))

        // The coupon request runs alongside the detail request and does not depend on its result.
        initCouponData()
    }


    /**
     * 优惠券接口
     */
    private fun initCouponData() {
        // If getInstanse returns null, let skips the whole block and no coupon request is sent.
        val restClient = RestClient.getInstanse(this)
        restClient?.let {
            val callback = object : Observer<List<ActivityCoupon>> {
                // The popup opens only once the stream completes, so it shows the list that onNext
                // has just stored.
                override fun onComplete() {
                    if (showPop) {
                        showCouponPopup()
                        showPop = false
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                // The coupon row and the first label show only when at least one coupon exists,
                // and the second label only for two or more. The wording depends on feeRule: a
                // positive number gives the "spend X, take Y off" form, so feeRule "199" with
                // discount 20 gives 满199减20. Zero, a negative value or non-numeric text gives the
                // no-threshold voucher form.
                override fun onNext(t: List<ActivityCoupon>) {
                    activityCoupons = t
                    findViewById<ConstraintLayout>(R.id.detail_coupon_layout).visibility = if (activityCoupons!!.size > 0) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.coupon_info1).visibility = if (activityCoupons!!.size > 0) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.coupon_info1).text = if (activityCoupons!!.isNotEmpty()) {
                        if ((activityCoupons!![0].feeRule.toDoubleOrNull() ?: 0.0) > 0) {
                            "满" + activityCoupons!![0].feeRule + "减" + (activityCoupons!![0].couponDiscount)
                        } else {
                            "无门槛" + (activityCoupons!![0].couponDiscount) + "抵用券"
                        }

                    } else
                        ""
                    findViewById<TextView>(R.id.coupon_info2).visibility = if (activityCoupons!!.size > 1) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.coupon_info2).text = if (activityCoupons!!.size > 1) {
                        if ((activityCoupons!![1].feeRule.toDoubleOrNull() ?: 0.0) > 0) {
                            "满" + activityCoupons!![1].feeRule + "减" + (activityCoupons!![1].couponDiscount)
                        } else {
                            "无门槛" + (activityCoupons!![1].couponDiscount) + "抵用券"
                        }

                    } else
                        ""

                    // A popup that already exists gets the new list, for example after a
                    // COUPON_REFRESH event.
                    if (couponPopup != null) {
                        couponPopup!!.setActivityCoupons(activityCoupons)
                    }
                }

                // A failure is reported only when the user asked for the popup; a background
                // refresh fails silently.
                override fun onError(e: Throwable) {
                    if (showPop) {
                        showPop = false
                        Utils.showToast("获取优惠券失败")
                    }
                }
            }
            it.goodsCouponData(CouponReq().apply {
                itemNumId = this@WxGoodsDetailActivity.itemNumId
            }, callback)
        }
    }

    /**
     * 网络请求结果返回
     *
     * @param data 返回数据
     * @param tag  请求tag
     */
    override fun callback(data: ResponseData, tag: Int) {
        // Responses that arrive after the activity has started finishing are dropped, so nothing
        // is bound to a closing screen.
        if (isFinishing) {
            return
        }
        stopProgressDialog()
        when (tag) {
            HTTP_TAG_DETAIL_INFO -> {
                if (!data.isErrorCaught && data.jsonResult != null) {
                    // Parses the "model" object, records the item in browsing history and then
                    // binds it. On failure the screen closes and shows the server message, because
                    // nothing on the page can render without the detail.
                    detailData = GoodsDetailData(data.jsonResult.optBaseJSONObject("model"))
                    insertHistoryData(detailData)
                    bindData(detailData)
                } else {
                    finish()
                    Utils.showToast(data.errorMessage)
                }
            }
            // The fav flag is kept in step with the icon, so the next tap on collect sends the
            // opposite request.
            HTTP_TAG_ADD_FAV -> if (!data.isErrorCaught && data.jsonResult != null) {
                Utils.showToast("收藏成功")
                //收藏成功更新页面收藏字样图标
                detailData.itemVO.fav = true
                findViewById<ImageView>(R.id.collect_image).setImageResource(R.drawable.icon_wx_collect_select)
            } else {
                // The result code is passed on as text; dealFailCode acts only on the
                // not-logged-in code.
                dealFailCode("" + data.resultCode)
            }
            HTTP_TAG_DEL_FAV -> if (!data.isErrorCaught && data.jsonResult != null) {
                Utils.showToast("已取消收藏")
                //取消收藏成功更新页面收藏字样图标
                detailData.itemVO.fav = false
                findViewById<ImageView>(R.id.collect_image).setImageResource(R.drawable.icon_wx_collect)
            } else {
                dealFailCode("" + data.resultCode)
            }
        }
    }

    /**
     * 修改视图内容
     *
     * @param detailData 数据model
     */
    private fun bindData(detailData: GoodsDetailData) {
        // Fills the picture pager, the sample cards and the stacked sections first, then the
        // header fields. The lists these steps append to (tabs, viewBeans, views, giftModels) are
        // never cleared, so the method relies on being called once per screen.
        val itemVO = detailData.itemVO
        fillPicViewPager(itemVO)
        fillViewPager()
        initRecyclerVeiw(detailData)
        // Turns on cookie acceptance and drops session cookies for the web views on this page.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()

        brandName.text = detailData.brandVO.brand.name
        brandCountry.text = detailData.brandVO.brand.countryCn

        // The country flag image address is built from the brand's country code as the file name.
        ImageLoaderUtil.displayImage("http://img.store.example/images/b2b/country/${detailData.brandVO.brand.country}.png", brandCountryIm, -1)
        ImageLoaderUtil.displayImage(detailData.brandVO.brand.logoUrl, brandIcin, -1)
        // The authorisation badge shows only when brandAuthorize is "Y".
        findViewById<View>(R.id.brand_authorize).visibility = if ("Y" == detailData.brandVO.brand.brandAuthorize) View.VISIBLE else View.GONE

        // Only the ON_SALE status gets the active colour and a clickable add-to-cart button; any
        // other status greys the button and blocks clicks.
        if (detailData.itemStatus == "ON_SALE") {
            findViewById<Button>(R.id.add_cart_btn).setBackgroundColor(resources.getColor(R.color.index_select_color))
            findViewById<Button>(R.id.add_cart_btn).isClickable = true
        } else {
            findViewById<Button>(R.id.add_cart_btn).setBackgroundColor(resources.getColor(R.color.text_c8))
            findViewById<Button>(R.id.add_cart_btn).isClickable = false
        }

        // A price range is shown only when the maximum is above the minimum; equal values show a
        // single price.
        if (itemVO.maxPrice > itemVO.minPrice) {
            findViewById<TextView>(R.id.detail_price).text = Utils.formatMoney(itemVO.minPrice, itemVO.maxPrice)
        } else {
            findViewById<TextView>(R.id.detail_price).text = Utils.formatMoney(itemVO.minPrice)
        }
        // The explosive price is drawn struck through: as a range when its bounds differ, as a
        // single value when the item is flagged "Y", and hidden otherwise.
        if (itemVO.maxExplosivePrice > itemVO.minExplosivePrice) {
            findViewById<TextView>(R.id.detail_price2).text = Utils.formatMoney(itemVO.minExplosivePrice, itemVO.maxExplosivePrice)
            findViewById<TextView>(R.id.detail_price2).paint.isAntiAlias = true//抗锯齿
            findViewById<TextView>(R.id.detail_price2).paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
        } else if ("Y" == itemVO.isExplosiveItem) {
            findViewById<TextView>(R.id.detail_price2).text = Utils.formatMoney(itemVO.minExplosivePrice)
            findViewById<TextView>(R.id.detail_price2).paint.isAntiAlias = true//抗锯齿
            findViewById<TextView>(R.id.detail_price2).paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
        } else {
            findViewById<TextView>(R.id.detail_price2).visibility = View.GONE
        }
        // A VIP price takes over the second price slot, so the struck-through price is hidden
        // whenever any VIP price exists. Users whose vipLevel is "NORMAL" see a masked placeholder
        // instead of the amount. A VIP price of zero hides the VIP block.
        if (itemVO.maxVipPrice > itemVO.minVipPrice) {//显示vip价格区间
            findViewById<TextView>(R.id.detail_price2).visibility = View.GONE
            mVipDetailPrice.visibility = View.VISIBLE
            vipPriceILin.visibility = View.VISIBLE
            mVipDetailPrice.text = Utils.formatPrice(itemVO.minVipPrice, itemVO.maxVipPrice)
            if ("NORMAL" == MzdkApplication.getInstance().vipLevel) {//普通用户，显示？？？价格
                mVipDetailPrice.text = "¥ ??.??"
            }
        } else if (itemVO.minVipPrice > 0) {
            findViewById<TextView>(R.id.detail_price2).visibility = View.GONE
            mVipDetailPrice.visibility = View.VISIBLE
            vipPriceILin.visibility = View.VISIBLE
            mVipDetailPrice.text = "¥" + Utils.formatMoney(itemVO.minVipPrice)
            if ("NORMAL" == MzdkApplication.getInstance().vipLevel) {//普通用户，显示？？？价格
                mVipDetailPrice.text = "¥ ??.??"
            }
        } else {
            mVipDetailPrice.visibility = View.GONE
            vipPriceILin.visibility = View.GONE
        }

        mVipDetailPrice.typeface =
                MzdkApplication.getInstance().priceTextType
        findViewById<TextView>(R.id.detail_price2).typeface =
                MzdkApplication.getInstance().priceTextType
        findViewById<TextView>(R.id.detail_price).typeface =
                MzdkApplication.getInstance().priceTextType


        // For external-supplier items the title is preceded by two full-width spaces, which leave
        // room for titleIcon at the start of the first line.
        if ("Y" == itemVO.isExternalSupplier) {
            titleIcon.visibility = View.VISIBLE
            mDetailTitle.text = "　　" + itemVO.title
        } else {
            titleIcon.visibility = View.GONE
            mDetailTitle.text = itemVO.title
        }
        minimumTv.text = "" + itemVO.mininum + "件起批"
        // The mix markers are only ever switched on here; otherwise they keep their layout
        // visibility.
        if (itemVO.mix) {
            findViewById<ImageView>(R.id.detail_mix_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.detail_mix_tv).visibility = View.VISIBLE
        }
        storageTv.text = "库存剩" + itemVO.storage + "件"
        tvBrand1!!.text = itemVO.supplierShowName
        // The attribute summary comes from mergeAttrText, for example "color:red  size:L".
        attrTv.text = mergeAttrText(itemVO)
        // The suggested retail price is written only when its minimum is positive; otherwise the
        // view keeps its layout text.
        if (detailData.itemVO.minRetailPrice > 0) {
            retailTv.text = "建议零售价：" + Utils.formatPrice(detailData.itemVO.minRetailPrice, detailData.itemVO.maxRetailPrice)
        }
        retailTv.typeface =
                MzdkApplication.getInstance().priceTextType

        // Profit and margin appear only for a positive gain and are hidden otherwise.
        if (itemVO.gain > 0) { //有赚金额才显示
            gainTv.visibility = View.VISIBLE
            profitRateTv.visibility = View.VISIBLE
            gainTv.text = "赚 " + Utils.formatMoney(itemVO.gain)
            profitRateTv.text = "毛利率" + itemVO.profitRate
        } else {
            gainTv.visibility = View.GONE
            profitRateTv.visibility = View.GONE
        }


        // Highlight tags fill the flow layout; a null or empty list hides it.
        val brightSpotList = itemVO.brightSpotList
        if (brightSpotList != null && brightSpotList.size > 0) {
            findViewById<FlowLayout>(R.id.bright_spo_grid).visibility = View.VISIBLE
            initBrightSpo(brightSpotList)
        } else {
            findViewById<FlowLayout>(R.id.bright_spo_grid).visibility = View.GONE
        }

        if (detailData.itemVO.fav) {
            findViewById<ImageView>(R.id.collect_image).setImageResource(R.drawable.icon_wx_collect_select)
        } else {
            findViewById<ImageView>(R.id.collect_image).setImageResource(R.drawable.icon_wx_collect)
        }
        // Keeps the level-up link from the response on the activity.
        memberLevelUpUrl = detailData.memberLevelUpUrl

        parentView.visibility = View.VISIBLE
        // A single package uses the one-card layout with 5 dp of right padding; several packages
        // use the list-card layout.
        if (detailData.activityPackageInfoList != null && detailData.activityPackageInfoList.size > 0) {
            packageLin.visibility = View.VISIBLE
            if (detailData.activityPackageInfoList.size == 1) {
                val adapter = PackageActivityInfoAdapter(R.layout.item_package_goods, detailData.activityPackageInfoList)
                package_recycler.adapter = adapter
                package_recycler.setPadding(0, 0, resources.getDimension(R.dimen.dp_5).toInt(), 0)
            } else {
                val adapter = PackageActivityInfoAdapter(R.layout.item_list_package_goods, detailData.activityPackageInfoList)
                package_recycler.adapter = adapter
            }
        } else {
            packageLin.visibility = View.GONE
        }


        // Whether the section shows depends on the whole activity list, but only entries with
        // isGift "Y" become rows. They are copied into giftModels in order, and the first is
        // flagged isFirst. The promotion popup later shows the same giftModels list.
        if (detailData.activityInfoList.size > 0) {
            findViewById<View>(R.id.activity_info_view).visibility = View.VISIBLE


            if (detailData.activityInfoList != null && detailData.activityInfoList.size > 0) {
                var isFirst = false
                for (model in detailData.activityInfoList) {
                    if ("Y" == model.isGift && !isFirst) {
                        model.isFirst = true
                        isFirst = true
                        giftModels.add(model)
                    } else if ("Y" == model.isGift) {
                        giftModels.add(model)
                    }
                }
            }

            val adapter = ActivityInfoAdapter(R.layout.item_give_text_view, giftModels)
            adapter.setContext(this)
            adapter.setType("GOODS_DETAIL")
            findViewById<RecyclerView>(R.id.activity_info_list).adapter = adapter
        } else {
            findViewById<View>(R.id.activity_info_view).visibility = View.GONE
        }

        // The buy-gift block shows only when the response carries buy-gift SKUs; initBuyGift fills
        // it first.
        if (this.detailData.buyGiftSkuList.size > 0) {
            initBuyGift()
            findViewById<View>(R.id.buy_gift_view).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.buy_gift_view).visibility = View.GONE
        }
    }

    /**
     * Keeps the entries with isBuyGift "Y", flags the first as isFirst, and shows up to three
     * directly. With more than three it adds an expand/collapse footer.
     */
    private fun initBuyGift() {
        val models: ArrayList<ActivityInfoModel> = ArrayList()

        var isFirst = false
        if (this.detailData.buyGiftSkuList != null && this.detailData.buyGiftSkuList.size > 0) {
            for (model in this.detailData.buyGiftSkuList) {
                if ("Y" == model.isBuyGift && !isFirst) {
                    model.isFirst = true
                    isFirst = true
                    models.add(model)
                } else if ("Y" == model.isBuyGift) {
                    models.add(model)
                }
            }
        }

        buyGiftAdapter = ActivityInfoAdapter(R.layout.item_give_sku_view)
        buyGiftAdapter.setContext(this)
        buyGiftAdapter.setType("GOODS_DETAIL2")
        buy_gift_recycler_view.adapter = buyGiftAdapter


        if (models.size <= 3) {
            buyGiftAdapter.setNewData(models)
        } else {
            addBuyGiftFloorView(models)
        }
    }

    /**
     * Example with 5 models: the adapter starts with the first 3. A footer tap sees 3 rows (not
     * more than 3) and expands to all 5, labelled 收起; the next tap sees 5 and collapses back to 3,
     * labelled 展开.
     */
    private fun addBuyGiftFloorView(activityInfoModels: MutableList<ActivityInfoModel>) {
        val inflate = layoutInflater.inflate(R.layout.item_buy_gift_floor, null)
        val tv = inflate.findViewById<TextView>(R.id.tv)
        val iv = inflate.findViewById<ImageView>(R.id.iv)
        // The only caller passes more than three models, so min(3, size - 1) is always 3 here.
        buyGiftAdapter.setNewData(activityInfoModels.subList(0, Math.min(3, activityInfoModels.size - 1)))
        inflate.setBackgroundColor(Color.WHITE)
        inflate.layoutParams = DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT)
        // 设置点击事件
        inflate.setOnClickListener {
            // The current adapter size tells the two states apart: more than three rows means the
            // list is expanded.
            if (buyGiftAdapter.data.size > 3) {
                buyGiftAdapter.setNewData(activityInfoModels.subList(0, Math.min(3, activityInfoModels.size - 1)))
                tv.text = "展开"
                iv.setImageResource(R.drawable.arrow_more)
            } else {
                buyGiftAdapter.setNewData(activityInfoModels)
                tv.text = "收起"
                iv.setImageResource(R.drawable.arrow_hide)
            }
        }
        buyGiftAdapter.addFooterView(inflate)
    }

    /**
     * Each highlight string is rendered with item_bright_spo into the flow layout; taps on a tag
     * are ignored.
     */
    private fun initBrightSpo(brightSpotList: MutableList<String>) {

        mBrightSpoAdapter = object : FlowLayoutAdapter<String>(brightSpotList) {
            override fun bindDataToView(holder: FlowLayoutAdapter.ViewHolder, position: Int, bean: String) {
                holder.setText(R.id.tv, bean)
            }

            override fun onItemClick(position: Int, bean: String) {
            }

            override fun getItemLayoutID(position: Int, bean: String): Int {
                return R.layout.item_bright_spo
            }
        }
        findViewById<FlowLayout>(R.id.bright_spo_grid).setAdapter(mBrightSpoAdapter)

    }


    /**
     * Builds one card per sample. sample_view is made visible inside the loop, so with no samples
     * it keeps its layout visibility and the pager gets an empty adapter.
     */
    private fun fillViewPager() {
        val viewList = ArrayList<View>()
        for (sample in detailData.activitySampleInfoList) {
            findViewById<ConstraintLayout>(R.id.sample_view).visibility = View.VISIBLE
            val view = layoutInflater.inflate(R.layout.item_goods_sample_card, null)
            view.setPadding(Utils.dp2px(15f), 0, Utils.dp2px(15f), 0)
            val image = view.findViewById<ImageView>(R.id.image)
            val title = view.findViewById<TextView>(R.id.title)
            val storage = view.findViewById<TextView>(R.id.storage)
            val apply = view.findViewById<TextView>(R.id.apply)
            val day = view.findViewById<TextView>(R.id.day_text)
            val hour = view.findViewById<TextView>(R.id.hour_text)
            val min = view.findViewById<TextView>(R.id.min_text)
            GlideUtil.setImage(this, sample.picUrl, image)
            title.text = sample.introduction
            storage.text = "样品数量" + sample.storage + "件"
            // Button state by applyStatus: HAVE_APPLYED shows "applied", NOT_ALLOW_APPLY shows the
            // apply text on a grey background, and any other status shows it on a red background.
            if (StringUtils.equals("HAVE_APPLYED", sample.applyStatus)) {
                apply.text = "已申请"
                apply.background = resources.getDrawable(R.drawable.red40_conner_r4)
            } else if (StringUtils.equals("NOT_ALLOW_APPLY", sample.applyStatus)) {
                apply.text = "立即申请"
                apply.background = resources.getDrawable(R.drawable.grayc_conner8)
            } else {
                apply.text = "立即申请"
                apply.background = resources.getDrawable(R.drawable.red_conner_r4)
            }
            // Any timer already stored for this day view is cancelled before a new one starts, so
            // two timers never write to the same card.
            var mCountDownCounter = countDownCounters.get(day.hashCode())
            if (mCountDownCounter != null) {
                mCountDownCounter.cancel()
            }
            // Milliseconds from now until the sample's endTime; zero or less means the sample has
            // already ended.
            var leftTime = DateUtils.strToDateLong(sample.endTime) - DateUtils.getDateTimeLong()
            if (leftTime > 0) {
                // 倒计时显示剩余天、时、分
                mCountDownCounter = object : CountDownTimer(leftTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        leftTime = millisUntilFinished
                        day.text = (leftTime / nd).toString()
                        hour.text = (leftTime % nd / nh).toString()
                        min.text = (leftTime % nd % nh / nm).toString()
                    }

                    override fun onFinish() {
                        apply.text = "已结束"
                        apply.setTextColor(resources.getColor(R.color.text_c10))
                        apply.background = null
                    }
                }.start()
                countDownCounters.put(day.hashCode(), mCountDownCounter)
            } else {
                apply.text = "已结束"
                apply.setTextColor(resources.getColor(R.color.text_c10))
                apply.background = null
            }
            val numId = sample.numId
            // Tapping a card opens SampleDetailActivity, passing the sample's numId under the same
            // GOODS_ITEMID key this screen reads.
            view.findViewById<View>(R.id.rootView).setOnClickListener {
                val intent = Intent(this, SampleDetailActivity::class.java)
                intent.putExtra(GOODS_ITEMID, numId)
                startActivity(intent)
            }
            viewList.add(view)
        }
        val viewPagerAdapter = PicViewPagerAdapter(viewList)
        findViewById<ViewPager>(R.id.sample_viewpager).adapter = viewPagerAdapter
        val indicator = findViewById<WechatCirclePageIndicatorView>(R.id.sample_indicator)
        indicator.setViewPager(findViewById(R.id.sample_viewpager))
        // The dot indicator is hidden when there are fewer than two cards.
        if (viewList.size < 2) {
            findViewById<WechatCirclePageIndicatorView>(R.id.sample_indicator).visibility = View.GONE
        }
    }

    /**
     * 初始化RECYCLERView数据
     */
    private fun initRecyclerVeiw(goodsDetailData: GoodsDetailData) {
        if (goodsDetailData.brandVO != null) {
            tabs.add("品牌")
            val viewBean = ViewBean()
            viewBean.brandVOBean = goodsDetailData.brandVO
            viewBean.setItemType(VIEW_BRAND)
            viewBeans.add(viewBean)
        }

        if (goodsDetailData.dataList != null && goodsDetailData.dataList.size > 0) {
            tabs.add("全网数据")
            val viewBean = ViewBean()
            viewBean.title = "商品全网数据"
            viewBean.wholeNetworkDataVO = goodsDetailData.dataList
            viewBean.setItemType(VIEW_ONLINE_DATA)
            viewBeans.add(viewBean)
        }

        //评价
        if (goodsDetailData.itemVO.picUrlCommentList.size > 0) {
            tabs.add("评价")
            val viewBean = ViewBean()
            viewBean.urls = goodsDetailData.itemVO.picUrlCommentList
            viewBean.setItemType(VIEW_EVALUATE)
            viewBeans.add(viewBean)
        }
        if (goodsDetailData.itemVO.moduleVOS.size > 0) {
            // Every description module gets its own tab and web-view section, titled with the
            // module name.
            for (bean in goodsDetailData.itemVO.moduleVOS) {
                val title = bean.name
                tabs.add(title)
                val viewBean = ViewBean()
                viewBean.title = bean.name
                viewBean.url = bean.url
                viewBean.setItemType(VIEW_WEBVIEW)
                viewBeans.add(viewBean)
            }
        }
        //资讯
        if (goodsDetailData.itemMaterialVOList.size > 0) {
            tabs.add("资讯")
            val viewBean = ViewBean()
            viewBean.title = "资讯"
            val beans: MutableList<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> = ArrayList()
            // Unwraps each material entry so the article section's adapter receives the inner
            // material beans.
            for (itemMaterialVOListBean in goodsDetailData.itemMaterialVOList) {
                val metarialBean = itemMaterialVOListBean.metarial
                beans.add(metarialBean)
            }
            viewBean.setItemMaterialVOList(beans)
            viewBean.setItemType(VIEW_TRAININGMODULE)
            viewBeans.add(viewBean)
        }
        // The views are built and handed to the scroll view in bean order before initTab adds the
        // tabs, so tab positions map onto registered views.
        for (bean in viewBeans) {
            initLinView(bean)
        }
        findViewById<IdeaScrollView>(R.id.good_scrollview).setViews(views)
        initTab()
    }

    /**
     * The layout is picked by item type through layoutMap, keyed by the VIEW_ constants; the
     * comment and article sections share the same recycler layout. An item type with no key fails
     * at the !! on the lookup.
     */
    private fun initLinView(bean: ViewBean?) {
        val layoutMap = HashMap<Int?, Int?>()
        layoutMap[0] = R.layout.item_brand_recommend
        layoutMap[1] = R.layout.item_brand_ppt
        layoutMap[2] = R.layout.item_recycler_view
        layoutMap[3] = R.layout.item_web_view
        layoutMap[4] = R.layout.item_recycler_view
        layoutMap[6] = R.layout.item_online_data_view

        val inflater = layoutInflater
        val view = inflater.inflate(layoutMap[bean!!.getItemType()]!!, null)
        // Full-width parameters for the vertical container viewLin that every section is added to.
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        when (bean.getItemType()) {
            VIEW_BRAND -> {
                val brandVOBean = bean.brandVOBean
                // An empty BrandDetailBean is substituted when the detail is null, so the field
                // reads below find an object. Each row is then hidden when its text is empty.
                if (brandVOBean.brandDetail == null) {
                    brandVOBean.brandDetail = GoodsDetialModel.BrandVOBean.BrandDetailBean()
                }
                view.findViewById<View>(R.id.lin1).visibility = if (brandVOBean == null || brandVOBean.brand == null || brandVOBean.brand.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text1).text = brandVOBean.brand.name
                view.findViewById<View>(R.id.lin2).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.localization)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text2).text = brandVOBean.brandDetail.localization
                view.findViewById<View>(R.id.lin3).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.targetCustomer)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text3).text = brandVOBean.brandDetail.targetCustomer
                view.findViewById<View>(R.id.lin4).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.enterStation)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text4).text = brandVOBean.brandDetail.enterStation
                view.findViewById<View>(R.id.lin5).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.slogan)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text5).text = brandVOBean.brandDetail.slogan
                view.findViewById<View>(R.id.lin6).visibility = if (StringUtils.isEmpty(brandVOBean.brand.countryCn)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text6).text = brandVOBean.brand.countryCn
                view.findViewById<View>(R.id.lin7).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.history)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text7).text = brandVOBean.brandDetail.history
                view.findViewById<View>(R.id.lin8).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.coverCountry)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text8).text = brandVOBean.brandDetail.coverCountry
                view.findViewById<View>(R.id.lin9).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.tmallShop)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text9).text = brandVOBean.brandDetail.tmallShop
                // The product-count row shows only for a positive count, as the count followed by
                // 款.
                view.findViewById<View>(R.id.lin10).visibility = if (brandVOBean.itemCount > 0) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.text10).text = "" + brandVOBean.itemCount + "款"
                view.findViewById<View>(R.id.lin11).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.delegateItemDesc)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text11).text = brandVOBean.brandDetail.delegateItemDesc
                view.findViewById<TextView>(R.id.brand_story_text).text = brandVOBean.brandDetail.story
                // The qualifications web view loads only when the brand supplies a non-empty
                // address.
                if (!StringUtils.isEmpty(brandVOBean.brand.qualifications)) {
                    view.findViewById<X5WebView>(R.id.qualifications).loadUrl(brandVOBean.brand.qualifications)
                }
                view.findViewById<View>(R.id.lin12).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.corporation)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text12).text = brandVOBean.brandDetail.corporation
                view.findViewById<View>(R.id.lin13).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.groups)) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.text13).text = brandVOBean.brandDetail.groups
                view.findViewById<View>(R.id.story_lin).visibility = if (StringUtils.isEmpty(brandVOBean.brandDetail.story)) View.GONE else View.VISIBLE
            }
            VIEW_EVALUATE -> {
                val evaluate = bean.urls
                view.findViewById<TextView>(R.id.title).text = "路人评价"
                val evaluateRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                evaluateRecyclerView.isFocusable = false
                evaluateRecyclerView.setPadding(5, 0, 5, 0)
                // Two-column vertical staggered grid of the comment pictures.
                val layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                evaluateRecyclerView.layoutManager = layoutManager
                evaluateRecyclerView.adapter = ImageRecyclerAdapter(R.layout.item_image_view, evaluate)
            }
            VIEW_WEBVIEW -> {
                view.findViewById<TextView>(R.id.title).text = bean.title
                // Loads the module's page under its title.
                view.findViewById<WebView>(R.id.webview).loadUrl(bean.url)
            }
            VIEW_TRAININGMODULE -> {
                val metarialBeans = bean.itemMaterialVOList
                view.findViewById<TextView>(R.id.title).text = "资讯"
                val informationRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                val layout = WrapLinearLayoutManager(this@WxGoodsDetailActivity)
                layout.orientation = LinearLayoutManager.VERTICAL
                informationRecyclerView.layoutManager = layout
                // Each material is tagged with the event name "GoodsTrainingMaterialDetail", the
                // same message Event handles by opening the material through toDetailView.
                for (metarialBean in metarialBeans) {
                    metarialBean.event = "GoodsTrainingMaterialDetail"
                }
                informationRecyclerView.adapter = InformationAdapter(R.layout.item_video, metarialBeans)
            }
            VIEW_ONLINE_DATA -> {
                val title = bean.title
                view.findViewById<TextView>(R.id.title).text = title
                if (bean.wholeNetworkDataVO != null && bean.wholeNetworkDataVO.size > 0) {

                    // datalist is set here, before initNetData and initLineView, which both read
                    // it. The summary starts from the last entry, which is treated as the newest.
                    datalist = detailData.dataList

                    //显示最新一条数据
                    val endData = bean.wholeNetworkDataVO[bean.wholeNetworkDataVO.size - 1]
                    val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                    // A single horizontal row for the summary figures, with dividers from
                    // StaggeredDividerItemDecoration.
                    val manager = ScrollStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                    recyclerView.addItemDecoration(StaggeredDividerItemDecoration(this, 5))

                    recyclerView.layoutManager = manager

                    //给RecyclerView加载适配器
                    twoTextAdapterAdapter = TwoTextAdapterAdapter(R.layout.item_view_online_data)
                    recyclerView.adapter = twoTextAdapterAdapter

                    //修改数据的时间
                    dataDate = view.findViewById(R.id.data_date)

                    initNetData(endData)

                    //图表
                    val lineChart = view.findViewById<LineChart>(R.id.lineChart)

                    initLineView(lineChart)
                }
            }
        }
        viewLin.addView(view)
        views.add(view)
    }

    /**
     * Writes the point's date with dateFormat plus a suffix, then replaces the adapter rows with
     * three figures: 30-day total sales, daily search popularity and payment conversion rate.
     * Called for the newest point when the section is built and again on each chart selection.
     */
    private fun initNetData(endData: GoodsDetialModel.WholeNetworkDataVO) {//修改数据


        dataDate.text = dateFormat.format(endData.date) + "数据"

        val dataList: MutableList<OnlineDataModel> = ArrayList()
        dataList.add(OnlineDataModel(endData.formatTaobaoSaleCount, "淘宝近30天总销量"))
        dataList.add(OnlineDataModel(endData.formatSearchPopularityFor7day, "日搜索人气"))
        dataList.add(OnlineDataModel(endData.payConvertRateFor7day, "支付转化率"))
        twoTextAdapterAdapter.setNewData(dataList)
    }

    /**
     * 初始化线面图数据
     */
    private fun initLineView(lineChart: LineChart) {
        //线面图点击监听
        lineChart.setOnChartValueSelectedListener(this)
        lineChart.description.isEnabled = false
        lineChart.setBackgroundColor(Color.WHITE)
        //  禁止缩放
        lineChart.setScaleEnabled(false)
        lineChart.description = null

        /**X轴刻度线样式**/
        val xValueFormatter = XAxisValueFormatter()

        //X轴的样式设置
        val xAxis = lineChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.axisLineWidth = 0.5f
        xAxis.axisLineColor = resources.getColor(R.color.category_left)
        xAxis.textColor = resources.getColor(R.color.text_c5)
        // With more than four points, exactly four evenly spaced labels are forced; otherwise
        // there is one label per point. For example, 10 points give 4 labels and 3 points give 3.
        if (datalist.size > 4) {
            xAxis.setLabelCount(4, true)
        } else {
            xAxis.setLabelCount(datalist.size, true)
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The formatter turns an x position back into that point's date.
        xAxis.valueFormatter = xValueFormatter

        /***左侧Y轴样式设置***/
        val leftYValueFormatter = MyAxisValueFormatter()

        val yLeftAxis = lineChart.axisLeft
        //  设置Y轴显示刻度数量
        yLeftAxis.setLabelCount(3, false)
        yLeftAxis.valueFormatter = leftYValueFormatter
        //  左侧Y轴显示在图表内部还是外部
        yLeftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //  隐藏左侧Y轴
        yLeftAxis.isEnabled = false
        /***右侧Y轴样式设置***/
        val rightYValueFormatter = YRAxisValueFormatter()
        val yRightAxis = lineChart.axisRight
        yRightAxis.setLabelCount(3, false)
        yRightAxis.valueFormatter = rightYValueFormatter
        yRightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yRightAxis.isEnabled = false

        setLineChartData(lineChart)

        // On ACTION_DOWN the scroll view is told not to intercept, so dragging across the chart
        // moves the highlight instead of scrolling the page. Up or cancel gives interception back.
        // Returning false lets the chart handle the touch itself.
        lineChart.setOnTouchListener { _, event ->
            when (event.action) {
                //当手指按下的时候
                MotionEvent.ACTION_DOWN -> //通知父控件不要干扰
                    findViewById<IdeaScrollView>(R.id.good_scrollview).requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> //允许父控件拦截
                    findViewById<IdeaScrollView>(R.id.good_scrollview).requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * 赋值数据
     */
    private fun setLineChartData(lineChart: LineChart) {
        val values = ArrayList<Entry>()
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()

        // Both maxima start at 1, so an empty list or all-zero counts never leads to a division by
        // zero. Both counts must be integer text, since Integer.valueOf throws on anything else.
        var maxTotal = 1
        var maxPop = 1

        for (i in 0 until datalist.size) {
            val listBean = datalist[i]
            maxTotal = Math.max(Integer.valueOf(listBean.taobaoSaleCount), maxTotal)
            maxPop = Math.max(Integer.valueOf(listBean.searchPopularityFor7day), maxPop)
        }
        // Integer ratio used to lift the search line to the scale of the sales line on the shared
        // left axis. For example, maxTotal 5000 and maxPop 200 give 25, so each search value is
        // multiplied by 25. When search exceeds sales the ratio is 0, and times falls back to 1.
        val k = maxTotal / maxPop

        val bd = BigDecimal(k)
        bd.setScale(1, BigDecimal.ROUND_HALF_DOWN)

        val bl = bd.toFloat() == 0f
        var times = if (bl) 1f else bd.toFloat()
        for (i in 0 until datalist.size) {
            val listBean = datalist[i]
            // Each point's x is its list index, which is what onValueSelected and
            // XAxisValueFormatter rely on.
            values.add(Entry(i.toFloat(), java.lang.Float.valueOf(listBean.taobaoSaleCount)))
            values1.add(Entry(i.toFloat(), java.lang.Float.valueOf(listBean.searchPopularityFor7day) * times))
            val d = listBean.payConvertRateDouble
            // A rate such as 0.035 is plotted as 3.5 on the right axis, which YRAxisValueFormatter
            // would label as "3.5%".
            values2.add(Entry(i.toFloat(), (d * 100).toFloat()))
        }

        // Three smooth series with no point circles: sales and scaled search on the left axis,
        // conversion rate on the right.
        var set1 = LineDataSet(values, "总销量")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = resources.getColor(R.color.colorOrang)
        set1.setDrawCircles(false)
        set1.lineWidth = 2f
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        //获取第二个数据
        var set2 = LineDataSet(values1, "日搜索")
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.setDrawCircles(false)
        set2.lineWidth = 2f
        set2.color = resources.getColor(R.color.colorPurple)
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER

        var set3 = LineDataSet(values2, "支付转换率")
        set3.axisDependency = YAxis.AxisDependency.RIGHT
        set3.setDrawCircles(false)
        set3.lineWidth = 2f
        set3.color = resources.getColor(R.color.text_03BD93)
        set3.mode = LineDataSet.Mode.CUBIC_BEZIER

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets
        dataSets.add(set2)
        dataSets.add(set3)
        val datas = LineData(dataSets)

        //取消点上的值
        datas.setDrawValues(false)

        //设置数据
        lineChart.data = datas

        lineChart.invalidate()


        // Values are not drawn at the points; CustomMarkerView shows the selected point instead,
        // and the legend is hidden.
        val customMarkerView = CustomMarkerView(this, R.layout.custom_marker_view)
        lineChart.marker = customMarkerView
        //隐藏图例,MarkerView为悬浮框
        lineChart.legend.isEnabled = false
    }

    /**
     * Tabs are added in section order. Selecting a tab, or selecting it again, scrolls to the
     * section at the same index.
     */
    private fun initTab() {
        for (tab in tabs) {
            findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).addTab(tab)
        }
        findViewById<EnhanceTabLayout>(R.id.good_detail_tab2).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<IdeaScrollView>(R.id.good_scrollview).setPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                findViewById<IdeaScrollView>(R.id.good_scrollview).setPosition(tab.position)
            }
        })
    }

    /**
     * 转化item属性数据
     */
    private fun mergeAttrText(itemVO: DetailItemVO): String {
        val propList: List<DetailPropertyMap> = itemVO.propertiesList
        val stringBuilder = StringBuilder()
        var i = 0
        val size = propList.size
        while (i < size) {
            val property: DetailPropertyMap = propList[i]
            stringBuilder.append(property.key)
            stringBuilder.append(":")
            stringBuilder.append(property.value)
            if (i < size - 1) {
                stringBuilder.append("  ")
            }
            i++
        }
        return stringBuilder.toString()
    }

    /**
     * 填充轮播图数据
     *
     * @param itemVO 物品对象
     */
    private fun fillPicViewPager(itemVO: DetailItemVO) {
        val viewList = ArrayList<View>()
        val urls = itemVO.picUrlList//图片路径列表
        for (i in urls.indices) {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            ImageLoaderUtil.displayImage(urls[i], imageView, -1)//Url加载图片

            viewList.add(imageView)
        }
        val viewPagerAdapter = PicViewPagerAdapter(viewList)
        picViewPager!!.adapter = viewPagerAdapter
        findViewById<WechatCirclePageIndicatorView>(R.id.indicator).setViewPager(picViewPager)
    }

    /**
     * Deletes any existing history row with the same id and then inserts a new one, so each item
     * appears once with the latest time. marketPrice also stores minPrice. For the TUAN activity
     * type, the activity prices are stored as min and max. deliveryType is empty when there is no
     * supplier.
     */
    private fun insertHistoryData(detailData: GoodsDetailData?) {
        if (detailData == null || detailData.itemVO == null) {
            return
        }
        val detailItemVO: DetailItemVO = detailData.itemVO
        contentResolver.delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id=?", arrayOf(detailItemVO.id))
        val values = ContentValues()
        values.put("id", detailItemVO.id)
        values.put("numId", detailItemVO.numId)
        values.put("title", detailItemVO.title)
        values.put("mainPicUrl", detailItemVO.mainPicUrl)
        values.put("marketPrice", detailItemVO.minPrice)
        values.put("price", detailItemVO.minPrice)
        values.put("isMix", if (detailItemVO.mix) "Y" else "N")
        values.put("minVipPrice", detailItemVO.minVipPrice)
        values.put("maxVipPrice", detailItemVO.maxVipPrice)
        values.put("maxRetailPrice", detailItemVO.maxRetailPrice)
        values.put("minRetailPrice", detailItemVO.minRetailPrice)
        values.put("maxExplosivePrice", detailItemVO.maxExplosivePrice)
        values.put("minExplosivePrice", detailItemVO.minExplosivePrice)
        values.put("isExplosiveItem", detailItemVO.isExplosiveItem)

        if ("TUAN" == detailItemVO.activityType) {
            values.put("minPrice", detailItemVO.activeMinPrice)
            values.put("maxPrice", detailItemVO.activeMaxPrice)
        } else {
            values.put("minPrice", detailItemVO.minPrice)
            values.put("maxPrice", detailItemVO.maxPrice)
        }
        values.put("activityType", detailItemVO.activityType)

        values.put("time", "" + System.currentTimeMillis())
        values.put("deliveryType", if (detailData.suppliers == null) "" else detailData.suppliers.deliveryType)
        contentResolver.insert(DatabaseConstants.GoodHistory.CONTENT_URI, values)
    }

    /**
     * One handler for all the views registered in initView, switched on view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.collect -> {
                if (!::detailData.isInitialized) {
                    return
                }
                // The current fav flag decides which request is sent; callback flips the flag when
                // the request succeeds.
                if (detailData.itemVO.fav) {
                    delFav()
                } else {
                    addFav()
                }
            }
            R.id.close -> {
                finish()
            }
            R.id.add_cart_btn -> {
                Log.e("wwwwwwwwwww", "111dialog rate=" + TransactionFeesRate.transactionFeesRate)
                // The SKU dialog gets the loaded detail, and its confirm action goes to
                // CartConfirmHandler together with the dialog and this activity.
                val fragment = CartDialogFragment()
                fragment.setCartInfo(detailData)
                fragment.setOnConfirmClickListener(CartConfirmHandler(fragment, this))
                fragment.show(supportFragmentManager, "skuFragment")
            }
            R.id.detail_cart -> {
                // Opens the main screen with from=cart.
                val intent = Intent(this, MainActivity::class.java) // 进入采购车列表
                intent.putExtra("from", "cart")
                startActivity(intent)
            }
            R.id.detail_attr_click_layout -> {
                if (::detailData.isInitialized) {
                    showAttrPopup()
                }
            }
            R.id.brand_layout -> {
                val intent2 = Intent(this, BrandDetailActivity::class.java)
                // Opens the brand page with the brand's numId as searchBid.
                intent2.putExtra("searchBid", detailData.brandVO.brand.numId)
                startActivity(intent2)
            }
            R.id.detail_coupon_layout -> {
                // Fetches the coupons again with showPop set, so the popup opens on the fresh
                // list.
                showPop = true
                initCouponData()
            }
            R.id.detail_kefu -> {//在线客服
                val moorIntent = Intent(this, MoorWebCenter::class.java)
                // The card info is built only once the detail has loaded; otherwise the chat opens
                // without a product card. The card carries the main picture, the title, a price
                // note (a range when max exceeds min) and the product page address.
                var cardInfoBean: OtherParams.CardInfoBean? = null
                if (::detailData.isInitialized) {
                    if (detailData.itemVO != null) {
                        val imageUrl = detailData.itemVO.mainPicUrl
                        val title = detailData.itemVO.title
                        var note = ""
                        if (detailData.itemVO.maxPrice > detailData.itemVO.minPrice) {
                            note = "¥" + Utils.formatMoney(detailData.itemVO.minPrice, detailData.itemVO.maxPrice)
                        } else {
                            note = "¥" + Utils.formatMoney(detailData.itemVO.minPrice)
                        }
                        val url = "https://www.store.example/product-" + detailData.itemVO.numId + ".html"
                        cardInfoBean = OtherParams.CardInfoBean(imageUrl, title, "", note, url)
                    }
                }

                val other = OtherParams()
                other.cardInfo = cardInfoBean
                // The nickname combines the shop name and the user name when a user is signed in.
                if (MzdkApplication.getInstance().usr != null)
                    other.nickName = MzdkApplication.getInstance().usr.shopName + "  " + MzdkApplication.getInstance().usr.userName
                var encodeParam = ""
                try {
                    // The parameters travel as URL-encoded UTF-8 JSON under "OpenUrl"; if encoding
                    // fails the chat still opens without them.
                    encodeParam = URLEncoder.encode(JSON.toJSONString(other), "UTF-8")
                    moorIntent.putExtra("OpenUrl", encodeParam)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                startActivity(moorIntent)
            }
        }
    }

    /**
     * 属性显示
     */
    private fun showAttrPopup() {
        if (attrPopup == null) {
            attrPopup = AttrPopup(this, detailData)
            attrPopup!!.setOnDismissListener { darkenBackgroud(1f) }
        }
        darkenBackgroud(0.4f)
        attrPopup!!.showAtLocation(parentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * 优惠券显示
     */
    private fun showCouponPopup() {
        couponPopup = CouponPopup(this, "GOODS_DETAIL", activityCoupons)
        couponPopup!!.setOnDismissListener { darkenBackgroud(1f) }
        darkenBackgroud(0.4f)
        couponPopup!!.showAtLocation(parentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Filled by bindData with the gift entries. The promotion popup is built on this same list
     * object, so it shows whatever bindData has added.
     */
    val giftModels: ArrayList<ActivityInfoModel> = ArrayList()

    /**
     * 促销弹框
     */
    private fun showPromotionPopup() {
        if (promotionPopup == null) {
            promotionPopup = PromotionPopup(this, giftModels)
            promotionPopup!!.setOnDismissListener { darkenBackgroud(1f) }
        }
        darkenBackgroud(0.4f)
        promotionPopup!!.showAtLocation(parentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Internal, so other classes in the module can call it. After the purchase call succeeds, it
     * refreshes the cart count through AddCartResultHandler, posts CartCountRefreshEvent so cart
     * screens update, and shows a success toast.
     */
    internal fun addCart(itemJson: ItemReq, orderState: String) {
        addDispose(NalaApi.cartBuy(CartBuyReq(orderState, itemJson, null)).dispatchTotal().subscribeNext {
            NalaApi.orderCounts(OrderCountsReq("cart")).dispatchDefault()
                    .subscribeNext({ }, onNext = AddCartResultHandler(this))
            EventBus.getDefault().post(CartCountRefreshEvent("WxGoodsDetailActivity")) //修改采购车商品列表条数
            Utils.showSuccessToast("已成功加入采购车")
        })
    }

    /**
     * Handles, on the main thread, opening a material's detail, opening a package's detail and
     * refreshing coupons; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when {
            messageEvent.msg == "GoodsTrainingMaterialDetail" -> {
                val id: String = messageEvent.id
                toDetailView(id)
            }
            messageEvent.msg == "PACKAGE_DETAL" -> {
                val id: String = messageEvent.id
                toPackageDetailView(id)
            }
            messageEvent.msg == "COUPON_REFRESH" -> {//刷新优惠券
                initCouponData()
            }
        }
    }

    private fun toPackageDetailView(id: String) {
        val intent = Intent(this, GoodsPackageDetailActivity::class.java)
        intent.putExtra("packageNumId", id)
        startActivity(intent)
    }

    /**
     * 资讯详情
     *
     * @param id
     */
    private fun toDetailView(id: String) {
        val params = RequestParams()
        params.put("token", MzdkApplication.getInstance().token)
        params.put("metarialId", id)
        val activity = this
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, false, 2) { data, i ->
            if (!data.isErrorCaught) {
                val jsonObject = data.jsonResult.optJSONObject("model")
                val vipLevel =
                        MzdkApplication.getInstance().vipLevel
                val trainingMaterial = TrainingMaterial(jsonObject)
                val type: String? = trainingMaterial.getType()
                if (trainingMaterial.isVip) {
                    if ("GOLD" != vipLevel && "DIAMOND" != vipLevel) {
                        if (activity.vipBuyDialog == null) {
                            activity.vipBuyDialog = VipBuyDialog(activity)
                        }
                        activity.vipBuyDialog!!.show()
                        return@sendRequestTask
                    }
                }
                if ("ARTICLE" == type || "ARTICLE_NALA" == type) {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", trainingMaterial.getUrl())
                    intent.putExtra("name", "文章详情")
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, VideoDetailActivity::class.java)
                    intent.putExtra("extraVideoInfo", trainingMaterial)
                    activity.startActivity(intent)
                }
            } else {
                Utils.showToast("获取资源失败")
            }
        }
    }

    /**
     * 添加收藏
     */
    private fun addFav() {
        val params = RequestParams()
        params.put("itemId", detailData.itemVO.id)
        HttpRequestManager.sendRequestTask("app/purchase/favorite/add", params, false, HTTP_TAG_ADD_FAV, this)

        EventBus.getDefault().post(MessageEvent("PLATFORMSTATISTICS", "FAVORITE", detailData.itemVO.id))
    }

    /**
     * 取消收藏
     */
    private fun delFav() {
        // Removes the item from favourites; the reply comes back as HTTP_TAG_DEL_FAV, and no
        // statistics event is sent.
        val params = RequestParams()
        params.put("itemId", detailData.itemVO.id)
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", params, false, HTTP_TAG_DEL_FAV, this)
    }

    /**
     * Only NOT_LOGIN_CODE leads anywhere. With no stored tempToken the user goes to SMS login;
     * with one, to account verification.
     */
    private fun dealFailCode(errCode: String) {
        if (NOT_LOGIN_CODE == errCode) {
            startActivity(if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", "")))
                Intent(this, SmsLoginActivity::class.java) else
                Intent(this, AccountVerifyActivity::class.java))
        }
    }

    /**
     * Sets the window alpha: 0.4 while a popup is open, 1 once it closes. FLAG_DIM_BEHIND is added
     * on every call.
     */
    private fun darkenBackgroud(bgcolor: Float) {
        val lp = window.attributes
        lp.alpha = bgcolor
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }


    /**
     * Zero or negative hides the badge; 1 to 99 shows the number; 100 or more shows "...".
     */
    fun setCartNum(totalRecord: Int) {
        if (totalRecord > 0) {
            if (totalRecord < 100) {
                mCartNumber.text = "$totalRecord"
            } else {
                mCartNumber.text = "..."
            }
            mCartNumber.visibility = View.VISIBLE
        } else {
            mCartNumber.visibility = View.GONE
        }
    }

    /**
     * With the "###,###,###,##" pattern, DecimalFormat takes its grouping size from the last
     * group, which is two digits, and shows no fraction digits. So 12345.6 rounds to 12346 and
     * prints as "1,23,46".
     */
    inner class MyAxisValueFormatter : ValueFormatter() {
        private val mFormat: DecimalFormat

        init {
            mFormat = DecimalFormat("###,###,###,##")
        }

        override fun getFormattedValue(value: Float): String {
            return mFormat.format(value.toDouble())
        }
    }

    /**
     * Clamps the axis value into 0 .. size-1 before indexing datalist; with 5 points, 7.3 maps to
     * entry 4 and a negative value to entry 0. The date is printed with format.
     */
    inner class XAxisValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {

            var values = value
            if (values > 0) {
                values = min(values, (datalist.size - 1).toFloat())
            } else {
                values = 0f
            }
            val model = datalist[values.toInt()]
            return format.format(model.date)
        }
    }

    /**
     * Appends a percent sign to the raw value, matching the ×100 conversion-rate points.
     */
    inner class YRAxisValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return "" + value + "%"
        }
    }

    /**
     * Pages over views built in advance; it is used by both the picture pager and the sample
     * pager. A null or empty list counts as zero pages.
     */
    inner class PicViewPagerAdapter(private val list: List<View>?) : PagerAdapter() {


        override fun getCount(): Int {
            return if (list != null && list.isNotEmpty()) {
                list.size
            } else 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(list!![position])
            return list[position]
        }

        /**
         * POSITION_NONE makes the pager recreate every page whenever the adapter reports a change.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    /**
     * Puts a fixed gap to the right of every item, including the last one.
     */
    inner class SpacesItemDecoration internal constructor(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = space
        }
    }

    /**
     * Unregisters from EventBus, clears the "spec" preference and cancels every sample countdown
     * so no timer keeps writing to the destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        PreferenceUtils.saveString("spec", "")
        for (i in 0 until countDownCounters.size()) {
            val key = countDownCounters.keyAt(i)// 获取键
            val cdc = countDownCounters.get(key)
            cdc?.cancel()
        }
    }

    /**
     * dateFormat labels the summary date and format labels the x axis. The HTTP tags route
     * callback. The VIEW_ constants are both the section item types and the keys of layoutMap.
     * GOODS_ITEMID is the intent key for the item number, read at start and passed on to the
     * sample detail screen.
     */
    companion object {
        val dateFormat = SimpleDateFormat("MM月dd日")
        val format = SimpleDateFormat("MM-dd")
        private const val NOT_LOGIN_CODE = "3045"
        const val HTTP_TAG_DETAIL_INFO = 11
        private const val HTTP_TAG_ADD_FAV = 12//添加收藏
        private const val HTTP_TAG_DEL_FAV = 13//取消收藏

        const val VIEW_BRAND = 0//品牌
        const val VIEW_BRAND_PPT = 1//品牌ppt
        const val VIEW_EVALUATE = 2//路人评价
        const val VIEW_WEBVIEW = 3//商品说明
        const val VIEW_TRAININGMODULE = 4//资讯
        const val VIEW_ONLINE_DATA = 6//图表

        const val GOODS_ITEMID = "GOODS_ITEM_NUM_ID"
    }
}
