/*
 * Shows a bottom sheet for one convenience-store deal: a picture banner, a status row that counts
 * down to the start or the end, the price and description, and a three-column grid of goods
 * grouped under category header rows, with a buy button. onCreate binds the view and runs the init
 * and bind steps in order; newData rebinds later when the deal changes. The steps share bean,
 * categories, the countdown job and the loading popup. A plus or minus tap changes one goods'
 * count, re-renders its cell and updates its category; when the category's full state flips, all
 * of that category's cells and the buy button are refreshed. Tapping buy turns the picked counts
 * into an order request and opens order confirmation, and reaching the start or end time rebinds
 * the sheet.
 */
package com.alnolio.app.mall.feature.conveniencestore

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.mall.AssociateActiveRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.ext.clickSelf
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.format2String
import com.melrovan.commonlib.utis.formatToTwoDecimalPlaces
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.data.model.IPackageGood
import com.melrovan.data.model.PackageCategory
import com.melrovan.data.model.PackageGoods
import com.melrovan.data.model.PackageGoodsCounter
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopConvenGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsCounterBinding
import com.alnolio.app.mall.widget.EllipsizeTextView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 便利店添加订单、优惠商品
 */
class ConvenienceGoodsPop(
    context: Context, var bean: ConvenienceGoodsDetail,
    private val onDismissCallback: (() -> Unit)? = null) : BottomPopupView(context) {

    companion object {
        const val TAG = "ConvenienceGoodsPop"

        /**
         * Opens the sheet over whatever activity topActivity returns, with no dismiss callback.
         */
        fun show(bean: ConvenienceGoodsDetail) {
            val context: Context = topActivity()
            XPopup.Builder(context).asCustom(ConvenienceGoodsPop(context, bean)).show()
        }
    }

    /**
     * Set in onCreate; both newData overloads check isInitialized, so a call made before the view
     * exists only stores the data.
     */
    private lateinit var binding: PopConvenGoodsBinding

    /**
     * Created on the first showLoading and reused after that.
     */
    private lateinit var loading: BasePopupView // 等待

    /**
     * Holds only the countdown to the start time, so newData and onDismiss can cancel it. The
     * countdown to the end runs inside countDownView instead.
     */
    private var countDownJob: Job? = null

    /**
     * Kept in step with bean by newData; bindPackageData and checkPackageEnableBuy both walk this
     * list.
     */
    private var categories: List<PackageCategory> = bean.categories() // 包含的品类集合

    override fun onShow() {
        super.onShow()
        // Reports the sheet as shown, tagged with the deal's item id.
        trackPopupShow(
            "BargainShop_Detail_Page",
            "ConvenienceGoodsPop",
            mapOf("id" to bean.convenienceStoreItemId),
            DialogTrackingOptions(true)
        )
    }

    /**
     * True for any bind type other than ITEM when the package type is 0. Such a set shows each
     * goods at its preset count with no plus or minus, and the buy button is enabled as soon as
     * buying is allowed.
     */
    private fun isFixed(): Boolean {
        return bean.bindType != "ITEM" && bean.packageSkuDetailVO.packageType == 0
    }

    /**
     * When false, the button shows bean.exceptStr() and every plus button is drawn gray and
     * disabled.
     */
    private fun isCondition(): Boolean {
        return bean.isConditionBuy
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_conven_goods
    }

    /**
     * Caps the sheet at 90% of the screen, so a 2000px screen gives 1800px.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.9f).toInt()
    }

    /**
     * Cancels the old start countdown first so it cannot call refresh on the new data. Unlike
     * newData(), this overload also rebuilds the banner.
     */
    fun newData(bean: ConvenienceGoodsDetail){
        this.bean = bean
        categories = bean.categories()
        countDownJob?.cancel()
        countDownJob = null
        if (!::binding.isInitialized) {return}
        bindBanner()
        bindGoodsInfo()
        bindPackageData()
    }

    /**
     * Rebinds status, price, button and goods from the current bean and leaves the banner alone;
     * refresh uses this after a status change.
     */
    fun newData(){
        if (!::binding.isInitialized) {return}
        bindGoodsInfo()
        bindPackageData()
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to exist before any step below. initRv registers the item types before
        // bindPackageData assigns the models.
        binding = PopConvenGoodsBinding.bind(popupImplView)
        initClick()
        initBanner()
        bindBanner()
        bindGoodsInfo()
        initRv()
        bindPackageData()
    }


    override fun onDismiss() {
        // Dismissal is reported before super runs. The countdown is cancelled afterwards so it
        // cannot fire refresh once the sheet is closed.
        trackPopupDismiss()
        super.onDismiss()
        onDismissCallback?.invoke()
        countDownJob?.cancel()
        countDownJob = null
    }

    private fun initClick() {
        binding.tvActionExchange.clickSingle {
            actionConfirm()
        }
        binding.ivShare.clickSingle {
            // Shares the first picture, or an empty string when there is none.
            val picUrl = bean.picUrlList?.firstOrNull() ?: ""
            appTempService.shareConvenienceGoods(bean.convenienceStoreItemId,bean.title,bean.typeStr,picUrl)
        }
        binding.ivBack.clickSingle {
            dismiss()
        }
    }

    /**
     * Only the PACKAGE and ITEM bind types open order confirmation; for any other type the tap
     * does nothing.
     */
    private fun actionConfirm() {
        if (bean.bindType == "PACKAGE") {
            val pageItemSeqList = mutableListOf<PageItemSeq>()
            // Goods flagged transform are left out. Every other goods with a count above zero
            // becomes one order line.
            binding.rvContent.models?.filterIsInstance<PackageGoods>()?.forEach { goods ->
                if (!goods.transform && goods.selectedNumber > 0) {
                    pageItemSeqList.add(
                        PageItemSeq(
                            skuId = goods.skuId,
                            activitySkuId = goods.activitySkuId,
                            groupNum = goods.groupNum.orEmpty(),
                            skuCount = goods.selectedNumber
                        )
                    )
                }
            }
            // Count, sku and activity ids come from the package itself, and null ids are sent as
            // empty strings.
            val goodsCount = bean.packageSkuDetailVO.skuCount.toString()
            val goodsId = bean.packageSkuDetailVO.skuId
            val activityId = bean.packageSkuDetailVO.associatedActivityId.orEmpty()
            val activityType = bean.packageSkuDetailVO.associatedActivityType.orEmpty()
            val activitySkuId = bean.packageSkuDetailVO.activitySkuId.orEmpty()
            val activityRecordId = bean.packageSkuDetailVO.associatedActivityRecordId.orEmpty()
            val associateActiveRequestBean = AssociateActiveRequestBean(
                goodsCount,
                goodsId,activityRecordId,
                activityId,activitySkuId,activityType,bean.bindType,pageItemSeqList)
            toConfirmOrderFromCommon(
                GoodsBuyNowRequestBean(
                    "normal",
                    isDeduction = false,
                    isPostageCoupon = "Y",
                    associatedActivityBuyReq = associateActiveRequestBean
                )
            )
        }else if(bean.bindType == "ITEM"){
            val pageItemSeqList = mutableListOf<PageItemSeq>()
            val goodsIds = mutableListOf<String>()
            // Unlike the package branch, this one does not check transform.
            binding.rvContent.models?.filterIsInstance<PackageGoods>()?.forEach { goods ->
                if (goods.selectedNumber > 0) {
                    pageItemSeqList.add(
                        PageItemSeq(
                            skuId = goods.skuId,
                            activitySkuId = goods.activitySkuId,
                            groupNum = goods.groupNum.orEmpty(),
                            skuCount = goods.selectedNumber
                        )
                    )
                    goodsIds.add(goods.skuId)
                }
            }
            // If nothing is picked, no order is opened.
            if(goodsIds.isNotEmpty()){
                // The activity fields come from the itemList entry whose id matches the first
                // picked goods, and the count is fixed at "1".
                val find = bean.itemList.first { it.id == goodsIds[0] }
                val goodsId = find.id
                val activityId = find.associatedActivityId
                val activityType = find.associatedActivityType.orEmpty()
                val activitySkuId = find.activitySkuId.orEmpty()
                val activityRecordId = find.associatedActivityRecordId.orEmpty()
                val associateActiveRequestBean = AssociateActiveRequestBean(
                    "1",
                    goodsId,activityRecordId,
                    activityId,activitySkuId,activityType,find.bindType,pageItemSeqList)
                toConfirmOrderFromCommon(
                    GoodsBuyNowRequestBean(
                        "normal",
                        isDeduction = false,
                        isPostageCoupon = "Y",
                        associatedActivityBuyReq = associateActiveRequestBean
                    )
                )
            }
        }
    }

    private fun initBanner() {
        binding.banner.run {
            // Ties the banner's playback to this popup's lifecycle.
            addBannerLifecycleObserver(this@ConvenienceGoodsPop)
        }
    }

    private fun bindBanner() {
        // A new adapter is built on each call so a replaced deal shows its own pictures; a null
        // list gives an empty banner. Each picture gets 12dp rounded top corners.
        binding.banner.setAdapter(object : BannerImageAdapter<String>(bean.picUrlList ?: listOf()) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int,
            ) {
                GlideUtils.loadTopCornerImage(
                    context,
                    data,
                    holder?.imageView,
                    SizeUtils.dp2px(12f)
                )
            }
        })
    }

    private fun initRv() {
        // Three columns share the width left after two 6dp gaps and the six 6dp side margins from
        // the decoration. At 1080px and 18px per 6dp that is (1080-36-108)/3 = 312px, giving an
        // itemHeight of 499px.
        val width =
            (context.getScreenWidth() - SizeUtils.dp2px(6f) * 2 - SizeUtils.dp2px(6f) * 6) / 3
        val itemHeight = (width * 1.6f).toInt()
        // Headers and goods share one adapter, and the model's class picks the layout.
        binding.rvContent.grid(3).setup {
            addType<PackageGoodsCounter>(R.layout.rv_item_package_goods_counter)
            addType<IPackageGood>(R.layout.rv_item_package_goods)
            // Sizes and click handlers are set once per view holder. The handlers read the model
            // when tapped, so they stay correct after the holder is recycled.
            onCreate {
                if (itemViewType == R.layout.rv_item_package_goods) {
                    val binding = getBinding<RvItemPackageGoodsBinding>()
                    binding.root.layoutParams.width = width
                    binding.llContent.layoutParams.height = itemHeight
                    binding.ivCover.layoutParams.height = width
                    binding.ivCover.clickSingle {
                        showDetailPhoto((getModel<PackageGoods>()).pCover())
                    }
                    binding.ivAdd.clickSelf {
                        val good = getModel<IPackageGood>()
                        // A tap that canAdd refuses changes nothing. Otherwise the cell is
                        // re-rendered at once and, for PackageGoods, the category is told of the
                        // +1.
                        if (good.canAdd()) {
                            good.add()
                            notifyItem(binding, good)
                            if (good is PackageGoods) {
                                checkCategoryEnable(good, 1)
                            }
                        }
                    }
                    binding.ivSub.clickSelf {
                        val good = getModel<IPackageGood>()
                        // Mirrors the plus button with -1.
                        if (good.canSub()) {
                            good.sub()
                            notifyItem(binding, good)
                            if (good is PackageGoods) {
                                checkCategoryEnable(good, -1)
                            }
                        }
                    }
                }
            }
            onBind {
                if (itemViewType == R.layout.rv_item_package_goods_counter) {
                    val data = getModel<PackageGoodsCounter>()
                    val binding = getBinding<RvItemPackageGoodsCounterBinding>()
                    // In a fixed set the header shows a plain label; otherwise it shows how many
                    // the category asks for.
                    binding.tvCounter.text =
                        if (isFixed()) "套餐商品" else "选择商品（选择${data.count}份）"
                } else if (itemViewType == R.layout.rv_item_package_goods) {
                    val good = getModel<IPackageGood>()
                    val binding = getBinding<RvItemPackageGoodsBinding>()
                    // The same renderer serves full binds and the in-place updates from the plus
                    // and minus taps.
                    notifyItem(binding, good)
                }
            }
        }
        (binding.rvContent.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A header takes all 3 spans, so each category starts on a new row.
                    return if (binding.rvContent.models?.get(position) is PackageGoodsCounter) {
                        3
                    } else {
                        1
                    }
                }
            }
        val margin = SizeUtils.dp2px(6f)
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The view type is read from the view's holder. Any type other than the counter
                // gets goods-cell spacing.
                val itemViewType = parent.getChildViewHolder(view)?.itemViewType ?: 0
                // A header gets twice a goods cell's top space and no bottom space.
                outRect.top = if (itemViewType == R.layout.rv_item_package_goods_counter) {
                    margin * 4
                } else {
                    margin * 2
                }
                outRect.left = margin
                outRect.right = margin
                outRect.bottom = if (itemViewType == R.layout.rv_item_package_goods_counter) {
                    0
                } else {
                    margin * 2
                }
            }
        })
        (binding.rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Renders one goods cell from the model plus the sheet-wide isFixed and isCondition flags.
     */
    private fun notifyItem(binding: RvItemPackageGoodsBinding, good: IPackageGood) {
        binding.tvName.text = good.pName()
        val options =
            RequestOptions().placeholder(R.mipmap.img_good_default)
                .error(R.mipmap.img_good_default)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
        Glide.with(context).load(good.pCover()).apply(options)
            .into(binding.ivCover)
        // useSurplus is true when maxSum() is above zero.
        val useSurplus = good.maxSum() > 0
        binding.tvEmptyTip.goneIf { isFixed() || useSurplus || !isCondition()} // 当用户选择达到limit后，剩下的商品禁用
        // && binds before ||. The plus is hidden for a fixed set, or when no surplus is left while
        // buying is allowed. When buying is not allowed the plus stays visible but disabled.
        binding.ivAdd.goneIf { isFixed() || !useSurplus && isCondition() }
        // Minus and count show only once at least one is picked and while surplus is left.
        binding.ivSub.goneIf { isFixed() ||  !useSurplus || good.selectedNum() == 0 }
        binding.tvNum.goneIf { isFixed() ||  !useSurplus || good.selectedNum() == 0 }
        binding.tvFixedCount.goneIf { !isFixed() }
        binding.tvFixedCount.text = "数量：" + good.selectedNum()

        // The plus is red and tappable only if the goods canAdd and buying is allowed.
        val enable = good.canAdd() && isCondition()

        binding.ivAdd.setImageResource(
            if (enable) R.drawable.ic_add_red else R.drawable.ic_add_gray
        )
        binding.ivAdd.isEnabled = enable
        binding.tvNum.text = "${good.selectedNum()}"
    }

    /**
     * The button turns on only when every category is at its upper limit; an empty category list
     * turns it on.
     */
    private fun checkPackageEnableBuy() {
        categories.forEach {
            if (!it.isUpperLimit()) {
                downBuyTips("请选择商品组合")
                return
            }
        }
        upBuyTips()
    }

    private fun upBuyTips() {
        binding.tvActionExchange.run {
            isEnabled = true
            text = "立即购买"
            setBackgroundResource(R.drawable.bg_purple_r25)
        }
    }

    /**
     * The parameter is the button label, not a flag.
     */
    private fun downBuyTips(enable: String) {
        binding.tvActionExchange.run {
            text = enable
            isEnabled = false
            setBackgroundResource(R.drawable.bg_purple_invalide_r25)
        }
    }

    private fun bindPackageData() {
        // Two categories with 2 and 3 goods give 7 models: header, goods, goods, header, goods,
        // goods, goods.
        val all = mutableListOf<Any>()
        categories.forEach {
            all.add(it.counter())
            all.addAll(it.childSkuList)
            it.childSkuList.forEach { g ->
                g.category = it
                if (isFixed()) {
                    // 如果是固定套餐，默认展示所有数量的商品
                    g.selectedNumber = g.skuCount
                }
            }
        }
        // Assigning models replaces the whole list and rebinds every cell.
        binding.rvContent.models = all
    }

    /**
     * Goods without a category, or a category with no goods, leave the sheet unchanged.
     */
    private fun checkCategoryEnable(packageGoods: PackageGoods, add: Int) {
        val category = packageGoods.category ?: return
        val before = category.isUpperLimit()
        val childSkuList = category.childSkuList
        if (childSkuList.isEmpty()) {
            return
        }
        // The index is read before calculate. The range refresh relies on the category's goods
        // sitting together after their header, as bindPackageData lays them out.
        val findStartIndex = binding.rvContent.models?.indexOf(childSkuList.first()) ?: -1
        category.calculate(add)
        val after = category.isUpperLimit()
        // If the full state stays the same, only the tapped cell was redrawn. If it flips, all
        // sibling cells and the buy button are refreshed.
        if (before != after) {
            // 如果状态改变了，需要更新整个品类的状态
            binding.rvContent.adapter?.notifyItemRangeChanged(findStartIndex, childSkuList.size)
            checkPackageEnableBuy()
        }
    }

    private fun bindGoodsInfo() {
        // Other types keep whatever background was set before.
        when(bean.type){
            "SURPRISE" -> binding.ccTop.setBackgroundResource(R.drawable.ic_bg_blindbox)
            "OPEN_SAMPLE" -> binding.ccTop.setBackgroundResource(R.drawable.ic_bg_sample)
            "DAMAGE" -> binding.ccTop.setBackgroundResource(R.drawable.ic_bg_damaged)
        }
        // Before or at the start the row shows the start time; at or after the end it shows "已结束";
        // in between, countDownView runs.
        val nowTime = System.currentTimeMillis()
        if (nowTime <= bean.startTimestampMs){
            binding.llStatueGoing.gone()
            binding.tvStatues.visible()
            binding.tvStatues.text = "${format2String(bean.startTimestampMs)}开始"
            // The remaining time is rounded up to whole seconds, so 1500ms gives 2s. No time
            // left starts no countdown, so no refresh is scheduled.
            val secondLong = ((bean.startTimestampMs - nowTime + 999) / 1000).toInt()
            if(secondLong>0){
                // When this countdown finishes, refresh(true) marks the deal ONGOING and rebinds
                // the sheet.
                countDownJob = countDownCoroutines(
                    secondLong,
                    lifecycleScope,
                    onTick = {},
                    onStart = { LogUtils.e(TAG, "countDown start....") },
                    onFinish = {refresh(true)},
                    onCancel = { LogUtils.e(TAG, "countDown cancel") }
                )
            }
        }else if(nowTime >= bean.endTimestampMs){
            binding.llStatueGoing.gone()
            binding.tvStatues.visible()
            binding.tvStatues.text = "已结束"
        }else{
            binding.llStatueGoing.visible()
            binding.tvStatues.gone()
            // The view counts down the milliseconds until the end; when it is done, refresh(false)
            // marks the deal ENDED.
            binding.countDownView.startCountDown(bean.endTimestampMs - nowTime)
            binding.countDownView.onCountDownFinished = {
                refresh(false)
            }
        }
        // The price label combines money and credits, as built in combinePrice.
        val price = combinePrice(bean.discountAfterPrice,bean.integral)
        binding.tvPrice.text = price.singlePrice()
        binding.tvName.text = bean.title
        val about = bean.desc ?: ""
        binding.tvDesc.text = about
        // Only descriptions longer than 90 characters get an ellipsis tap that opens the full text
        // in GoodsDescPop.
        if(about.isNotEmpty() && about.length > 90){
            binding.tvDesc.setOnEllipsisClickListener(object : EllipsizeTextView.OnEllipsisClickListener {
                override fun onEllipsisClick() {
                    GoodsDescPop.show("活动说明", bean.desc ?: "")
                }
            })
        }
        val conditionBuy = isCondition()
        // Buying allowed and fixed: enabled. Buying allowed and not fixed: disabled until
        // checkPackageEnableBuy finds every category full. Buying not allowed: disabled with
        // bean.exceptStr().
        if (conditionBuy) {
            if (isFixed()) {
                upBuyTips()
            } else {
                downBuyTips("请选择商品组合")
            }
        } else {
            downBuyTips(bean.exceptStr())
        }
    }

    /**
     * Each part is added only when isNotZero says so. If only the credits count, "100" gives
     * "100学分"; if both count, the result is "￥" plus the formatted money, then "+", then the
     * credits with "学分".
     */
    private fun combinePrice(money: String?,integral: String?): String{
        var res = if(money.isNotZero()){
            "￥"+(money?.formatToTwoDecimalPlaces())
        }else{""}
        if(integral.isNotZero()){
            res = if(res.isEmpty()){
                "$res${integral}学分"
            }else{
                "$res+${integral}学分"
            }
        }
        return res
    }

    /**
     * Changes only the local status and rebinds; nothing is fetched here.
     */
    private fun refresh(start: Boolean) {
        showLoading()
        bean.buttonStatus = if (start) "ONGOING" else "ENDED"
        newData()
        hideLoading()
    }

    private fun showLoading() {
        // Built lazily; touches outside the loading popup do not close it.
        if (!::loading.isInitialized) {
            context?.let {
                loading = XPopup.Builder(it).dismissOnTouchOutside(false).asLoading()
            }
        }
        loading.show()
    }

    /**
     * Does nothing if the loading popup was never created. Otherwise it waits 300ms in the popup's
     * lifecycleScope, so the loading popup stays up briefly after the rebind.
     */
    private fun hideLoading() {
        if (::loading.isInitialized) {
            lifecycleScope.launch {
                delay(300)
                loading.dismiss()
            }
        }
    }
}
