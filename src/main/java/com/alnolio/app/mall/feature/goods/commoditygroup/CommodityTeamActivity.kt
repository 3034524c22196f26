/*
 * Shows one commodity group as a header with title, cover and tabs above a two-column product grid
 * that supports pull-to-refresh and load-more. onCreate reads the group and SKU ids from the
 * intent, sets up the refresh layout and the list, then makes the first load. loadData raises
 * currentPage before each request and lowers it again when the response is null or the call fails,
 * so a retry asks for the same page. The first load builds the tabs and clears skuId. Choosing a
 * tab stores its tag as tabId and starts a refresh from page 1.
 */
package com.alnolio.app.mall.feature.goods.commoditygroup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.bean.mall.CommodityBean
import com.melrovan.commonlib.bean.mall.CommodityTeamInfo
import com.melrovan.commonlib.config.urls.apiHostB2C
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromPackage
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtGray_89
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.mall.R
import com.alnolio.app.mall.data.api.ApiStore
import com.alnolio.app.mall.databinding.ActivityCommodityTeamBinding
import com.alnolio.app.mall.databinding.CommodityRvItemThumbBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.activity_commodity_group)
class CommodityTeamActivity : AppCompatActivity() {

    lateinit var binding: ActivityCommodityTeamBinding
    /**
     * Resolved through RemoteApi.getApi each time it is read, not kept in a field.
     */
    private val api: ApiStore
        get() = RemoteApi.getApi(ApiStore::class.java, apiHostB2C)
    /**
     * Null until the first non-null response; tabSelect ignores selections while it is null.
     */
    private var commodityTeamInfo: CommodityTeamInfo? = null
    /**
     * Number of the last page requested, 0 before any load; a refresh resets it to 0 so the next
     * request asks for page 1.
     */
    var currentPage = 0
    private var groupId = ""
    private var skuId = ""
    /**
     * Empty until a tab is selected, and sent as an empty string in the meantime.
     */
    private var tabId = ""
    /**
     * Compared with each response's item count when the refresh layout is finished.
     */
    private var pageSize = 20

    private val normalTextAppear by lazy { R.style.CommodityTeamTabAppearance }

    private val selectedTextAppear by lazy { R.style.CommodityTeamTabSelectedAppearance }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, which loadData sends as they are.
        groupId = intent.getStringExtra("KEY_GROUP_ID").orEmpty()
        skuId = intent.getStringExtra("KEY_SKU_ID").orEmpty()
        binding = ActivityCommodityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        // The refresh layout and the list are set up before the first load because loadData's
        // callbacks use both.
        initRefresh()
        initRv()
        loadData(true)
        CommodityCouponPop.show(this)
    }

    /**
     * 防止重复点击，800ms 内只响应一次
     */
    private inline fun View.onSingleClick(crossinline action: () -> Unit) {
        // The last accepted click time is kept in the view's own tag, so each view throttles on
        // its own. For example, with a click accepted at 1000 ms, a click at 1700 ms is dropped
        // and one at 1900 ms runs. Only accepted clicks update the tag.
        setOnClickListener { view ->
            val lastTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastTime is Long && now - lastTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            action()
        }
    }

    /**
     * 下拉刷新
     * 上拉加载更多
     */
    private fun initRefresh() {
        binding.layoutRefresh.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Clears any no-more-data state left by earlier load-more calls, so paging can
                // continue after the refresh.
                setNoMoreData(false)
                currentPage = 0
                // isInit stays false here, so the tabs are not rebuilt on refresh.
                loadData()
            }
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                // Requests currentPage + 1, because loadData raises the counter itself.
                loadData()
            }
        }
    }

    /**
     * 商品列表
     */
    private fun initRv() {
        binding.rvCommodity.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val rvMargin = SizeUtils.dp2px(6f)
        binding.rvCommodity.marginDecoration(rvMargin, rvMargin, rvMargin, rvMargin)
        // Cards are inflated from a single layout for CommodityBean models.
        binding.rvCommodity.setup {
            addType<CommodityBean> { R.layout.commodity_rv_item_thumb }

            onCreate {
                // The model is read when the click happens, so a recycled holder acts on the item
                // it currently shows.
                itemView.onSingleClick {
                    val item = getModel<CommodityBean>()
                    val bindType = item.bindType
                    // An SPU opens the detail page by numId with no SKU. A SKU uses itemNumId
                    // together with the item's own id. Every other bindType is handled as a
                    // package.
                    if (bindType == "SPU") {//商品spu
                        val numId = item.numId.orEmpty()
                        appTempService.openGoodDetail(
                            this@CommodityTeamActivity,
                            numId,
                            "",
                        )
                    }
                    else if (bindType == "SKU") {//商品sku
                        val itemNumId = item.itemNumId.orEmpty()
                        val skuId = item.id
                        appTempService.openGoodDetail(
                            this@CommodityTeamActivity,
                            itemNumId,
                            skuId,
                        )
                    }
                    else {//"PACKAGE"  //打包属性的商品
                        val commodity = item
                        // The package goods returned by the callback are serialised to JSON and
                        // passed to the confirm-order route.
                        mallApi.packageGoods(
                            commodity.id,
                        ) {
                            val result = Gson().toJson(it)
                            toConfirmOrderFromPackage(result)
                        }

                    }
                    // Pushed on every accepted click, in every branch; for packages this happens
                    // before the packageGoods callback returns.
                    pushEvent(EventKey.shopHotSale_ShopCard_Click)
                }
            }

            onBind {
                val item = getModel<CommodityBean>()
                val vb = getBinding<CommodityRvItemThumbBinding>()
                GlideUtils.loadTopCornerImage(
                    this@CommodityTeamActivity,
                    item.mainPicUrl,
                    vb.ivPic,
                    SizeUtils.dp2px(8f)
                )
                vb.ivPackageTag.visibleIf {
                    item.bindType == "PACKAGE"
                }

                vb.tvName.text = item.title()

                //描述
                vb.tvDescription.goneIf {
                    // The description is shown only for SKU items with a non-empty
                    // flavorDescription. The text is still set when the view is hidden.
                    if (item.bindType == "SKU" && item.flavorDescription.isNullOrEmpty().not()) {
                        false
                    } else {
                        true
                    }
                }
                vb.tvDescription.text = item.flavorDescription

                val sb = SpanUtils.with(vb.tvSalePrice)

                // An empty or null price counts as 0. The value is rounded half-up to two places,
                // so "12.345" becomes 12.35.
                val discountAfterPrice = if (item.discountAfterPrice.isNullOrEmpty()) "0" else item.discountAfterPrice!!
                val priceBid = BigDecimal(discountAfterPrice).setScale(2, RoundingMode.HALF_UP)
                val isPackage = (item.bindType == "PACKAGE")
                if (isPackage.not()) {
                    sb.append("￥${priceBid.toPlainString()}").setBold()

                    val discountBeforePrice = item.discountBeforePrice
                    if (discountBeforePrice.isNullOrEmpty().not()) {
                        val beforePrice = BigDecimal(discountBeforePrice).setScale(2, RoundingMode.HALF_UP)
                        // 使用 compareTo 方法比较两个 BigDecimal 值的大小
                        if (beforePrice.compareTo(priceBid) == 1) {
                            val str = "￥${beforePrice.toPlainString()}"
                            sb.append(" 会员专享 ").setFontSize(12, true)
                                .append(str).setFontSize(12, true).setStrikethrough()
                                .setForegroundColor(txtGray_89)
                        }
                    }
                }
                else {//价格 + 学分 , price +  integral
                    // Packages show price and credits. The price appears only when it is above
                    // zero, "+" only when both are above zero, and credits only when they are
                    // above zero. Price 0 with credits 300 gives "300学分"; price 5 with credits 300
                    // gives "￥5.00+300学分". When both are zero, nothing is appended.
                    val inte = if (item.integral.isNullOrEmpty()) "0" else item.integral!!
                    val bigInte = BigDecimal(inte)
                    val bp = BigDecimal.ZERO
                    if (priceBid.compareTo(bp) == 1) {
                        sb.append("￥${priceBid.toPlainString()}").setBold()

                        if (bigInte.compareTo(bp) == 1) {
                            sb.append("+").setBold()
                        }
                    }

                    if (bigInte.compareTo(bp) == 1) {
                        sb.append(bigInte.toPlainString()).setBold().append("学分").setBold()
                    }
                }

                // Applies the built spans to tvSalePrice.
                sb.create()
                val maxCredit = if (item.maxCredit.isNullOrEmpty()) "0" else item.maxCredit!!
                val bigDecimalDiscount = BigDecimal(maxCredit).setScale(2, RoundingMode.HALF_UP)

                vb.tvDiscount.text = "学分最高还可抵扣￥${bigDecimalDiscount.toPlainString()}"
                // Hidden unless the rounded maxCredit is above zero, so an empty value (treated as
                // 0) hides the line.
                vb.tvDiscount.goneIf {
                    bigDecimalDiscount.compareTo(BigDecimal.ZERO) != 1
                }
            }

        }
    }

    /**
     * 加载数据
     */
    private fun loadData(isInit: Boolean = false) {
        // The counter is raised inside the request block, so the params carry the new page number.
        launchRequest(this, {
            currentPage += 1
            val params = mutableMapOf(
                "itemGroupId" to groupId,
                "tabId" to tabId,
                "skuId" to skuId,
                "currentPage" to currentPage.toString(),
                "pageSize" to pageSize.toString(),
            )
            api.getItemGroupV2(params)
        }) {
            onSuccess {
                if (it == null) {
                    // A null body is handled like a failure: the page is rolled back and both
                    // refresh and load-more finish as unsuccessful.
                    currentPage -= 1
                    binding.layoutRefresh.finishRefresh(false)
                    binding.layoutRefresh.finishLoadMore(false)
                    return@onSuccess
                }
                // Only the load from onCreate passes isInit. It resets totalList, builds the
                // header and tabs, and clears skuId so later requests no longer send the starting
                // SKU.
                if (isInit) {
                    it.totalList = mutableListOf()
                    bindTitleUI(it)
                    clearSkuId()
                }
                // Page 1 replaces the stored response. Later pages append their items to the
                // stored totalList when it exists.
                if (currentPage == 1) {
                    commodityTeamInfo = it
                } else {
                    commodityTeamInfo?.totalList?.addAll(it.itemList.orEmpty())
                }
                // Page 1 replaces the list's models, and later pages append to them.
                addCommodity(it.itemList.orEmpty(), currentPage == 1)
            }
            onError {
                LogUtils.i("error")
                currentPage -= 1
                binding.layoutRefresh.finishRefresh(false)
                binding.layoutRefresh.finishLoadMore(false)
                it.errorMsg.toast()
            }
            onComplete {
                LogUtils.i("complete")
                // Re-enables the tabs that tabSelect disabled when it started this load.
                setTabEnable(true)
            }
        }
    }

    private fun setTabEnable(isEnabled: Boolean) {
        // Runs in the activity's lifecycle scope. Enabling waits one second, while disabling
        // happens without a delay. Both enabled and clickable are set on every tab view.
        lifecycleScope.launch {
            if (isEnabled) {
                delay(1000)
            }
            val tabCount = binding.tabCommodityTeam.tabCount
            for (i in 0 until tabCount) {
                binding.tabCommodityTeam.getTabAt(i)!!.view.isEnabled = isEnabled
                binding.tabCommodityTeam.getTabAt(i)!!.view.isClickable = isEnabled
            }
        }
    }

    /**
     * A selection disables the tabs, stores the tab's tag as tabId, and calls autoRefresh, which
     * runs the refresh listener and reloads page 1 with the new tab. The unselected tab goes back
     * to the normal style; reselecting a tab does nothing.
     */
    val tabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (commodityTeamInfo == null) return
            if (tab == null) return
            setTabEnable(false)
            tabId = tab.tag.toString()
            binding.layoutRefresh.autoRefresh()
            val tabTv = tab.customView as TextView
            TextViewCompat.setTextAppearance(tabTv, selectedTextAppear)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabTv = tab.customView as TextView
            TextViewCompat.setTextAppearance(tabTv, normalTextAppear)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * The back button, title and cover are bound only on the first load.
     */
    private fun bindTitleUI(it: CommodityTeamInfo) {
        binding.ivBack.onSingleClick {
            finish()
        }
        binding.tvTitle.text = it.itemCategoryName
        Glide.with(this)
            .load(it.appPicUrl)
            .into(binding.ivCover)

        binding.tabCommodityTeam.apply {
            removeAllTabs()
            // The listener is detached while tabs are rebuilt and selected, so building them does
            // not start loads; it is attached again at the end.
            removeOnTabSelectedListener(tabSelect)
            val tabIdNameList = it.tabIdNameList
            tabIdNameList?.forEach { tabBean ->
                val tab = newTab()
                // The tab whose id matches currentTabId is styled as selected and selected. Null
                // ids compare as empty strings.
                val select = it.currentTabId.orEmpty() == tabBean.id.orEmpty()
                val tabTv = TextView(this@CommodityTeamActivity)
                // A null or empty name is shown as "未知".
                tabTv.text = tabBean.name?.ifEmpty { "未知" } ?: "未知"
                tabTv.gravity = Gravity.CENTER
                if (select) {
                    TextViewCompat.setTextAppearance(
                        tabTv,
                        this@CommodityTeamActivity.selectedTextAppear
                    )
                } else {
                    TextViewCompat.setTextAppearance(
                        tabTv,
                        this@CommodityTeamActivity.normalTextAppear
                    )
                }
                tab.customView = tabTv
                // The tag holds the id, or an empty string, and becomes tabId when the tab is
                // chosen.
                tab.tag = tabBean.id.orEmpty()
                addTab(tab)
                if (select) {
                    tab.select()
                }
            }
            addOnTabSelectedListener(tabSelect)
        }
    }

    private fun clearSkuId() {
        skuId = ""
    }

    /**
     * For CATEGORY groups, each item gets the tab whose id equals its categoryId, or null when
     * none matches. Only tabs with non-empty ids are considered.
     */
    private fun addCommodity(datas: List<CommodityBean>, isNewData: Boolean) {
        commodityTeamInfo?.tabIdNameList?.let {
            val tabIdNameList = it.filter { it.id.isNullOrEmpty().not() }
            if (tabIdNameList.isNotEmpty()) {
                if (commodityTeamInfo!!.groupType == "CATEGORY") {
                    datas.forEach { cb ->
                        val tab = tabIdNameList.firstOrNull { tab -> tab.id == cb.categoryId }
                        cb.tab = tab
                        LogUtils.i("data(${cb.id}) set tab(${tab?.name})")
                    }

                }
            }
        }

        commodityTeamInfo?.tabIdNameList?.let {
            it.forEach { ta ->
                if (ta.id.isNullOrEmpty().not()) {
                    datas.forEach { _ ->
                    }
                }
            }
        }

        // Tells the refresh layout whether this page came back full, with exactly pageSize items.
        binding.layoutRefresh.finish(datas.size == pageSize)
        if (isNewData) {
            binding.rvCommodity.setModels(datas)
        } else {
            binding.rvCommodity.addModels(datas)
        }

        // The empty view shows only when page 1 returns no items; an empty appended page leaves it
        // hidden.
        binding.llEmpty.goneIf {
            datas.isNotEmpty() || isNewData.not()
        }
    }

}
