/*
 * Shows one day's reward from a Christmas calendar response as a full-screen popup, with a status
 * label, image, formatted price, name, a dated header picture and an action button. show() builds
 * the popup on the top activity and hands it to XPopup. XPopup inflates getImplLayoutId and then
 * calls onCreate, which fills every view from the bean and wires the clicks. The confirm button
 * either leads to order confirmation through toBuy or opens the order detail screen. Share renders
 * the card to a PNG in the cache directory and passes it to appService.sharePic.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.commonlib.bean.mall.AssociateActiveRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.isNotZero
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopChristRewardBinding
import com.alnolio.app.mall.feature.blindboxes.ChristmasMonthResp
import java.io.File

class ChristRewardPop(
    context: Context,
    private val associatedActivityId: String,
    private val currentDateTimestamp: Long,
    private val mIndex: Int,
    val bean: ChristmasMonthResp
) : FullScreenPopupView(context) {

    /**
     * Lazily bound to popupImplView, the view XPopup inflates from getImplLayoutId, so it is first
     * read in onCreate after super.onCreate().
     */
    internal val binding by lazy { PopChristRewardBinding.bind(popupImplView) }


    companion object {
        fun show(
            id: String,
            currentDateTimestamp: Long,
            index: Int,
            bean: ChristmasMonthResp
        ) {
            // The same foreground activity serves as the popup's context and the builder's
            // context, so the popup attaches to whatever activity is on top at call time.
            val activity = topActivity()
            val pop = ChristRewardPop(activity, id, currentDateTimestamp, index, bean)
            XPopup.Builder(activity)
                .asCustom(pop)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_christ_reward
    }

    override fun onCreate() {
        super.onCreate()
        // Exact equality decides the label: any other timestamp, earlier or later, gets the second
        // text.
        if (bean.startTimeStamp == currentDateTimestamp) {
            binding.tvStatue.text = "今日开盒"
        } else {
            binding.tvStatue.text = "已开盒"
        }

        GlideUtils.loadImage(context, bean.showImg, binding.ivImage)
        // 安全解析价格
        binding.tvPrice.text = try {
            // A null or non-numeric price becomes 0.0. For example, "12.5" formats to "12.50" and
            // becomes "¥12.50" before singlePrice; if anything throws, the raw price or "0.00" is
            // shown instead.
            val priceDouble = bean.price?.toDoubleOrNull() ?: 0.0
            val formattedPrice = String.format("%.2f", priceDouble)
            ("¥" + formattedPrice).singlePrice()
        } catch (e: Exception) {
            bean.price ?: "0.00"
        }

        binding.tvName.text = bean.showName

        // bindButton runs before initClick, so the button's image and visibility are set before
        // its handler is attached.
        bindButton()

        initClick()
        loadDatePic()
        // The top and bottom areas close the popup. ccRoot gets an empty listener in initClick,
        // which makes it clickable, so taps on the card itself are consumed and do nothing.
        binding.flTop.singleClick { dismiss() }
        binding.flBottom.singleClick { dismiss() }
    }

    // Ignores a click that comes within 800 ms of the previous accepted one
    private fun View.singleClick(action: () -> Unit = {}) {
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The last accepted time is stored as a tag on each view, so every view throttles on
            // its own. Ignored taps don't update it: accepted at 1000, a tap at 1700 is dropped
            // (700 ≤ 800), a tap at 1900 is accepted.
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            action()
        }
    }

    private fun loadDatePic() {
        LogUtils.e("mIndex == " + mIndex)
        // Indexes 1 to 25 pick the matching date image; any other value leaves ivDate with
        // whatever the layout set.
        when (mIndex) {
            1 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_01)
            2 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_02)
            3 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_03)
            4 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_04)
            5 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_05)
            6 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_06)
            7 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_07)
            8 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_08)
            9 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_09)
            10 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_10)
            11 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_11)
            12 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_12)
            13 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_13)
            14 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_14)
            15 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_15)
            16 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_16)
            17 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_17)
            18 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_18)
            19 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_19)
            20 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_20)
            21 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_21)
            22 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_22)
            23 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_23)
            24 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_24)
            25 -> binding.ivDate.setImageResource(R.mipmap.ic_christ_pop_date_25)
        }
    }

    private fun initClick() {
        binding.ivConfirm.singleClick {
            // FREE_RECEIVE and BUY_NOW both go through toBuy and then dismiss. WAIT_PAY and
            // HAVE_ORDER open the order detail screen, passing an empty string if batchOrderNum is
            // null. HAVE_NOT and any unlisted type do nothing and leave the popup open.
            when (bean.buttonType) {
                "FREE_RECEIVE" -> {
                    toBuy(bean.bindType)
                    dismiss()
                }
                "BUY_NOW" -> {
                    toBuy(bean.bindType)
                    dismiss()
                }
                "WAIT_PAY", "HAVE_ORDER" -> {
                    "/app/OrdersDetailActivity".navActivityDefault {
                        putString("orderNum", bean.batchOrderNum ?: "")
                    }
                    dismiss()
                }
                "HAVE_NOT" -> {}
            }
        }

        binding.ivShare.singleClick {
            // The share button is hidden so it is absent from the captured bitmap, and it is shown
            // again afterwards whether or not the save succeeded.
            binding.ivShare.invisible()
            val bitmap = ImageUtils.view2Bitmap(binding.ccRoot)
            // A millisecond timestamp in the name gives each tap its own file; sharePic is called
            // only when save returns true.
            val path = File(binding.ivShare.context.cacheDir, System.currentTimeMillis().toString() + "_christ_award.png").absolutePath
            if (ImageUtils.save(bitmap, File(path), Bitmap.CompressFormat.PNG)) {
                appService.sharePic(File(path))
            }
            binding.ivShare.visible()
        }

        binding.ccRoot.singleClick()
    }

    private fun bindButton() {
        // An unlisted buttonType leaves the layout's default image, and NO_BUTTON removes the
        // button entirely.
        when (bean.buttonType) {
            "FREE_RECEIVE" -> binding.ivConfirm.setImageResource(R.mipmap.ic_christmas_free)
            "HAVE_ORDER" -> binding.ivConfirm.setImageResource(R.mipmap.ic_christmas_get)
            "BUY_NOW" -> Glide.with(context)
                .load(R.mipmap.ic_christmas_buy_now)
                .into(binding.ivConfirm)
            "HAVE_NOT" -> binding.ivConfirm.setImageResource(R.mipmap.ic_christmas_not_get)
            "WAIT_PAY" -> binding.ivConfirm.setImageResource(R.mipmap.ic_christmas_wait_pay)
            "NO_BUTTON" -> binding.ivConfirm.gone()
        }

        // The share button's visibility depends on whether the price is nonzero, through goneIf.
        binding.ivShare.goneIf { bean.price.isNotZero() }
    }

    private fun toBuy(type: String?) {
        // The PACKAGE check uses the parameter while the ITEM check reads bean.bindType; initClick
        // passes bean.bindType, so both refer to the same value. Any other bindType does nothing.
        if (type == "PACKAGE") {
            // The package request is asynchronous: its response reaches order confirmation only
            // through this callback.
            mallApi.packageCommon(
                bean.activitySkuId,
                bean.skuId,
                associatedActivityId,
                bean.associatedActivityType,
                bean.associatedActivityRecordId
            ) { rep ->
                toConfirmOrderFromCommon(rep)
            }
        } else if (bean.bindType == "ITEM") {
            LogUtils.e("pop... $associatedActivityId")
            // The item request is built locally with fixed values: a normal order, no deduction
            // and postage coupon "N", with the activity details copied from the bean.
            toConfirmOrderFromCommon(
                GoodsBuyNowRequestBean(
                    orderType = "normal",
                    isDeduction = false,
                    isPostageCoupon = "N",
                    associatedActivityBuyReq = AssociateActiveRequestBean(
                        skuCount = bean.skuCount,
                        skuId = bean.skuId,
                        associatedActivityRecordId = bean.associatedActivityRecordId,
                        associatedActivityId = associatedActivityId,
                        activitySkuId = bean.activitySkuId,
                        associatedActivityType = bean.associatedActivityType,
                        bindType = bean.bindType
                    )
                )
            )
        }
    }
}
