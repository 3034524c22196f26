/*
 * Shows a store screen of product collections and opens a goods-detail popup for a chosen item.
 * loadNet asks the view model for the store and, if the intent carried an item id, for that item's
 * goods. initObserve collects the store, goods and loading flows while the screen is started.
 * Store data fills a vertical list in which each collection row holds its own horizontal inner
 * list. Tapping an inner item queries goods again, and that result feeds the popup. Both reminder
 * toggles write their result back into `mViewModel.store.value.remind`, so a rebound row shows the
 * current state.
 */
package com.alnolio.app.mall.feature.conveniencestore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.constants.conven_store_rule
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.formatToOneDecimalPlace
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityConStoreBinding
import com.alnolio.app.mall.databinding.ItemConvenStoreBinding
import kotlinx.coroutines.launch
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered under `MallPath.ACTIVITY_CONVENIENCE_STORE`, so the router opens it; callers may pass
 * the extras "itemId" and "fromPark".
 */
@Route(path = MallPath.ACTIVITY_CONVENIENCE_STORE)
class ConvenienceStoreActivity :
    BaseVmVbActivity<ConvenienceStoreVM, ActivityConStoreBinding>(){

    /**
     * The goods popup now on screen, or null. The lambda handed to ConvenienceGoodsPop resets it
     * to null, and after that the next goods emission builds and shows a new popup instead of
     * updating the old one.
     */
    var pop: ConvenienceGoodsPop? = null
    private val itemId by lazy {
        // An absent extra becomes an empty string, and loadNet then skips the goods query.
        intent.getStringExtra("itemId") ?: ""
    }
    private val from by lazy {
        // When true, handleBackIntercept posts a park event and finishes instead of doing the
        // default back.
        intent.getBooleanExtra("fromPark", false)
    }

    // 系统返回事件拦截
    private val backCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from the start, so every system back press goes through
        // handleBackIntercept.
        override fun handleOnBackPressed() {
            handleBackIntercept()
        }
    }

    override fun needUIMode(): Boolean {
        return false
    }

    override fun initView() {
        // Passing `this` as the owner ties the callback to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
        initClick()
        initRv()

    }

    override fun loadNet() {
        // The store is always queried, and its result drives the whole list through the store
        // collector.
        mViewModel.queryStore()
        
        if (itemId.isNotEmpty())
            // This only runs when the screen was opened with an item id; the goods collector then
            // pops up its details.
            mViewModel.queryGoods(itemId)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            // The collectors run only while the screen is at least STARTED and restart when it is
            // started again. Each runs in its own launch, so one suspended collect doesn't block
            // the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 1)店铺信息
                launch {
                    mViewModel.store.collect {
                        // A null value is skipped and leaves the screen as it is.
                        if(it==null) return@collect
                        val listTemp = it.convenienceStoreCollectionVOList
                        // With no collections, the screen shows the empty view and the top
                        // reminder bar, set from `remind`. Otherwise the bar is hidden, because
                        // the first list row carries its own reminder toggle.
                        if(listTemp.isNullOrEmpty()) {
                            mBinding.emptyView.emptyView.visible()
                            mBinding.emptyView.tvEmptyMsg.text = "暂无商品"
                            mBinding.llNotification.visible()
                            mBinding.ivNotification.isSelected = it.remind
                        }else {
                            // The trailing String maps to the footer type. For example, 3
                            // collections give models 0 to 2 as collection rows and model 3 as the
                            // footer.
                            mBinding.rv.setModels(ArrayList<Any>().apply {
                                addAll(listTemp)
                                add("footer")
                            })
                            mBinding.llNotification.gone()
                        }
                    }
                }

                // 2)商品详情
                launch {
                    mViewModel.goods.collect {
                        if(it==null) return@collect
                        // The first result builds the popup and shows it through XPopup. Later
                        // results, while the popup reference is still set, only refresh its data
                        // through newData.
                        if(pop==null) {
                            pop = ConvenienceGoodsPop(this@ConvenienceStoreActivity, it){
                                pop=null
                            }

                            XPopup.Builder(this@ConvenienceStoreActivity)
                                .asCustom(pop)
                                .show()
                        }else{
                            pop?.newData(it)
                        }
                    }
                }

                // 3)加载状态
                launch {
                    mViewModel.loading.collect {
                        // SUCCESS, ERROR and EMPTY all hide the loader after the same 200 delay,
                        // and any other status changes nothing.
                        when(it){
                            ViewStatusEnum.LOADING-> showLoading()
                            ViewStatusEnum.SUCCESS-> hideLoading(200)
                            ViewStatusEnum.ERROR-> hideLoading(200)
                            ViewStatusEnum.EMPTY-> hideLoading(200)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun initRv() {
        mBinding.rv.linear().setup {
            // Two view types: collection models use the row layout, and the single "footer" String
            // uses the footer layout.
            addType<ConvenienceStoreCollectionVOList>(R.layout.item_conven_store)
            addType<String>(R.layout.item_conven_store_footer)

            // 主列表创建监听
            onCreate {
                // onCreate runs once per view holder, so click listeners set here are not added
                // again when the holder is rebound.
                if (itemViewType == R.layout.item_conven_store) {
                    val bind = getBinding<ItemConvenStoreBinding>()
                    bind.apply {
                        ivNotification.clickSingle {
                            val map = mutableMapOf<String, Any>()
                            map["userId"]=userApi.usrId()
                            // The request asks for the opposite of what the bell shows now. The
                            // bell only flips after the server answers with success.
                            map["subscribeSwitch"]=!ivNotification.isSelected
                            showLoading()
                            launchRequest (
                                this@ConvenienceStoreActivity,
                                { convenienceApi.updateNotify(map) }
                            ){
                                onSuccess {
                                    hideLoading(200)
                                    ivNotification.isSelected = !ivNotification.isSelected
                                    if(ivNotification.isSelected)
                                        toast("提醒已打开")
                                    else
                                        toast("提醒已关闭")
                                    // This keeps the store model in step, so when position 0 is
                                    // bound again it restores the bell from `remind`.
                                    mViewModel.store.value?.remind = bind.ivNotification.isSelected
                                }
                                onError {
                                    hideLoading(200)
                                    toast(it.errorMsg)
                                }
                            }
                        }
                    }
                } else {
                    // tv_rule 处理
                    val tvRule = itemView.findViewById<TextView>(R.id.tv_rule)
                    tvRule.clickSingle {
                        // The footer's rule text opens the page at conven_store_rule in the web
                        // container.
                        tvRule.context.navWeb(conven_store_rule, "捡漏香铺活动规则")
                    }
                }
            }

            // 主列表绑定监听
            onBind {
                if (itemViewType == R.layout.item_conven_store) {
                    // `changed` records whether any size or visibility was touched, so
                    // requestLayout only runs when needed.
                    var changed = false
                    val position = bindingAdapterPosition
                    val ivBg = itemView.findViewById<ImageView>(R.id.iv_bg)
                    val ivType = itemView.findViewById<ImageView>(R.id.iv_type)
                    val llNotification = itemView.findViewById<View>(R.id.ll_notification)
                    val tvNotice = itemView.findViewById<TextView>(R.id.tv_notice)

                    // 宽高比
                    var ratio = if(position==0) "75:44" else "75:38"
                    val needHide = (position != 0)

                    val lp = ivBg.layoutParams
                    if (lp is ConstraintLayout.LayoutParams) {
                        if (lp.dimensionRatio != ratio) {
                            lp.dimensionRatio = ratio
                            ivBg.layoutParams = lp
                            changed=true
                        }
                    }

                    // 可见性对齐
                    if (llNotification.visibility == View.VISIBLE && needHide) {
                        llNotification.visibility = View.GONE
                        tvNotice.gone()
                        changed=true
                    } else if (llNotification.visibility != View.VISIBLE && !needHide) {
                        llNotification.visibility = View.VISIBLE
                        tvNotice.visible()
                        changed=true
                    }
                    if(changed) ivBg.requestLayout()

                    // 背景图
                    if(position==0){ // 第一个item
                        Glide.with(this@ConvenienceStoreActivity).load(R.drawable.bg_xiaomaipu_top).into(ivBg)
                        // 设置初始状态
                        mViewModel.store.value?.let { store ->
                            itemView.findViewById<ImageView>(R.id.iv_notification).isSelected = store.remind
                        }
                    }else{
                        if(position%2==1)// 偶数item
                            Glide.with(this@ConvenienceStoreActivity).load(R.drawable.bg_xiaomaipu_2).into(ivBg)
                        else// 奇数item
                            Glide.with(this@ConvenienceStoreActivity).load(R.drawable.bg_xiaomaipu_3).into(ivBg)
                    }

                    // type 图片
                    val collection = getModel<ConvenienceStoreCollectionVOList>()
                    // Only these three labels set an icon. Any other typeStr leaves ivType with
                    // whatever image it last showed.
                    when(collection.typeStr){
                        "开封样品" -> GlideUtils.loadImage(this@ConvenienceStoreActivity,R.drawable.ic_open_simple, ivType)
                        "惊喜盲盒" -> GlideUtils.loadImage(this@ConvenienceStoreActivity,R.drawable.ic_surprise, ivType)
                        "货损香氛" -> GlideUtils.loadImage(this@ConvenienceStoreActivity,R.drawable.ic_damage, ivType)
                    }

                    // 列表
                    val conList = collection.convenienceStoreItemVOList
                    val tvEmpty = itemView.findViewById<TextView>(R.id.tv_empty)
                    // 有数据时隐藏“空”的文本
                    tvEmpty.goneIf { conList.isNotEmpty() }

                    val llIndicator = itemView.findViewById<View>(R.id.ll_indicator)
                    val ivDot1 = itemView.findViewById<ImageView>(R.id.iv_dot_1)
                    val ivDot2 = itemView.findViewById<ImageView>(R.id.iv_dot_2)
                    // The dots appear only for more than three items, since three fill the width.
                    // For example, 4 items show them and 3 items hide them.
                    val shouldShowIndicator = conList.size > 3
                    llIndicator.visibility = if (shouldShowIndicator) View.VISIBLE else View.GONE
                    // Binding sets the dots to the inner list's current page. It does nothing when
                    // the indicator is hidden.
                    setIndicator(shouldShowIndicator, ivDot1, ivDot2 ,
                        itemView.findViewById<RecyclerView>(R.id.inner_rv).computeHorizontalScrollOffset() > SizeUtils.dp2px(10f))

                    // item width
                    val rv = itemView.findViewById<RecyclerView>(R.id.inner_rv)
                    val ctx = rv.context
                    val outerPadding = SizeUtils.dp2px(12f)
                    // For example, a 1080 px screen at a density of 3 gives 36 px of padding per
                    // side, so 72 px in all, and each item is (1080 − 72) / 3 = 336 px wide.
                    val totalHorizontalPadding = outerPadding * 2
                    // 横向排列：宽度减去左右 padding 后除以 3
                    val perWidth = (ctx.screenWidth - totalHorizontalPadding) / 3
                    // 避免重复添加监听器
                    val tagKey = R.id.tag_indicator_scroll_listener_added
                    // The inner RecyclerView stays with its holder across rebinds, so the tag
                    // makes sure each one gets the scroll listener only once.
                    if (rv.getTag(tagKey) != true) {
                        rv.setTag(tagKey, true)
                        // 阈值：位移大于 10dp 视为第二页
                        val threshold = SizeUtils.dp2px(10f)
                        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            // This reads the inner list's scroll offset. Scrolling right past 10dp
                            // counts as the second page, and scrolling back to within 10dp counts
                            // as the first.
                            private var totalDx = 0
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // This uses the absolute scroll offset rather than adding up dx,
                                // so scrolling back and forth always lands on the right page.
                                totalDx = recyclerView.computeHorizontalScrollOffset()
                                val isSecondPage = totalDx > threshold
                                // 找到这行 item 的父容器，复用相同 id 的 indicator View
                                val parentView = (recyclerView.parent as? View) ?: return
                                val llIndicatorTmp = parentView.findViewById<View>(R.id.ll_indicator) ?: return
                                if (llIndicatorTmp.visibility != View.VISIBLE) return
                                val ivDot1Tmp = parentView.findViewById<ImageView>(R.id.iv_dot_1) ?: return
                                val ivDot2Tmp = parentView.findViewById<ImageView>(R.id.iv_dot_2) ?: return
                                ivDot1Tmp.setImageResource(if (isSecondPage) R.drawable.bg_indicator_dot_unselected else R.drawable.bg_indicator_dot_selected)
                                ivDot2Tmp.setImageResource(if (isSecondPage) R.drawable.bg_indicator_dot_selected else R.drawable.bg_indicator_dot_unselected)
                            }
                        })
                    }
                    // 配置内部 RecyclerView
                    if (rv.adapter == null) {
                        // The inner adapter is built on the first bind only. perWidth, captured
                        // here, depends only on the screen width, so later binds would compute the
                        // same value.
                        rv.linear(orientation = RecyclerView.HORIZONTAL)
                            .setup {
                                addType<ConvenienceStoreItem>(R.layout.item_inner_conven )
                                onCreate {
                                    // 绑定点击
                                    itemView.clickSingle {
                                        // The tapped item's id goes through queryGoods into the
                                        // goods flow, which opens or refreshes the popup.
                                        val model = getModel<ConvenienceStoreItem>()
                                        mViewModel.queryGoods(model.id)
                                    }
                                }
                                onBind {
                                    val ivPic = itemView.findViewById<ImageView>(R.id.iv_pic)
                                    val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
                                    val ivNew = itemView.findViewById<ImageView>(R.id.iv_new)
                                    val ivStatue = itemView.findViewById<ImageView>(R.id.iv_statue)
                                    val lp = itemView.layoutParams
                                    // Each inner item is forced to perWidth, so three fit across
                                    // the row.
                                    if(lp!=null && lp.width != perWidth) {
                                        lp.width = perWidth
                                        itemView.layoutParams = lp
                                    }
                                    // 数据
                                    val tempModel = getModel<ConvenienceStoreItem>()
                                    tvPrice.text = combinePrice(tempModel.discountAfterPrice, tempModel.integral)

                                    GlideUtils.loadImage(this@ConvenienceStoreActivity, tempModel.mainPicUrl, ivPic)

                                    LogUtils.e("COnn inner... ", "inner.buttonStatus = ${tempModel.buttonStatus}")

                                    // The new badge shows when newStatus is set. SOLD_OUT then
                                    // hides it again and shows the sold-out mark. NOT_START shows
                                    // the waiting mark, and any other status hides the mark.
                                    ivNew.goneIf { !tempModel.newStatus }
                                    when(tempModel.buttonStatus){
                                        "NOT_START" -> {
                                            ivStatue.visible()
                                            GlideUtils.loadImage(this@ConvenienceStoreActivity, R.drawable.ic_conven_wait_start,ivStatue)
                                        }

                                        "SOLD_OUT" -> {
                                            ivStatue.visible()
                                            ivNew.gone()
                                            GlideUtils.loadImage(this@ConvenienceStoreActivity, R.drawable.ic_conven_sold_out,ivStatue)
                                        }

                                        else -> ivStatue.gone()
                                    }
                                }
                            }
                            .setModels(conList)
                    }else{
                        // When the adapter already exists, only the list changes, because the
                        // holder is rebound to a new collection.
                        rv.setModels(conList)
                    }

                }
            }
        }
    }

    // 设置指示器图标
    private fun setIndicator(
        show: Boolean,
        ivDot1: ImageView,
        ivDot2: ImageView,
        isSecondPage: Boolean
    ) {
        // A hidden indicator is left alone. Otherwise dot 1 is selected on the first page and dot
        // 2 on the second.
        if (!show) return
        ivDot1.setImageResource(
            if (isSecondPage) R.drawable.bg_indicator_dot_unselected
            else R.drawable.bg_indicator_dot_selected
        )
        ivDot2.setImageResource(
            if (isSecondPage) R.drawable.bg_indicator_dot_selected
            else R.drawable.bg_indicator_dot_unselected
        )
    }

    // 价格合并
    private fun combinePrice(money: String, integral: String): String{
        // For example, a money value that isNotZero accepts plus integral "100" gives the
        // formatted money followed by "+100学分". Money that fails that check gives just "100学分",
        // and if both fail the result is an empty string.
        var tempStr = ""
        if(money.isNotZero()) tempStr +=money.formatToOneDecimalPlace()
        if(integral.isNotZero()){
            tempStr += if(tempStr.isEmpty()) "${integral}学分"
            else "+${integral}学分"
        }
        return tempStr
    }

    private fun initClick(){
        // 返回
        mBinding.ivBack.clickSingle {
            // The on-screen back arrow follows the same path as the system back.
            handleBackIntercept()
        }

        // 分享
        mBinding.ivShare.clickSingle{
           appTempService.shareConvenienceStore()
        }

        // 提醒
        mBinding.ivNotification.clickSingle {
            // The top bell only responds while its bar is visible, which happens when the store
            // has no collections.
            if(mBinding.llNotification.visibility!=View.VISIBLE)return@clickSingle
            val map = mutableMapOf<String, Any>()
            map["userId"]=userApi.usrId()
            map["subscribeSwitch"]=!mBinding.ivNotification.isSelected
            showLoading()
            launchRequest (
                this@ConvenienceStoreActivity,
                { convenienceApi.updateNotify(map) }
            ){
                onSuccess {
                    hideLoading(200)
                    // The bell flips only after success, so a failed request leaves it showing the
                    // old state.
                    mBinding.ivNotification.isSelected = !mBinding.ivNotification.isSelected
                    if(mBinding.ivNotification.isSelected)
                        toast("提醒已打开")
                    else
                        toast("提醒已关闭")
                    // This writes the new state back so the store model matches what the bell now
                    // shows.
                    mViewModel.store.value?.remind = mBinding.ivNotification.isSelected
                }
                onError {
                    hideLoading(200)
                    toast(it.errorMsg)
                }
            }
        }
    }

    // 处理返回拦截
    fun handleBackIntercept() {
        if(from){
            // Posts ParkClickEvent(0) on "MAIN_PARK_CLICK_EVENT" before closing the screen.
            LiveEventBus.get<ParkClickEvent>("MAIN_PARK_CLICK_EVENT").post(ParkClickEvent(0))
            finish()
        }else {
            // 关闭回调后直接调用 onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = true
        }
    }
}
