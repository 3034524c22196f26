/*
 * Shows a goods package as a bottom sheet and turns the user's picks into a purchase request. Data
 * comes from GoodsPackageViewModel, and the sheet lists each category's counter header followed by
 * its child goods in a three-column grid. A companion factory must set reqEntity and one callback
 * before XPopup shows the sheet. onCreate wires the clicks and the grid, requests the details and
 * observes the LiveData, and each emission rebuilds the list and reruns checkPackageEnableBuy,
 * which alone enables the buy button. Add and sub mutate PackageGoods counts in place, and the buy
 * click reads those counts back from the grid models.
 */
package com.alnolio.app.mall.feature.goods.packages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.getModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.bean.mall.AssociateActiveRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSelf
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.PackageGoods
import com.melrovan.data.model.PackageGoodsCounter
import com.melrovan.data.model.ReqPackageDetailsBody
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopGoodsPackageBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsCounterBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *description :套餐详情
 */
class PopGoodsPackage(context: Context, val from:String="") : BottomPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.pop_goods_package
    /**
     * Caps the sheet at 80% of screen height, so a 2000px screen gives at most 1600px.
     */
    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.8).toInt()
    }

    private val vm by lazy {
        // The flip-raffle case gets its own new view model. Every other case takes one scoped to
        // the host activity, so the context from topActivity must be a ViewModelStoreOwner or the
        // cast throws.
        val vm=if (from==FROM_FLIP_RAFFLE) GoodsPackageViewModel() else ViewModelProvider(context as ViewModelStoreOwner)[GoodsPackageViewModel::class.java]
        vm
    }
    private val binding by lazy { PopGoodsPackageBinding.bind(popupImplView) }
    /**
     * lateinit: initClick, loadData and onShow all read it, so every factory assigns it before
     * calling show().
     */
    private lateinit var reqEntity: ReqPackageDetailsBody

    /**
     * initClick must run first because it reads reqEntity to decide share visibility. Observing
     * after the request still delivers the latest value, because LiveData redelivers to a new
     * observer.
     */
    override fun onCreate() {
        super.onCreate()
        initClick()
        initRv()
        loadData()
        observeData()
    }

    override fun onShow() {
        super.onShow()
        trackPopupShow(
            "Shop_Package_Page", "PopGoodsPackage",
            mapOf("id" to reqEntity.activityPackageId),
            DialogTrackingOptions(true)
        )
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    private fun initClick() {
        binding.ivClose.clickSingle { this@PopGoodsPackage.dismiss() }
        val tvShare=binding.tvShare
        //会员日套餐、关联套餐和翻牌套餐不显示分享
        if (reqEntity.memberDayId.isNotEmpty() || from=="common"||from==FROM_FLIP_RAFFLE){
            tvShare.invisible()
        }
        tvShare.clickSingle {
            // Does nothing until package details have arrived.
            val data = vm.packageLiveData.value?:return@clickSingle
            appService.shareGoodsPackage(reqEntity.activityPackageId, data.activitySkuId?:"", data.packageName, data.packagePicUrl, data.integral.toString(),data.totalPrice)
        }
        binding.tvActionBuy.clickSingle {
            // Checks again besides isEnabled, so the tap is refused whenever the selection or
            // resultCode no longer allows buying.
            if (!binding.tvActionBuy.isEnabled|| !checkPackageEnableBuy()) return@clickSingle
            val data = vm.packageLiveData.value?:return@clickSingle
            val packageId=data.skuId
            val skuActiveInfoId=data.activitySkuId?:""
            val option= mutableListOf<PageItemSeq>()
            // Counter headers are dropped by type, and only goods with selectedNumber > 0 become
            // PageItemSeq entries; groupNum null becomes "".
            binding.rvContent.getModels()?.filterIsInstance(PackageGoods::class.java)?.forEach {
                if (it.selectedNumber>0){
                    option.add(PageItemSeq(it.skuId,it.activitySkuId, it.groupNum?:"",it.selectedNumber))
                }
            }
            // Only three values act. "common" and flip raffle pass a GoodsBuyNowRequestBean to
            // comBlock and close the sheet, while "" (from show) passes a PageConfirmOrderSeq to
            // callback and leaves the sheet open. Each branch uses the lambda its own factory set.
            when(from){
                "common",FROM_FLIP_RAFFLE->{
                    val bean= AssociateActiveRequestBean(
                        skuCount = data.skuCount.toString(),
                        skuId = packageId,
                        associatedActivityRecordId = data.associatedActivityRecordId?:"",
                        //关联id
                        associatedActivityId = data.associatedActivityId?:"",
                        //套餐skuId
                        activitySkuId =skuActiveInfoId,
                        //关联类型
                        associatedActivityType = data.associatedActivityType?:"",
                        //绑定类型
                        bindType = data.bindType,
                        childSkuList = option
                    )
                    // The associated request is wrapped with deduction off and postage coupon "N".
                    val comparam= GoodsBuyNowRequestBean(isDeduction = false, isPostageCoupon = "N", associatedActivityBuyReq = bean)
                    comBlock.invoke(comparam)
                    dismiss()
                }
                ""->{
                    callback.invoke(PageConfirmOrderSeq(packageId,skuActiveInfoId, option))
                }
            }

        }
        binding.ivIcon.clickSingle {
            val data = vm.packageLiveData.value?:return@clickSingle
            showDetailPhoto(data.packagePicUrl)
        }
    }

    private fun initRv() {
        val screenW = context.getScreenWidth()
        val span = 3
        val margin = SizeUtils.dp2px(6F)
        // Each column loses the decoration's left and right margin, plus two more margins overall.
        // With a 1080px screen and 18px margins: (1080 − 36 − 108) / 3 = 312px wide, and the cell
        // is (312 × 1.6) → 499px tall with a square cover.
        val itemWidth = (screenW - margin * 2 - margin * 2 * span) / span
        val itemHeight = (itemWidth * 1.6F).toInt()
        binding.rvContent.grid(span).setup {
            addType<PackageGoodsCounter>(R.layout.rv_item_package_goods_counter)
            addType<PackageGoods>(R.layout.rv_item_package_goods)
            // Runs once per view holder. The listeners call getModel at click time, so after
            // recycling they act on whichever item the holder currently shows.
            onCreate {
                when (itemViewType) {
                    R.layout.rv_item_package_goods -> {
                        val binding = getBinding<RvItemPackageGoodsBinding>()
                        binding.root.layoutParams.width = itemWidth
                        binding.llContent.layoutParams.height = itemHeight
                        binding.ivCover.layoutParams.height = itemWidth
                        binding.ivCover.clickSingle {
                            showDetailPhoto((getModel<PackageGoods>()).pCover())
                        }
                        binding.ivAdd.click {
                            // Adding is blocked entirely while vm.isCondition is false;
                            // subtracting has no such check.
                            if (!vm.isCondition) return@click
                            val model = getModel<PackageGoods>()
                            LogUtils.i("canAdd:${model.canAdd()},${model.selectedNum()},${model.category?.isUpperLimit()},${model.isUpperLimit()}")
                            // If canAdd is false and the item is at its upper limit, a stock toast
                            // appears; otherwise the tap is silent.
                            if (model.canAdd()) {
                                model.add()
                                notifyItem(binding, model)
                                // Passes the +1/−1 delta so the category total follows the item
                                // change.
                                checkCategoryEnable(model,1)
                            } else if (model.isUpperLimit()) {
                                "库存不足".toast()
                            }
                        }
                        binding.ivSub.clickSelf {
                            val model = getModel<PackageGoods>()
                            if (model.canSub()) {
                                model.sub()
                                notifyItem(binding, model)
                                checkCategoryEnable(model,-1)
                            }
                        }
                    }
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.rv_item_package_goods_counter -> {
                        val binding = getBinding<RvItemPackageGoodsCounterBinding>()
                        val data = getModel<PackageGoodsCounter>()
                        // Fixed packages show a plain label; others show how many units the
                        // category needs.
                        binding.tvCounter.text= if (vm.isFixed) {
                            "套餐商品"
                        } else {
                            "选择商品（选择${data.count}份）"
                        }
                    }
                    R.layout.rv_item_package_goods->{
                        val model = getModel<PackageGoods>()
                        val itemBind = getBinding<RvItemPackageGoodsBinding>()
                        // The same routine refreshes a single holder after add or sub, without
                        // notifying the adapter.
                        notifyItem(itemBind, model)
                    }
                }
            }
        }
        binding.rvContent.apply {
            (binding.rvContent.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val counter = binding.rvContent.getModels()?.get(position)
                    // A counter header spans all 3 columns (matches span) and goods take one each.
                    // This relies on getModels order matching adapter positions.
                    return if (counter is PackageGoodsCounter) 3 else 1
                }
            }
            val marginHor = SizeUtils.dp2px(6F)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // A view whose tag is not an Int counts as a goods item (type 0).
                    val type = (view.tag as? Int) ?: 0
                    // Headers get no vertical offset. Goods get 12dp above and below (2 × 6dp),
                    // and every item gets 6dp on each side.
                    outRect.top = if (type == R.layout.rv_item_package_goods_counter) 0 else marginHor * 2
                    outRect.left = marginHor
                    outRect.right = marginHor
                    outRect.bottom = if (type == R.layout.rv_item_package_goods_counter) 0 else marginHor * 2
                }
            })
            (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations=false
        }
    }

    private fun notifyItem(itemBinding: RvItemPackageGoodsBinding, model: PackageGoods) {
        itemBinding.tvName.text = model.pName()
        Glide.with(context).load(model.pCover())
            .apply(RequestOptions().placeholder(R.mipmap.img_good_default).error(R.mipmap.img_good_default).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8F))))
            .into(itemBinding.ivCover)
        // The visibility rules work like this. In a fixed package every counter control is hidden
        // and only "数量：n" shows. With isCondition true and maxSum 0, the empty tip shows and add
        // is gone. With isCondition false, the tip hides and add shows with the gray icon. Sub and
        // the number appear only once something is selected.
        val isCanBuy = vm.isCondition
        val isCanAdd = model.maxSum() > 0
        val isFix = vm.isFixed
        itemBinding.tvEmptyTip.goneIf { isFix || isCanAdd || !isCanBuy }
        itemBinding.ivAdd.goneIf { isFix || (!isCanAdd && isCanBuy)}
        itemBinding.ivSub.goneIf { isFix || !isCanAdd || model.selectedNum() == 0 }
        itemBinding.tvNum.goneIf { isFix || !isCanAdd || model.selectedNum() == 0 }
        itemBinding.tvFixedCount.goneIf { !vm.isFixed }
        itemBinding.tvFixedCount.text = "数量：${model.selectedNum()}"
        // The red icon needs both canAdd and isCondition; in every other case it is gray.
        itemBinding.ivAdd.setImageResource(if (model.canAdd() && isCanBuy) R.drawable.ic_add_red else R.drawable.ic_add_gray)
        itemBinding.tvNum.text = model.selectedNum().toString()
    }

    private fun loadData() {
        vm.queryPackageDetails(reqEntity)
    }

    private fun observeData() {
        vm.packageLiveData.observe(this) {
            bindData(it)
        }
    }

    private fun bindData(it: GoodsPackageInfo) {
        Glide.with(context).load(it.packagePicUrl).into(binding.ivIcon)
        binding.tvTitle.text = it.packageName
        val isFix = vm.isFixed
        val goodsDateS = mutableListOf<Any>()
        //计数器+组内商品
        vm.categories.forEach { cat ->
            goodsDateS.add(cat.counter())
            goodsDateS.addAll(cat.childSkuList)
            cat.childSkuList.forEach {g->
                 g.category=cat
                 // Fixed packages force each child to its own skuCount, so the user cannot change
                 // the amount.
                 if (isFix) g.selectedNumber=g.skuCount
            }
            var sum=0
            cat.childSkuList.forEach {
                sum+= it.selectedNumber
            }
            // selectedSum is recomputed from the children on every emission.
            cat.selectedSum=sum
        }
        setGoods(goodsDateS)
        // Re-evaluates the buy button whenever new details arrive.
        checkPackageEnableBuy()
    }

    private fun setGoods(dataS: MutableList<Any>) {
        binding.rvContent.setModels(dataS)
    }

    private lateinit var callback: (PageConfirmOrderSeq) -> Unit
    private lateinit var comBlock: (GoodsBuyNowRequestBean) -> Unit

    //更新进货价
    @SuppressLint("SetTextI18n")
    private fun upBuyTips() {
        val price = vm.packageLiveData.value?:return
        // Half-up to two decimals, so 12.3 becomes 12.30 and 12.345 becomes 12.35.
        val decPrice = BigDecimal(price.totalPrice).setScale(2, RoundingMode.HALF_UP)
        LogUtils.i("totalPrice:${price.totalPrice},${decPrice.toPlainString()},${decPrice.compareTo(BigDecimal.ZERO)}")
        val score = price.integral
        // Examples of the label: price and credits give "￥12.30 + 5 学分  立即购买"; price only gives
        // "￥12.30 立即购买"; credits only give "5 学分  立即购买"; neither gives just "立即购买".
        binding.tvActionBuy.text = buildString {
            if (decPrice > BigDecimal.ZERO) {
                append("￥${decPrice.toPlainString()}")
                if (score > 0) append(" + ") else append(" ")
            }
            if (score > 0) {
                append("$score 学分  ")
            }
            append("立即购买")
        }
        binding.tvActionBuy.isEnabled = true
        binding.tvActionBuy.setBackgroundResource(R.drawable.bg_purple_r25)
    }

    /**
     * Disables the button and shows the blocking reason as its text.
     */
    private fun downBuyTips(enable: String) {
        binding.tvActionBuy.text = enable
        binding.tvActionBuy.isEnabled = false
        binding.tvActionBuy.setBackgroundResource(R.drawable.bg_purple_invalide_r25)
    }

    //进货条件是否达成
    internal fun checkPackageEnableBuy(): Boolean {
        val data = vm.packageLiveData.value
        // resultCode 1 is the only code that can enable buying. For non-fixed packages each
        // category's summed selectedNumber must equal its groupCount, and with no categories
        // isSelectFull stays false. Codes 2–4 map to stock, off-shelf and not-started messages.
        // Null (no data yet) asks for a selection, and any other code is a generic refusal.
        val tips = when (data?.resultCode) {
            1 -> {
                //选中的数量与组数量一致
                var isSelectFull = vm.categories.isNotEmpty()
                vm.categories.forEach { cat->
                    var sum=0
                    cat.childSkuList.forEach {
                        sum+=it.selectedNumber
                    }
                    if (sum!=cat.groupCount){
                        isSelectFull=false
                        // Only skips to the next category; the flag has already been cleared, so
                        // the result is the same.
                        return@forEach
                    }
                }
                if (!vm.isFixed && !isSelectFull) "请选择商品组合" else null
            }
            2 -> "库存不足"
            3 -> "已下架"
            4 -> "未开始"
            null -> "请选择商品组合"
            else -> "暂不可购买"
        }
        // Returns true exactly when the button was enabled, which is what the buy click tests.
        if (tips==null) upBuyTips() else downBuyTips(tips)
        return tips==null
    }


    internal fun checkCategoryEnable(packageGoods: PackageGoods, add: Int){
        val cat = packageGoods.category

        if (cat!=null){
            val oldEnable=cat.isUpperLimit()
            val childSkuList = cat.childSkuList
            if (childSkuList.isNotEmpty()){
                // The index is read before calculate, and the category's children sit in a
                // contiguous run starting there.
                val first = binding.rvContent.getModels()?.indexOf(childSkuList.first())?:-1
                cat.calculate(add)
                // Only when the category's upper-limit state flips does the code redraw every
                // child of that category through onBind→notifyItem and recheck the buy button.
                // Otherwise only the tapped item was refreshed.
                if (oldEnable!=cat.isUpperLimit()){
                    binding.rvContent.adapter?.notifyItemRangeChanged(first,childSkuList.size)
                    checkPackageEnableBuy()
                }
            }

        }
    }



    companion object {
        /**
         * Takes the context from topActivity and leaves from as "", so the buy click routes to
         * callback with a confirm-order route.
         */
        fun show(
            id: String, memberDayId: String = "", memberDayType: String = "", activitySkuId: String="",
            callback: (PageConfirmOrderSeq) -> Unit
        ) {
            val context = topActivity()
            val pop = PopGoodsPackage(context)
            pop.reqEntity = ReqPackageDetailsBody(
                activityPackageId = id,
                memberDayId = memberDayId,
                activitySkuId = activitySkuId,
                memberDayType = memberDayType
            )
            pop.callback = callback
            XPopup.Builder(context).asCustom(pop).show()
        }

        /**
         *@param activityPackageId		关联活动的套餐id
         * @param associatedActivityId		关联活动id
         * @param associatedActivityType	关联类型
         * @param associatedActivityRecordId	关联套餐ID
         * @param activitySkuId 绑定的活动skuId
         */
        fun showCommon(
            from:String="common",activitySkuId: String, activityPackageId: String,
            associatedActivityId: String, associatedActivityType: String,
            associatedActivityRecordId: String,
            commonCallback: (comparam: GoodsBuyNowRequestBean) -> Unit
        ) {
            val context = topActivity()
            val pop = PopGoodsPackage(context,from)
            // from defaults to "common". Any other value makes the buy button do nothing after the
            // selection check.
            pop.reqEntity = ReqPackageDetailsBody(
                activityPackageId = activityPackageId,
                activitySkuId = activitySkuId,
                associatedActivityId = associatedActivityId,
                associatedActivityType = associatedActivityType,
                associatedActivityRecordId = associatedActivityRecordId
            )

            pop.comBlock = commonCallback
            XPopup.Builder(context).asCustom(pop).show()
        }
        private const val FROM_FLIP_RAFFLE = "flip_raffle"
        /**
         * 翻牌游戏
         */
        fun showFromFlipRaffle(request: ReqPackageDetailsBody, commonCallback: (comparam: GoodsBuyNowRequestBean) -> Unit) {
            val context = topActivity()
            val pop = PopGoodsPackage(context, FROM_FLIP_RAFFLE)
            pop.reqEntity = request
            pop.comBlock = commonCallback
            XPopup.Builder(context).asCustom(pop).show()
        }
    }
}
