/*
 * Shows one store's home screen: a homepage request fills a banner and the first supplier's
 * header, and that supplier's products are then listed page by page in a two-column staggered grid
 * with pull-to-refresh and load-more. Data flows from loadNet through fetchData to callback, which
 * parses the model JSON into homeData, copies the first supplier's id into supplierId and starts
 * the first product page before binding the UI. Product pages accumulate in mData, which is handed
 * to the adapter after every page, while pageNo tracks the last requested page. Two scroll
 * listeners toggle duplicate search and store bars as the content scrolls, and jumpOnClick maps a
 * key and value pair to the matching screen.
 */
package com.alnolio.app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.google.gson.Gson
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.base.fragment.BaseVmVbFragment
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.activity.GoodsInventoryActivity
import com.alnolio.app.activity.GoodsTopActivity
import com.alnolio.app.activity.SearchActivity
import com.alnolio.app.activity.SearchListActivity
import com.alnolio.app.activity.ShareActivity
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.bean.BannerVO
import com.alnolio.app.bean.HomePageDataNew
import com.alnolio.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.alnolio.app.bean.Supplier
import com.alnolio.app.brand.BrandDetailActivity
import com.alnolio.app.constants.IConstants
import com.alnolio.app.databinding.FragmentStoreBinding
import com.alnolio.app.goods.ActivityCenterActivity
import com.alnolio.app.goods.ActivityCouponActivity
import com.alnolio.app.goods.GoodsPackageDetailActivity
import com.alnolio.app.goods.GoodsPromotionActivity
import com.alnolio.app.goods.SampleDetailActivity
import com.alnolio.app.goods.WxGoodsDetailActivity
import com.alnolio.app.home.adapter.HomeProductAdapter
import com.alnolio.app.home.my.qimokefu.MoorWebCenter
import com.alnolio.app.home.vm.HomeViewModel
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.msg.bean.MessageEvent
import com.alnolio.app.msg.util.XLog
import com.alnolio.app.util.GlideUtils
import com.alnolio.app.util.NetworkImageHolderView
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Implements IRequestCallback so HttpRequestManager can deliver the homepage response to callback,
 * and gets view-extension support by delegating to AndroidExtensionsImpl.
 */
class StoreFragment : BaseVmVbFragment<HomeViewModel, FragmentStoreBinding>(), IRequestCallback,
    AndroidExtensions by AndroidExtensionsImpl() {

    override fun initObserve() {

    }

    /**
     * Parsed homepage model; it is written on a background dispatcher in callback and read by
     * bindUI after that work returns, and stays null until a response with a model arrives.
     */
    private var homeData: HomePageDataNew? = null

    /**
     * Tag sent with the homepage request; callback drops responses whose tag differs.
     */
    private val HTTP_TAG_HOMEPAGE = 1

    /**
     * Last product page requested: reset to 1 on refresh, incremented before each load-more, and
     * stepped back by fetchBrandList's first lambda when a load-more ends there.
     */
    var pageNo = 1
    private val pageSize = 10
    /**
     * All product items shown so far, in page order; replaced on refresh and extended on
     * load-more.
     */
    private val mData = ArrayList<MerChatDetailSuppliersItemInfoVOS>()
    /**
     * Set only from the first supplier of the homepage response, so brand pages requested before
     * that carry its initial value.
     */
    var supplierId = ""

    /**
     * Created on first use with an empty list; its content arrives only through setData.
     */
    private val productAdapter by lazy {
        HomeProductAdapter(
            R.layout.item_product_home, mutableListOf()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        NalaApi.cartCount().dispatchDefault()

        mBinding.recyclerView.layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.addItemDecoration(StaggeredDividerItemDecoration(requireActivity(), 7))
        mBinding.recyclerView.adapter = productAdapter

        // Both sticky checks run on every scroll of the outer NestedScrollView with its vertical
        // offset, so the duplicate bars appear as the real ones near the top.
        mBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            XLog.e("wuuuuuuuuuuuuuuu111", "nestScroll scrollY= $scrollY")
            adjustTopBarSticky(scrollY)
            adjustTopStoreSticky(scrollY)
        })

        // This listener also writes ccSearch1 visibility, so whichever of it and
        // adjustTopBarSticky runs last decides; a negative scrollY shows ccSearch and hides
        // ccSearch1, any other value does the reverse.
        mBinding.refresh.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            XLog.e("wuuuuuuuuuuuuuu", "refreshScroll scrollY= $scrollY")
            if (scrollY < 0){
                mBinding.ccSearch1.visibility = View.GONE
                mBinding.ccSearch.visibility = View.VISIBLE
            } else {
                mBinding.ccSearch1.visibility = View.VISIBLE
                mBinding.ccSearch.visibility = View.GONE
            }

        }

        // A refresh restarts at page 1 and, through isRefresh, replaces the list; it does not
        // request the homepage again.
        mBinding.refresh.setOnRefreshListener {
            pageNo = 1
            fetchBrandList(true, pageNo)
        }
        // The page is incremented before the request, e.g. from 2 to 3; if that request ends
        // through the first lambda, fetchBrandList puts it back to 2.
        mBinding.refresh.setOnLoadMoreListener {
            pageNo++
            fetchBrandList(false, pageNo)
        }

        mBinding.imgKefu.setOnClickListener {
            toKefuPage()
        }

        mBinding.imgKefu1.setOnClickListener {
            toKefuPage()
        }

        initClick()

    }

    /**
     * Opens the customer-service web screen with the app's service URL parameters, URI-encoded,
     * under the OpenUrl extra.
     */
    private fun toKefuPage() {
        val intent = Intent(requireActivity(), MoorWebCenter::class.java)
        intent.putExtra("OpenUrl", Uri.encode(MzdkApplication.getInstance().getkefuUrlParams()))
        mContext?.startActivity(intent)
    }

    /**
     * The main search bar and the sticky store bar both open SearchActivity; the category label
     * opens CategoryActivity.
     */
    private fun initClick() {
        mBinding.ccSearch.setOnClickListener {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        mBinding.ccStore1.setOnClickListener {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        mBinding.tvCategory.setOnClickListener {
            startActivity(Intent(requireActivity(), CategoryActivity::class.java))
        }
    }

    /**
     * Only the homepage request starts here; the product list follows from its callback.
     */
    override fun loadNet() {
        fetchData()
    }

    private fun fetchData() {
        HttpRequestManager.sendRequestTask("app/homepageV5", null, HTTP_TAG_HOMEPAGE, this)
    }

    /**
     * Requests one page of the current supplier's products; the pageNo parameter shadows the
     * field, so the field changes only through this.pageNo.
     */
    fun fetchBrandList(isRefresh: Boolean, pageNo: Int) {
        val parmamp = LinkedHashMap<String, Any>()
        parmamp["supplierId"] = supplierId //供销商ID
        parmamp["currentPage"] = pageNo //当前页码
        parmamp["pageSize"] = pageSize //每页条数
        // The three lambdas passed to subscribeNext are, in order, one that receives no list, an
        // empty one, and the one that receives the page list.
        OldNalaApi.brandListInMerChat(parmamp).dispatchDefault()
            .subscribeNext({
                if (isRefresh) {
                    mBinding.refresh.finishRefresh()
                } else {
                    mBinding.refresh.finishLoadMore()
                }
                Log.e("wuuuuuuuuuuuu"," brandlist: 4444444444444444444444" )
                // Rolls the field back to the page before this one, so the next load-more asks for
                // the same page again; e.g. with pageNo 3 the field becomes 2 and the next
                // increment gives 3 again.
                if (!isRefresh) {
                    this.pageNo = pageNo - 1
                }
            }, {

            }, {
                if (isRefresh) {
                    mBinding.refresh.finishRefresh()
                } else {
                    mBinding.refresh.finishLoadMore()
                }
                // A short page marks the end: with pageSize 10, a page of 7 items turns off
                // further load-more, while a page of exactly 10 leaves it on, so one more request
                // may return an empty page.
                if (it.size < pageSize) {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
                // Indicators are finished before the list changes, whether the page is full or
                // short.
                setData(isRefresh, it)
            })
    }

    /**
     * Refresh replaces mData with the page; otherwise the page is appended, e.g. 10 items followed
     * by a 7-item page give 17 shown items.
     */
    fun setData(isRefresh: Boolean, data: List<MerChatDetailSuppliersItemInfoVOS>) {
        if (isRefresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        // The whole accumulated list goes to the adapter each time, not just the new page.
        productAdapter.setNewData(mData)
    }

    /*吸顶*/
    private fun adjustTopBarSticky(scrollY: Int) {
        // Negative offsets are clamped to 0.
        val scrollValue = if (scrollY < 0) 0 else scrollY

        // ccSearch1 appears once the scroll offset reaches 18dp above ccSearch's top; e.g. with
        // ccSearch.top at 300px and 18dp equal to 36px, it is visible from scrollY 264.
        if (mBinding.ccSearch.top - Utils.dp2px(18f) <= scrollValue) {
            mBinding.ccSearch1.visibility = View.VISIBLE
        } else {
            mBinding.ccSearch1.visibility = View.GONE
        }

    }

    private fun adjustTopStoreSticky(scrollY: Int) {
        // Same rule as adjustTopBarSticky, but for the store bar: 65dp above ccStore's top,
        // controlling ccStore1.
        val scrollValue = if (scrollY <= 0) 0 else scrollY

        if (mBinding.ccStore.top - Utils.dp2px(65f) <= scrollValue) {
            mBinding.ccStore1.visibility = View.VISIBLE
        } else {
            mBinding.ccStore1.visibility = View.GONE
        }

    }

    /**
     * Handles the response only while the activity exists and is not finishing and the tag is
     * HTTP_TAG_HOMEPAGE; other responses are dropped.
     */
    override fun callback(data: ResponseData, tag: Int) {
        activity?.let {
            if (!it.isFinishing && tag == HTTP_TAG_HOMEPAGE) {
                // The refresh indicator is finished on success and on error alike.
                mBinding.refresh.finishRefresh(true)
                if (!data.isErrorCaught && data.jsonResult != null) {
                    // Parsing runs on Dispatchers.Default; bindUI runs after withContext returns,
                    // back on the lifecycleScope dispatcher, so views are set only after homeData
                    // and supplierId are assigned.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            // Only the model object is parsed; a missing model leaves homeData at
                            // its previous value, and bindUI is still called.
                            val json = data.jsonResult.optBaseJSONObject("model")
                            XLog.e("1111111111111", "json: $json")
                            json?.let { json ->
                                homeData = Gson().fromJson(
                                    json.toString(),
                                    HomePageDataNew::class.java
                                )
                                // The first supplier decides the whole screen: its id becomes
                                // supplierId and its products are fetched as a load-more of the
                                // current pageNo, so they are appended to whatever mData already
                                // holds.
                                if (homeData != null && homeData!!.supplierList != null && homeData!!.supplierList.isNotEmpty()) {
                                    supplierId = homeData!!.supplierList[0].supplierId
                                    fetchBrandList(false, pageNo)
                                }
                            }
                        }
                        bindUI()
                    }

                } else {
                    // Shown when the request reported an error or returned no JSON.
                    Utils.showToast("接口请求失败")
                }
            }
        }
    }

    /**
     * Does nothing while homeData is null; otherwise fills the banner and, when at least one
     * supplier exists, the store header from the first one.
     */
    private fun bindUI() {
        homeData?.let {homeData->
            mBinding.refresh.finishRefresh(true)
            initBanner(homeData.bannerVOList)
            if (!homeData.supplierList.isNullOrEmpty()) {
                bindStore(homeData.supplierList[0])
            }
        }
    }

    /**
     * Fills both copies of the store header; a null showMemo leaves the description texts as they
     * were.
     */
    @SuppressLint("SetTextI18n")
    private fun bindStore(store: Supplier) {
        mBinding.tvStoreName.text = store.showName
        mBinding.tvStoreName1.text = store.showName
        store.showMemo?.let {
            mBinding.tvStoreDesc.text = it
            mBinding.tvStoreDesc1.text = it
        }
        GlideUtils.loadCircleImage(requireActivity(), store.url, mBinding.imgStore)
        GlideUtils.loadCircleImage(requireActivity(), store.url, mBinding.imgStore1)
    }

    /**
     * Banner pages are built from bannerList, with the banner's width and height read when each
     * holder is created; they turn every 5000 ms, show a centered indicator using the unselected
     * and selected drawables in that order, and ignore item taps.
     */
    private fun initBanner(bannerList: List<BannerVO>) {
        mBinding.homeBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<*> {
                return NetworkImageHolderView(
                    itemView,
                    mBinding.homeBanner.width,
                    mBinding.homeBanner.height
                )
            }

            override fun getLayoutId(): Int {
                return R.layout.item_circle_banner
            }

        }, bannerList).setPointViewVisible(true)
            .setPageIndicator(intArrayOf(R.drawable.home_banner_unselect, R.drawable.home_banner_select))
            .startTurning(5000)
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener {

            }
    }



    /**
     * Chooses a destination by exact, case-sensitive match on key and passes value as its
     * argument; unknown keys do nothing. BRAND_LIST requires context to be a MainActivity, and
     * MATERIAL posts an EventBus event instead of opening a screen.
     */
    fun jumpOnClick(context: Context, key: String, value: String) {
        var intent: Intent? = null
        if ("ACTIVE_PAGE_ID" == key || "WAP_PAGE" == key
            || "PAGE" == key || "H5_WEB" == key
        ) {
            // Page-type keys need a logged-in user: with no stored tempToken the user goes to
            // login, otherwise to account verification, and value is not used.
            if (!MzdkApplication.getInstance().isLogin) {

                if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
                    intent = Intent(context, LoginActivity::class.java)
                    Utils.showToast("请先登录才能查看")
                } else {
                    intent = Intent(context, AccountVerifyActivity::class.java)
                    Utils.showToast("认证成功才能查看")
                }
            } else {
                // For logged-in users, the content of value picks the screen: the package activity
                // path opens the activity center in PACKAGE mode, the two event hosts open a
                // shareable web view with the user name appended as q, and any other value opens a
                // plain web view.
                if (value.contains("/activity/package/index")) {
                    intent = Intent(context, ActivityCenterActivity::class.java)
                    intent.putExtra("ACTIVITY_TYPE", "PACKAGE")
                } else if (value.contains("https://hz.shop.example")
                    || value.contains("http://hz-test.shop.example")
                ) {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", value + "?q=" + MzdkApplication.getInstance().userName)
                    intent.putExtra("NEED_SHARE", true)
                    intent.putExtra(
                        ShareActivity.SHARE_TEXT,
                        "欢迎报名参加《2020网络美博会&第二届杭州美妆峰会》"
                    )
                    intent.putExtra(ShareActivity.SHARE_TITLE, "报名参加《2020网络美博会&第二届杭州美妆峰会》")
                    intent.putExtra(ShareActivity.SHARE_URL, "https://hz.shop.example/bm/nav.html")
                    intent.putExtra(
                        ShareActivity.SHARE_IMG_URL,
                        "https://img.shop.example/images/b2b/b2b-wechat/images/summit_share.png"
                    )
                } else {
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", value)
                }
            }

        } else if ("ITEM_ID" == key || "ITEM" == key) {
            intent = Intent(context, WxGoodsDetailActivity::class.java)
            intent.putExtra("GOODS_ITEM_NUM_ID", value)
        } else if ("BRAND_ID" == key || "BRAND" == key) {
            intent = Intent(context, BrandDetailActivity::class.java)
            intent.putExtra("searchBid", value)
        } else if ("CATEGORY_ID" == key || "CATEGORY" == key) {
            intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("searchCid", value)
        } else if ("NOTICE_MARK" == key || "NOTICE" == key) {
            intent = Intent(context, WebViewActivity::class.java)
            // The notice page URL is built from the app/cms/view path with value as mark, and
            // load_type 3 is passed with it.
            val h5Url = Utils.getRealUrl("app/cms/view") + "?mark=" + value
            intent.putExtra("load_type", 3)
            intent.putExtra("url", h5Url)
        } else if ("SEARCH" == key) {
            intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("searchText", value)
        } else if ("ITEM_GROUP" == key) {
            intent = Intent(context, GoodsPromotionActivity::class.java)
            intent.putExtra("ITEMGROUPID", value)
        } else if ("MATERIAL" == key) {
            val event = MessageEvent("TrainingMaterialDetail")
            val uri = Uri.parse(value)
            // id is null when value has no id query parameter, and the event is posted with it
            // anyway.
            val id = uri.getQueryParameter("id")
            event.id = id
            EventBus.getDefault().post(event)
        } else if ("PACKAGE" == key) {
            intent = Intent(context, GoodsPackageDetailActivity::class.java)
            intent.putExtra("packageNumId", value)
        } else if ("COUPON" == key) {
            intent = Intent(context, ActivityCouponActivity::class.java)
            // value must be a decimal integer; otherwise toInt throws NumberFormatException.
            intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, value.toInt())
        } else if ("ACTIVITY" == key) {
            intent = Intent(context, ActivityCenterActivity::class.java)
        } else if ("SAMPLE" == key) {
            intent = Intent(context, SampleDetailActivity::class.java)
            intent.putExtra("GOODS_ITEM_NUM_ID", value)
        } else if ("CLUB_ARTICLES" == key) {
            intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                IConstants.baseUrl() + "wap/club/article/h5detail?id=" + value
            )
            intent.putExtra("name", "精华详情")
            intent.putExtra("NEED_SHARE", true)
        } else if ("PROFIT_LIST" == key || "AUTHORITY_LIST" == key) {
            // Maps PROFIT_LIST to highProfit and AUTHORITY_LIST to brandAuthorize as the inventory
            // screen's type.
            val type: String = when (key) {
                "PROFIT_LIST" -> {
                    "highProfit"
                }
                "AUTHORITY_LIST" -> {
                    "brandAuthorize"
                }
                else -> {
                    ""
                }
            }
            intent = Intent(context, GoodsInventoryActivity::class.java)
            intent.putExtra("type", type)
        } else if ("BRAND_LIST" == key) {
            (context as MainActivity).gotoMoreBrand()
        } else if ("DISCOUNT" == key || "NEW_PRO" == key || "ONOFFLINE" == key
            || "FRAGRANCE" == key
        ) {
            intent = Intent(context, GoodsPromotionActivity::class.java)
            intent.putExtra("ITEMGROUPID", value)
        } else if ("BUYGIFT" == key) {
            intent = Intent(context, ActivityCenterActivity::class.java)
            intent.putExtra("ACTIVITY_TYPE", "BUYGIFT")
        } else if ("SALERANK" == key) {
            intent = Intent(context, GoodsTopActivity::class.java)
            intent.putExtra(GoodsTopActivity.TOP_TYPE, "排行榜")
        }
        // intent stays null for MATERIAL, BRAND_LIST and unknown keys, so no activity is started
        // for them here.
        if (intent != null) {
            context.startActivity(intent)
        }
    }


}
