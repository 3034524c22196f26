/*
 * Shows a package detail screen and lets the user pick goods for it before going to order
 * confirmation. Package details are loaded through the view model, either from an "activeID" extra
 * or from a JSON request passed by openFromPrize. When packageLiveData emits, bindData fills the
 * banner, title and a three-column grid in which each category has a full-width counter row
 * followed by its goods. The plus and minus buttons change a goods count, recompute the category
 * limit and re-evaluate the buy button. The buy button gathers every goods item with a count above
 * zero, opens the matching confirm-order page and then closes this screen.
 */
package com.alnolio.app.mall.feature.activepackage

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.google.gson.Gson
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.bean.mall.AssociateActiveRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromPackage
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.data.model.GoodsPackageInfo
import com.melrovan.data.model.PackageGoods
import com.melrovan.data.model.PackageGoodsCounter
import com.melrovan.data.model.ReqPackageDetailsBody
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityActivePackBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsBinding
import com.alnolio.app.mall.databinding.RvItemPackageGoodsCounterBinding
import java.math.BigDecimal
import java.math.RoundingMode
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 套餐详情
 */
@Route(path = MallPath.ACTIVITY_PACKAGE_ACTIVE)
class ActivePackageActivity : BaseVmVbActivity<ActivePackVm, ActivityActivePackBinding>() {

    /**
     * Package id from the "activeID" extra; a missing extra becomes an empty string, which
     * initData treats as a package that does not exist.
     */
    val activeID: String by lazy {
        intent.getStringExtra("activeID").orEmpty()
    }

    /**
     * True only when EXTRA_FROM equals FROM_PRIZE, as openFromPrize sets it. This flag picks the
     * load source, hides sharing and sends purchases to the common confirm-order page.
     */
    val isPrizePackage: Boolean by lazy {
        intent.getStringExtra(EXTRA_FROM) == FROM_PRIZE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is rebuilt from saved state and the view model has no view status yet,
        // the details query is issued again from here.
        if (savedInstanceState != null && mViewModel.viewStatus.value == null) {
            initData()
        }
    }


    override fun initView() {
        super.initView()
        initClick()
        initRv()
    }

    override fun initObserve() {
        super.initObserve()
        observeData()
    }

    /**
     * Intentionally empty; the network request is made in initData instead.
     */
    override fun loadNet() {

    }

    override fun initData() {
        super.initData()

        if (isPrizePackage) {
            // runCatching turns malformed JSON into null, and Gson returns null for a missing
            // extra. Both cases fall through to the "does not exist" toast and finish.
            val request = runCatching {
                Gson().fromJson(
                    intent.getStringExtra(EXTRA_PACKAGE_REQUEST),
                    ReqPackageDetailsBody::class.java,
                )
            }.getOrNull()
            // A parsed request still needs a non-blank activityPackageId before it is queried.
            if (request != null && !request.activityPackageId.isNullOrBlank()) {
                mViewModel.queryPackageDetails(request)
                return
            }
            "套餐不存在".toast()
            finish()
            return
        }

        // In the normal path a blank id closes the screen without making a request.
        if (activeID.isBlank()) {
            "套餐不存在".toast()
            finish()
            return
        }
        mViewModel.queryPackageDetails(ReqPackageDetailsBody(activeID))
    }

    /**
     * 事件点击
     */
    private fun initClick() {
        mBinding.ivBack.clickSingle {
            finish()
        }
        // Prize packages keep the share button's layout space but hide it. The click guard below
        // also ignores taps on it.
        if (isPrizePackage) {
            mBinding.ivShare.invisible()
        }
        mBinding.ivShare.clickSingle {
            if (isPrizePackage) return@clickSingle
            // Sharing is ignored until package details have loaded.
            val info = mViewModel.packageLiveData.value ?: return@clickSingle
            appTempService.shareActivePackage(
                activeID, info.packageName, info.bannerUrl.orEmpty()
            )
        }
        mBinding.tvActionExchange.clickSingle {
            // checkPackageEnableBuy runs again on every tap, so the button state is refreshed even
            // when the purchase is refused.
            if (mBinding.tvActionExchange.isEnabled && checkPackageEnableBuy()) {
                mViewModel.packageLiveData.value?.also {
                    // Flattens all categories and keeps only goods with selectedNumber > 0. Each
                    // becomes a PageItemSeq, with a null groupNum turned into an empty string.
                    val goods = mViewModel.categories.flatMap { c -> c.childSkuList }
                        .filter { g -> g.selectedNumber > 0 }.map { g ->
                            PageItemSeq(g.skuId, g.activitySkuId, g.groupNum.orEmpty(), g.selectedNumber)
                        }
                    if (isPrizePackage) {
                        // Prize path: the selected goods travel inside an
                        // AssociateActiveRequestBean together with the package's
                        // associated-activity fields. Null ids become empty strings and skuCount
                        // is passed as text.
                        toConfirmOrderFromCommon(
                            GoodsBuyNowRequestBean(
                                "normal",
                                null,
                                null,
                                false,
                                null,
                                "N",
                                null,
                                AssociateActiveRequestBean(
                                    it.skuCount.toString(),
                                    skuId = it.skuId,
                                    associatedActivityRecordId = it.associatedActivityRecordId.orEmpty(),
                                    associatedActivityId = it.associatedActivityId.orEmpty(),
                                    activitySkuId = it.activitySkuId.orEmpty(),
                                    associatedActivityType = it.associatedActivityType.orEmpty(),
                                    bindType = it.bindType,
                                    childSkuList = goods,
                                ),
                            )
                        )
                    } else {
                        // Normal path: the package sku and the selected goods are serialized to
                        // JSON for the confirm-order page.
                        val skuSeq = PageConfirmOrderSeq(
                            skuId = it.skuId,
                            activitySkuId = it.activitySkuId.orEmpty(),
                            childSkuList = goods,
                        )
                        toConfirmOrderFromPackage(Gson().toJson(skuSeq))
                    }
                    // The screen closes after navigation on both paths.
                    finish()
                }
            }
        }

    }

    private fun initRv() {
        val screenWidth = getScreenWidth()
        val margin = SizeUtils.dp2px(6f)
        // Cell width leaves two outer margins plus a left and right decoration margin for each
        // column. For example, with a 1080 px screen and margin = 18 px: (1080 − 36 − 108) / 3 =
        // 312 px wide.
        val width = (screenWidth - margin * 2 - margin * (COLUMN_COUNT * 2)) / COLUMN_COUNT
        // The height is 1.6 times the width, so 312 gives 499 px after truncation. The cover below
        // is set square at the full width.
        val height = (width * 1.6f).toInt()
        mBinding.rvContent.grid(COLUMN_COUNT).setup {
            addType<PackageGoodsCounter>(R.layout.rv_item_package_goods_counter)
            addType<PackageGoods>(R.layout.rv_item_package_goods)
            // onCreate runs once per view holder, so sizes are fixed there. The listeners call
            // getModel at click time, so a recycled holder acts on whatever item it currently
            // shows.
            onCreate {
                when (itemViewType) {
                    R.layout.rv_item_package_goods -> {
                        getBinding<RvItemPackageGoodsBinding>().apply {
                            root.layoutParams.width = width
                            llContent.layoutParams.height = height
                            ivCover.layoutParams.height = width
                            ivCover.clickSingle {
                                showDetailPhoto(getModel<PackageGoods>().pCover())
                            }
                            ivAdd.click {
                                getModel<PackageGoods>().also { packageGoods ->
                                    if (mViewModel.isFixed()) return@click
                                    if (!mViewModel.isCondition()) return@click
                                    LogUtils.i("canAdd:${packageGoods.canAdd()},${packageGoods.selectedNum()},${packageGoods.category?.isUpperLimit()},${packageGoods.isUpperLimit()}")
                                    // A successful add redraws only this cell, then updates the
                                    // category with +1. When adding is refused because the item
                                    // hit its own limit, a stock toast is shown.
                                    if (packageGoods.canAdd()) {
                                        packageGoods.add()
                                        notifyItem(this@apply, packageGoods)
                                        checkCategoryEnable(packageGoods, 1)
                                    } else if (packageGoods.isUpperLimit()) {
                                        "库存不足".toast()
                                    }
                                }
                            }
                            ivSub.setOnClickListener {
                                getModel<PackageGoods>().also { packageGoods ->
                                    if (mViewModel.isFixed()) return@also
                                    if (!mViewModel.isCondition()) return@also
                                    // Mirrors the add path with −1, and stays silent when nothing
                                    // can be removed.
                                    if (packageGoods.canSub()) {
                                        packageGoods.sub()
                                        notifyItem(this@apply, packageGoods)
                                        checkCategoryEnable(packageGoods, -1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.rv_item_package_goods_counter -> {
                        getBinding<RvItemPackageGoodsCounterBinding>().apply {
                            // Fixed packages show a plain heading; otherwise the heading shows how
                            // many items the category requires.
                            tvCounter.text = if (mViewModel.isFixed()) {
                                "套餐商品"
                            } else {
                                "选择商品（选择${getModel<PackageGoodsCounter>().count}份）"
                            }
                        }
                    }

                    R.layout.rv_item_package_goods -> {
                        getBinding<RvItemPackageGoodsBinding>().apply {
                            // Binding reuses notifyItem, so the first draw and the redraw after a
                            // click follow the same visibility rules.
                            notifyItem(this, getModel<PackageGoods>())
                        }
                    }
                }
            }
        }
        (mBinding.rvContent.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Counter rows span all three columns, so each category starts on a new row; goods
                // take one column each.
                return if (mBinding.rvContent.models?.get(position) is PackageGoodsCounter) {
                    COLUMN_COUNT
                } else {
                    1
                }
            }
        }
        val marginHor = SizeUtils.dp2px(6f)
        mBinding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Item type is read from the view tag; a missing or non-Int tag yields 0 and gets
                // goods spacing.
                val itemViewType = view.tag as? Int ?: 0
                // Counter rows get no vertical gap. Goods get twice the margin above and below,
                // and every item gets one margin on each side.
                outRect.top = if (itemViewType == R.layout.rv_item_package_goods_counter) {
                    0
                } else {
                    marginHor * 2
                }
                outRect.left = marginHor
                outRect.right = marginHor
                outRect.bottom = if (itemViewType != R.layout.rv_item_package_goods_counter) {
                    marginHor * 2
                } else {
                    0
                }
            }
        })
        (mBinding.rvContent.itemAnimator as? SimpleItemAnimator)?.apply {
            // Change animations are turned off so that notifyItemRangeChanged redraws category
            // cells without a crossfade.
            supportsChangeAnimations = false
        }
    }

    fun notifyItem(
        itemBinding: RvItemPackageGoodsBinding,
        model: PackageGoods,
    ) {
        // Visibility rules: the empty tip shows only for a non-fixed package with no stock whose
        // isCondition is true. Minus and count show only when the package is not fixed, the item
        // has stock and something is selected. The fixed count shows only for fixed packages. For
        // example, maxSum 0 with isCondition true shows the tip and hides all three controls.
        itemBinding.apply {
            tvName.text = model.pName()
            val option = RequestOptions()
                .placeholder(R.mipmap.img_good_default)
                .error(R.mipmap.img_good_default)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
            Glide.with(this@ActivePackageActivity).load(model.pCover()).apply(option).into(ivCover)
            val isCondition = mViewModel.isCondition()
            val hasStock = model.maxSum() > 0
            val isFixed = mViewModel.isFixed()

            tvEmptyTip.goneIf {
                isFixed || hasStock || !isCondition
            }
            ivAdd.goneIf {
                // When isCondition is false, the add button stays visible even without stock, but
                // grey.
                isFixed || (!hasStock && isCondition)
            }
            ivSub.goneIf {
                isFixed || !hasStock || model.selectedNum() == 0
            }
            tvNum.goneIf {
                isFixed || !hasStock || model.selectedNum() == 0
            }
            tvFixedCount.goneIf {
                !mViewModel.isFixed()
            }
            tvFixedCount.text = "数量：${model.selectedNum()}"

            // The button is red only when this item can still be added and isCondition is true.
            ivAdd.setImageResource(
                if (model.canAdd() && isCondition) R.drawable.ic_add_red else R.drawable.ic_add_gray
            )
            tvNum.text = "${model.selectedNum()}"
        }
    }

    /**
     * 套餐的商品品类的某一个Item选中时的计算
     */
    fun checkCategoryEnable(packageGoods: PackageGoods, add: Int) {
        // isUpperLimit is saved before calculate so a change in the category's limit state can be
        // detected. When it flips, for example when the last allowed item is picked, every goods
        // cell in the category is redrawn from its first item's grid position. This updates the
        // sibling add buttons, and the redraw is skipped if that first item is not in the list.
        packageGoods.category?.also {
            val canAdd = it.isUpperLimit()
            val list = it.childSkuList
            if (list.isNotEmpty()) {
                val pos = mBinding.rvContent.models?.indexOf(list.first()) ?: -1
                it.calculate(add)
                if (canAdd != it.isUpperLimit() && pos >= 0) {
                    mBinding.rvContent.adapter?.notifyItemRangeChanged(pos, list.size)
                }
            }
        }
        // The buy button is re-evaluated after every change, even for goods with no category.
        checkPackageEnableBuy()
    }

    fun checkPackageEnableBuy(): Boolean {
        val info = mViewModel.packageLiveData.value
        LogUtils.e("package resultCode = ", "${info?.resultCode}")
        // A null resultCode means no details yet, and codes 2, 3 and 4 or any unknown code disable
        // buying with their own label. Only code 1 goes on to check the selection.
        val enable: String? = when (info?.resultCode) {
            null -> "请选择商品"
            2 -> "库存不足"
            3 -> "已下架"
            4 -> "未开始"
            1 -> {
                // 每个品类的已选数量都等于该品类要求的数量
                val categories = mViewModel.categories
                // Each category must match its groupCount exactly. For example, categories needing
                // 2 and 1 with selections 2 and 0 are incomplete, and an empty category list never
                // counts as complete.
                val allSelected = categories.isNotEmpty() && categories.all { category ->
                    category.childSkuList.sumOf { goods -> goods.selectedNumber } == category.groupCount
                }
                if (mViewModel.isCondition()) {
                    // Fixed packages skip the selection check; an incomplete selection gives a
                    // prompt followed by the price text.
                    if (!mViewModel.isFixed() && !allSelected) {
                        "请选择商品，${buyButtonText()}"
                    } else {
                        null
                    }
                } else {
                    "暂不可购买"
                }
            }

            else -> "暂不可购买"
        }
        // A null label means purchasable, so the button is enabled and shows the price.
        if (enable == null) {
            upBuyTips()
        } else {
            downBuyTips(enable)
        }
        return enable == null
    }

    private fun buyButtonText(): String {
        val detail = mViewModel.packageLiveData.value ?: return "购买"
        // The price is rounded to two decimals, then trailing zeros are dropped for display. For
        // example, 12.50 → "¥12.5元"; with integral 30 the label becomes "¥12.5元+30学分 购买".
        val bigDecimal = BigDecimal(detail.totalPrice).setScale(2, RoundingMode.HALF_UP)
        val integral = detail.integral
        val tips = mutableListOf<String>()
        if (bigDecimal > BigDecimal.ZERO) {
            tips.add("¥${bigDecimal.stripTrailingZeros().toPlainString()}元")
        }
        if (integral > 0) {
            tips.add("${integral}学分")
        }
        // With neither a positive price nor a positive integral, only the plain purchase text
        // remains.
        return if (tips.isEmpty()) {
            "购买"
        } else {
            tips.joinToString("+") + " 购买"
        }
    }

    private fun upBuyTips() {
        mBinding.tvActionExchange.apply {
            text = buyButtonText()
            // The enabled state is also what the buy click handler checks before purchasing.
            isEnabled = true
            setBackgroundResource(R.drawable.bg_purple_r25)
        }
    }

    private fun downBuyTips(enable: String) {
        mBinding.tvActionExchange.apply {
            text = enable
            // A disabled button keeps showing its reason label with the invalid background.
            isEnabled = false
            setBackgroundResource(R.drawable.bg_purple_invalide_r25)
        }
    }

    private fun bindData(info: GoodsPackageInfo) {
        // The banner is hidden when there is no URL.
        mBinding.ivPic.goneIf { info.bannerUrl.isNullOrEmpty() }
        if (!info.bannerUrl.isNullOrEmpty()) {
            val width = info.bannerUrlWidth
            val height = info.bannerUrlHeight
            // The aspect ratio comes from the banner's own width and height only when both are
            // finite and positive; otherwise 1:0.7 is used.
            val ratio = if (
                width != null && !width.isInfinite()
                && !width.isNaN() && width > 0f
                && height != null && !height.isInfinite()
                && !height.isNaN() && height > 0f
            ) "$width:$height" else "1:0.7"
            mBinding.ivPic.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = ratio
                layoutParams = params
            }
            Glide.with(this).load(info.bannerUrl)
                .fitCenter()
                .placeholder(R.mipmap.img_good_default)
                .error(R.mipmap.img_good_default)
                .into(mBinding.ivPic)
        } else {
            // Clearing drops any image left from an earlier binding.
            Glide.with(this).clear(mBinding.ivPic)
        }
        mBinding.tvTitle.text = info.packageName
        mBinding.tvActivityDesc.text = info.activityDesc
        mBinding.tvActivityDesc.goneIf { info.activityDesc.isNullOrEmpty() }

        // Grid order is each category's counter row followed by its goods, which is what
        // spanSizeLookup and the decoration expect.
        val dataS = mutableListOf<Any?>()
        mViewModel.categories.forEach {
            dataS.add(it.counter())
            dataS.addAll(it.childSkuList)
        }
        setGoods(dataS)
        // The button is evaluated after the models are set, so it reflects the freshly loaded
        // counts.
        checkPackageEnableBuy()
    }


    private fun setGoods(dataS: List<Any?>) {
        mBinding.rvContent.models = dataS
    }

    private fun observeData() {
        mViewModel.viewStatus.observe(this) {
            when (it) {
                // Load failures and an empty result both close the screen after a toast.
                ViewStatusEnum.ERROR, ViewStatusEnum.NETWORKERROR -> {
                    "加载失败，请重新进入".toast()
                    finish()
                }

                ViewStatusEnum.EMPTY -> {
                    "套餐不存在".toast()
                    finish()
                }

                else -> {}
            }
        }
        // Each new package value rebuilds the whole screen, including the grid models.
        mViewModel.packageLiveData.observe(this) {
            bindData(it)
        }
    }

    companion object {
        private const val COLUMN_COUNT = 3
        private const val EXTRA_FROM = "from"
        private const val EXTRA_PACKAGE_REQUEST = "packageRequest"
        private const val FROM_PRIZE = "prize_package"

        /**
         * Serializes the request into the intent extras and marks the launch as a prize package,
         * so initData takes the prize path.
         */
        fun openFromPrize(request: ReqPackageDetailsBody) {
            navActivityDefault("/Mall/ActivePackageActivity") {
                putString(EXTRA_FROM, FROM_PRIZE)
                putString(EXTRA_PACKAGE_REQUEST, Gson().toJson(request))
            }
        }
    }
}
