/*
 * Shows hot products in a two-column staggered grid, loaded page by page with a cursor, and drives
 * a timed browse task kept in BrowseStoreManager. fetchData sends cursor, pageSize and
 * currentPage, and setData replaces or appends rows depending on whether the cursor was empty.
 * Pull-to-refresh clears the cursor; load-more reuses the cursor the last response returned.
 * checkTaskStatue reads taskId, taskStatue and pageTime from the manager: a waiting task starts
 * its countdown from a scroll listener, and a counting one resumes at once. Lifecycle callbacks
 * cancel the countdown, remove the listener and reset the shared status.
 */
package com.alnolio.app.mall.feature.home.hotbuy

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromPackage
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtGray_89
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.mall.R
import com.alnolio.app.mall.data.api.ApiStore
import com.alnolio.app.mall.databinding.FragmentGroupGoodsListBinding
import com.alnolio.app.mall.feature.active.festival.model.festivalApi
import com.alnolio.app.mall.feature.goods.commoditygroup.CommodityCouponPop
import com.alnolio.app.mall.feature.home.BrowseStoreManager
import com.alnolio.app.mall.feature.home.StoreToTop
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Also implements StoreToTop, so a host can scroll this list back to the top through uiToTop.
 */
class HotProductFragment :
    BaseVBFragment<FragmentGroupGoodsListBinding>(),
    StoreToTop{
    companion object{
        fun instance() =
            HotProductFragment().apply {
                arguments = Bundle()
            }
    }

    var currentPage = 0
    /**
     * An empty cursor means the next request is for the first page. Each successful response
     * overwrites it with the server's cursor.
     */
    var cursor = ""
    private val isRefresh get() = cursor.isEmpty()
    private val pageSize = 10
    /**
     * Set true in onResume and false in onPause. The countdown's finish callback reads it to
     * choose between submitting the task and hiding the banner.
     */
    private var isFragmentVisible = false
    private val adapter by lazy {
        object : BaseQuickAdapter<HotProduct, BaseViewHolder>(R.layout.rv_item_hot_commodity, listOf()) {
            override fun convert(helper: BaseViewHolder, item: HotProduct) {
                val picIv = helper.getView<ImageView>(R.id.iv_pic)
                val tvNameTv = helper.getView<TextView>(R.id.tv_name)
                val tvPriceTv = helper.getView<TextView>(R.id.tv_sale_price)
                val tvMaxCredit = helper.getView<TextView>(R.id.tv_discount)


                GlideUtils.loadTopCornerImage(
                    mContext,
                    RemoteImageLinkThumbnailUtil.generateThumbnail(
                        item.mainPicUrl,
                        300, 300
                    ),
                    picIv,
                    SizeUtils.dp2px(8f)
                )

                // The package badge appears only when bindType is exactly "PACKAGE".
                helper.setVisible(R.id.iv_package_tag, item.bindType == "PACKAGE")

                tvNameTv.text = item.title
                val priceBuilder = SpanUtils.with(tvPriceTv)
                // A null or empty price counts as zero and is rounded half-up to two decimals, so
                // "12.345" shows as 12.35. A non-numeric string makes the BigDecimal constructor
                // throw.
                val discountAfterPrice = BigDecimal(item.discountAfterPrice?.let { it.ifEmpty { "0" } } ?: "0").setScale(2, RoundingMode.HALF_UP)
                if (item.bindType != "PACKAGE") {
                    priceBuilder.append("￥${discountAfterPrice.toPlainString()}").setBold()
                    item.discountBeforePrice?.let {
                        if (!it.isNullOrEmpty()) {
                            val discountBeforePrice = BigDecimal(it).setScale(2, RoundingMode.HALF_UP)
                            // The struck-through member price is added only when it is strictly
                            // higher. After 9.90 and before 12.00 gives "￥9.90 会员专享 ￥12.00"; equal
                            // prices show only "￥9.90".
                            if (discountBeforePrice > discountAfterPrice) {
                                val discountBeforePriceStr = "￥${discountBeforePrice.toPlainString()}"
                                priceBuilder
                                    .append(" 会员专享 ")
                                    .setFontSize(12, true)
                                    .append(discountBeforePriceStr)
                                    .setFontSize(12, true)
                                    .setStrikethrough()
                                    .setForegroundColor(txtGray_89)
                            }
                        }
                    }
                } else {
                    // Package price parts: 5.00 with 100 credits reads "￥5.00+100学分", zero money
                    // with 100 credits reads "100学分", and both zero append nothing. The credit
                    // amount is not rescaled.
                    val integralPrice = BigDecimal(item.integral?.let { it.ifEmpty { "0" } } ?: "0")
                    if (discountAfterPrice > BigDecimal.ZERO) {
                        priceBuilder.append("￥${discountAfterPrice.toPlainString()}").setBold()
                        if (integralPrice > BigDecimal.ZERO) {
                            priceBuilder.append("+").setBold()
                        }
                    }
                    if (integralPrice > BigDecimal.ZERO) {
                        priceBuilder.append("${integralPrice.toPlainString()}").setBold()
                        priceBuilder.append("学分").setBold()
                    }
                }
                priceBuilder.create()

                val selfMaxCredit = BigDecimal(item.maxCredit?.let { str -> str.ifEmpty { "0" } } ?: "0").setScale(2, RoundingMode.HALF_UP)
                tvMaxCredit.text = "学分最高还可抵扣￥" + selfMaxCredit.toPlainString()

                // The credit-deduction line is hidden when the parsed maxCredit is zero or
                // negative.
                tvMaxCredit.goneIf { selfMaxCredit <= BigDecimal.ZERO }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatueBar()
        initView()
        checkTaskStatue()
        initObserve()

        BrowseStoreManager.observeBrowseStoreEvent()

        mBinding.rlBrower.clickSingle {  }
    }

    /**
     * Does nothing while taskId is empty. A "waitingStart" task shows the tip and waits for a
     * scroll before counting. A "counting" task resumes straight away from the stored pageTime.
     * Any other status leaves the banner as it is.
     */
    private fun checkTaskStatue() {
        val taskStatue = BrowseStoreManager.taskStatue
        if (BrowseStoreManager.taskId.isEmpty()) return
        if (taskStatue == "waitingStart") {
            mBinding.rlBrower.visible()
            mBinding.tvBrowerTip.visible()
            mBinding.tvBrowerDone.gone()
            mBinding.tvBrowerTip.text = "滑动浏览${BrowseStoreManager.pageTime}s可抽卡"
            cardId = BrowseStoreManager.taskId
            addScrollListener()
        } else if (taskStatue == "counting") {
            mBinding.rlBrower.visible()
            mBinding.tvBrowerTip.visible()
            mBinding.tvBrowerDone.gone()
            mBinding.tvBrowerTip.text = "滑动浏览${BrowseStoreManager.pageTime}s可抽卡"
            cardId = BrowseStoreManager.taskId
            countDown()
        }
    }

    private fun initObserve() {
        // When "browse_store" fires, the old scroll listener is removed before checkTaskStatue
        // runs again. This keeps a second listener from being added for a waiting task.
        LiveEventBus.get<Any>("browse_store").observe(viewLifecycleOwner) {
            BrowseStoreManager.unBind()
            removeScrollListener()
            checkTaskStatue()
        }
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        val margin = SizeUtils.dp2px(6f)
        mBinding.recyclerView.marginDecoration(margin, margin, margin, margin)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter1, view, position ->
            val data = adapter.getItem(position) ?: return@setOnItemClickListener
            // Only "ITEM" and "SPU" open the goods detail page by numId. Any other bindType,
            // including "PACKAGE", asks mallApi.packageGoods with the item id and passes the
            // result to order confirmation as JSON. The click event is pushed in both cases.
            if (data.bindType.equals("ITEM") || data.bindType.equals("SPU")) {
                appTempService.openGoodDetail(requireContext(), data.numId, "")
            } else {
                mallApi.packageGoods(data.id){ req ->
                    val json = Gson().toJson(req)
                    toConfirmOrderFromPackage(json)
                }
            }
            pushEvent(EventKey.shopHotSale_ShopCard_Click)
        }

        mBinding.tvBrowerDone.clickSingle {
            navActivityDefault("/Mall/FestivalActivity"){
                // cardId is the taskId copied in checkTaskStatue.
                putString("cardId", cardId)
            }
        }

        //下拉刷新
        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(context))
            // Clearing the cursor and page here makes the next fetchData count as the first page,
            // so setData replaces the list rather than appending to it.
            setOnRefreshListener {
                setNoMoreData(false)
                cursor = ""
                currentPage = 0
                fetchData()
            }
        }

        mBinding.refresh.run {
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                // Load-more keeps the cursor from the previous response, so the next page follows
                // on from it.
                fetchData()
            }
        }
        fetchData()
    }



    /**
     * Kept in a field so removeScrollListener can detach the same instance later and null it.
     */
    private var scrollListener : SingleDownScrollListener? = null
    private fun addScrollListener() {
        scrollListener = SingleDownScrollListener {
            countDown()
        }
        mBinding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private var countDownJob: Job? = null
    private fun countDown() {
        // The countdown starts from pageTime, and the first callback writes each value it receives
        // back into pageTime. Because of this, a later countDown call (for example after
        // "counting" is re-checked) continues from the stored value.
        val countStartTime = BrowseStoreManager.pageTime
        countDownJob = countDownCoroutines(
            countStartTime,
            lifecycleScope, {
                BrowseStoreManager.pageTime = it
                mBinding.tvBrowerTip.text = "滑动浏览${it}s可抽卡"
            }, {
                //倒计时开始
                BrowseStoreManager.taskStatue = "counting"
                mBinding.tvBrowerTip.text = "滑动浏览${countStartTime}s可抽卡"
            }, {
                mBinding.tvBrowerTip.gone()
                mBinding.tvBrowerDone.visible()
                // When the countdown ends while the fragment is resumed, the browse task is
                // submitted if cardId is set. Otherwise the banner is hidden. In both cases the
                // status becomes "finish".
                if (isFragmentVisible) {
                    if (cardId.isNotEmpty()) {
                        submitTask(cardId)
                    }
                } else {
                    mBinding.rlBrower.gone()
                    mBinding.tvBrowerTip.gone()
                    mBinding.tvBrowerDone.gone()
                }
                BrowseStoreManager.taskStatue = "finish"
            }, {
                BrowseStoreManager.taskStatue = "counting"
            }
        )
    }

    var cardId = ""
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.e("HotProduct.... onDestroyView")
        removeScrollListener()
        countDownJob?.cancel()
        countDownJob = null
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("HotProduct.... onPause")
        isFragmentVisible = false
        // Finished or still-waiting tasks are cleared on pause: the status resets to "", the
        // banner is hidden, and the listener and job are dropped. A "counting" task is not touched
        // here.
        if (BrowseStoreManager.taskStatue.equals("finish") || BrowseStoreManager.taskStatue.equals("waitingStart")) {
            mBinding.rlBrower.gone()
            BrowseStoreManager.taskStatue = ""
            removeScrollListener()
            countDownJob?.cancel()
            countDownJob = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("HotProduct.... hidden == ${hidden}")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.e("HotProduct.... onDetach")
        // Unbinds the shared manager only on detach. View destruction alone just stops this view's
        // listener and job.
        BrowseStoreManager.unBind()
    }

    private fun removeScrollListener() {
        if (scrollListener != null) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
    }

    private fun submitTask(cardId: String) {
        // Returns early when the view is gone, because viewLifecycleOwner is unavailable without a
        // view.
        if (view == null || !isAdded) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launchRequest(this@HotProductFragment, {
                festivalApi.storeBrowse(cardId)
            }) {
                onSuccess {
                }
                // A failed submit hides the whole banner; a successful one leaves it as it is.
                onError {
                    mBinding.rlBrower.gone()
                    mBinding.tvBrowerTip.gone()
                    mBinding.tvBrowerDone.gone()
                }
            }
        }
    }

    fun fetchData() {
        val iApi = RemoteApi.getApi(ApiStore::class.java, apiHostWeb)
        launchRequest(this, {
            // The page number goes up inside the request block and goes back down in onError, so a
            // retry asks for the same page.
            currentPage++
            val reqMap = mapOf(
                "cursor" to cursor,
                "pageSize" to pageSize.toString(),
                "currentPage" to currentPage.toString()
            )
            iApi.hotBuyV3(reqMap)

        }) {
            onSuccess { result ->
                mBinding.refresh.finish(result?.hotItemList?.size == pageSize)
                result ?: return@onSuccess
                // setData runs before the cursor is replaced, so isRefresh still reflects the
                // cursor that was sent with this request.
                setData(result.hotItemList.toMutableList())
                this@HotProductFragment.cursor = result.cursor
            }
            onError {
                currentPage--
                toast(it.message)
                it.printStackTrace()
                mBinding.refresh.finish(false)
            }
        }
    }

    private fun setData(data: List<HotProduct>) {
        // The empty view shows only for a first page with no items. An empty later page keeps the
        // existing rows and keeps the empty view hidden.
        mBinding.llEmpty.goneIf { !this.isRefresh || data.isNotEmpty() }
        if (isRefresh) {
            adapter.setNewData(data)
        } else {
            adapter.addData(data)
        }
    }

    override fun onResume() {
        super.onResume()
        pushEvent(EventKey.shop_HotSale_Click)
        CommodityCouponPop.show(requireContext())
        // Marks the fragment visible for the countdown's finish check. This also runs after the
        // coupon popup is requested.
        isFragmentVisible = true
    }

    override fun uiToTop() {
        val list: RecyclerView = mBinding.recyclerView
        // Scrolls only while the fragment is resumed, no refresh or load is running, and the list
        // has at least one child.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (!mBinding.refresh.isRefreshing && !mBinding.refresh.isLoading) {
                if (list.childCount > 0) {
                    list.smoothScrollToPosition(0)
                }
            }
        }
    }

    private fun initStatueBar() {
    }
}
