/*
 * Shows the result of a flip raffle as a full-screen XPopup with either a winning panel or a
 * losing panel. show() builds the popup on the top activity and sets raffleResult before showing
 * it, because onCreate reads that result to choose the panel. For a win, raffleWin fills in the
 * invite QR code and checks the prize with checkPrizeEffective. It then sizes and loads the cover
 * image, builds the jump text and its navigation, and wires save and share. Save and share briefly
 * restyle the award panel to capture it as a bitmap. Prizes with a package price get their
 * purchase button from bindPackagePriceAction.
 */
package com.alnolio.app.mall.feature.active.flip_raffle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.qrcode.generateQRCode
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.data.model.FlipRaffleBindInfo
import com.melrovan.data.model.FlipRaffleItem
import com.melrovan.data.model.RaffleResult
import com.melrovan.data.model.ReqPackageDetailsBody
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.dp
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.PopRaffleResultBinding
import com.alnolio.app.mall.feature.goods.packages.PopGoodsPackage
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 翻牌抽奖结果弹窗
 */
class PopRaffleResult(context: Context) : FullScreenPopupView(context) {

    /**
     * Must be assigned before onCreate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var raffleResult: RaffleResult

    /**
     * The unchecked cast throws ClassCastException when raffleResult is not a FlipRaffleItem; the
     * value is computed on first access and then reused.
     */
    private val gamePrize: FlipRaffleBindInfo? by lazy {
        (raffleResult as FlipRaffleItem).associationInfoObject
    }

    /**
     * Lazy so binding happens only after popupImplView has been inflated, which is first needed in
     * onCreate.
     */
    private val binding: PopRaffleResultBinding by lazy {
        PopRaffleResultBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_raffle_result

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("result:$raffleResult")

        // 拦截点击，避免触发根布局的关闭
        binding.rlRaffleNo.setOnSingleClickListener {

        }

        // Only a losing result closes on a root tap; taps on rlRaffleNo are consumed by its empty
        // listener, so the card itself never closes the popup.
        binding.root.setOnSingleClickListener {
            if (raffleResult.isWin()) {
                // 抽中不消失
                return@setOnSingleClickListener
            }
            dismiss()
        }
        // Exactly one of the two panels is made visible here.
        if (raffleResult.isWin()) {
            raffleWin()
        } else {
            raffleNo()
        }

    }

    // 抽中
    private fun raffleWin() {
        binding.rlRaffleWin.visible()

        // 拼一拼邀请码
        val inviteShareCode = userApi.inviteLink()
        // The QR code is built before the validity check, so even an invalid prize shows it; only
        // IllegalArgumentException is caught and reported with the link, and any other exception
        // propagates.
        try {
            val logo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)
            val bitmap = inviteShareCode.generateQRCode(4f, logo)
            binding.ivQrCode.setImageBitmap(bitmap)
        } catch (e: IllegalArgumentException) {
            APM.reportException("拼一拼邀请码异常:$inviteShareCode,${e.message}", "apmUnknownException")
        }

        // For an invalid prize the views were already restyled, so all later setup, including the
        // save and share listeners, is skipped.
        if (!checkPrizeEffective()) {
            return
        }

        // A null prize returns here, leaving title, cover and buttons without prize data.
        val prize = gamePrize ?: return
        // 奖项
        binding.tvRaffleTitle.text = raffleResult.winText()
        // 奖品宽高比
        val showUrlRatio = if (prize.showUrlRatio > 0) prize.showUrlRatio else 1f
        // 优惠券高度按宽度的 0.3 计算，其他奖品按宽高比计算
        if (prize.isCoupon) {
            // 优惠券样式比较特殊
            binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height is 30% of the width left after 80dp and the two 24dp margins; e.g.
                // screenWidth 1080 with 80.dp=240 and 48.dp=144 gives (1080-240-144)*0.3 = 208.8,
                // truncated to 208.
                height =
                    ((context.screenWidth - 80.dp - 48.dp) * 0.3).toInt()
                marginStart = 24.dp
                marginEnd = 24.dp
            }

            // Invisible rather than gone, so these views keep their space in the layout.
            binding.tvActionReceive.invisible()
            binding.tvRaffleTitle.invisible()

        } else {
            binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height =
                    ((context.screenWidth - 80.dp - 96.dp) / showUrlRatio).toInt()
                marginStart = 48.dp
                marginEnd = 48.dp
            }
        }

        Glide.with(context)
            .load(prize.showUrl)
            .transform(RoundedCorners(12.dp))
            .into(binding.ivRaffleCover)

        Glide.with(context)
            .load(R.drawable.ic_logo)
            .circleCrop()
            .into(binding.ivLogo)

        // bindPackagePriceAction clears this dismiss listener and replaces it for package-price
        // prizes.
        binding.tvActionReceive.setOnSingleClickListener {
            dismiss()
        }

        // 跳转
        val tvActionJump = binding.tvActionJump
        // Builds "前往" + label + "查看奖品发放"; only PACKAGE, ITEM and INTEGRAL labels are black and
        // underlined, and unlisted types get no label.
        val spanBuilder = SpanUtils.with(tvActionJump).append("前往")
        when (raffleResult.winType()) {
            "BACKGROUND" -> {
                spanBuilder.append("【会话-聊天背景】")
            }
            "PACKAGE" -> {
                spanBuilder.append("【我的订单】").setForegroundColor(black).setUnderline()
            }
            "ITEM" -> {
                spanBuilder.append("【我的订单】").setForegroundColor(black).setUnderline()
            }
            "INTEGRAL" -> {
                spanBuilder.append("【我的学分】").setForegroundColor(black).setUnderline()
            }
            "AVATAR_PENDANT" -> {
                spanBuilder.append("【会话名片-我的头像框】")
            }
            "COUPON" -> {
                spanBuilder.append("【我的礼券】")
            }
            else -> {

            }
        }
        spanBuilder.append("查看奖品发放").create()
        // Routes match the labels above; BACKGROUND and AVATAR_PENDANT do nothing on click, and
        // unlisted types show a toast.
        tvActionJump.setOnSingleClickListener {
            when (raffleResult.winType()) {
                "BACKGROUND" -> {

                }
                "PACKAGE" -> {
                    navActivityDefault("/app/myOrderActivity")
                }
                "ITEM" -> {
                    navActivityDefault("/app/myOrderActivity")
                }
                "INTEGRAL" -> {
                    navActivityDefault("/app/myScoreActivity")
                }
                "AVATAR_PENDANT" -> {

                }
                "COUPON" -> {
                    navActivityDefault("/app/couponActivity")
                }
                else -> {
                    "UNKNOWN".toast()
                }
            }
        }

        // Runs after the generic receive listener so it can override that button and hide the jump
        // text.
        if (prize.isPackagePrice) {
            bindPackagePriceAction(prize)
        }

        binding.tvPopCancel.setOnSingleClickListener {
            dismiss()
        }

        // 保存
        binding.tvSave.setOnSingleClickListener {
            // 隐藏底部按钮，显示二维码
            binding.llBottomGet.invisible()
            // The bottom buttons are swapped for the QR code and the corner-free background before
            // capture, so the saved image contains the QR code and has square corners.
            binding.rlBottomQrCode.visible()
            // 隐藏圆角背景 避免保存图是带圆角的
            binding.rlAward.setBackgroundResource(R.drawable.bg_raffle_award)
            val view2Bitmap = ImageUtils.view2Bitmap(binding.rlAward)
            // A non-null result from save2Album is counted as success.
            if (ImageUtils.save2Album(view2Bitmap, Bitmap.CompressFormat.PNG) != null) {
                "保存成功".toast()
            } else {
                "保存失败".toast()
            }
            // 显示圆角背景
            binding.llBottomGet.visible()
            // Restores the on-screen state whether or not the save worked.
            binding.rlBottomQrCode.invisible()
            binding.rlAward.setBackgroundResource(R.drawable.bg_raffle_award_r16)
        }

        // 分享
        binding.tvShare.setOnSingleClickListener {
            // 隐藏按钮
            binding.llBottomGet.invisible()
            binding.rlBottomQrCode.visible()
            // 隐藏圆角背景 避免保存图是带圆角的
            binding.rlAward.setBackgroundResource(R.drawable.bg_raffle_award)
            val rlAward = ImageUtils.view2Bitmap(binding.rlAward)
            // A timestamped name in cacheDir gives each share its own file; nothing here deletes
            // it.
            val saveFilePath = File(
                it.context.cacheDir,
                "${System.currentTimeMillis()}_puzzle_award.png"
            ).absolutePath
            val saveSuccess2SDCard = ImageUtils.save(
                rlAward, File(saveFilePath), Bitmap.CompressFormat.PNG
            )
            // Sharing happens only when the file was written; a failed write shows no message.
            if (saveSuccess2SDCard) {
                appService.sharePic(File(saveFilePath))
            }
            // 显示圆角背景
            binding.llBottomGet.visible()
            binding.rlBottomQrCode.invisible()
            binding.rlAward.setBackgroundResource(R.drawable.bg_raffle_award_r16)
        }
    }

    /** 绑定套餐立即购买文案和点击事件 */
    @SuppressLint("SetTextI18n")
    private fun bindPackagePriceAction(prize: FlipRaffleBindInfo) {
        // The purchase button takes over from the jump text, so that text is removed from the
        // layout entirely.
        binding.tvActionJump.gone()

        val packageDetail = prize.packageSkuDetailVO
        // A missing or unparsable totalPrice is treated as zero.
        val price = packageDetail?.totalPrice?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        // Two decimals, half up: "12.345" becomes 12.35 and "9.9" becomes 9.90.
        val priceStr = price.setScale(2, RoundingMode.HALF_UP)
        val integral = packageDetail?.integral ?: 0
        val priceText = buildString {
            // Price is shown when positive or when there are no credits: 9.9 with 100 credits
            // gives "¥ 9.90 + 100学分", 0 with 100 gives "100学分", and 0 with 0 gives "¥ 0.00".
            if (priceStr.signum() > 0 || integral <= 0) {
                append("¥ ")
                append(priceStr.toPlainString())
            }
            if (integral > 0) {
                if (isNotEmpty()) append(" + ")
                append(integral)
                append("学分")
            }
        }
        binding.tvPackagePrice.apply {
            text = priceText
            visible()
        }

        binding.tvPackageReminder.apply {
            text = prize.reminder
            // A null or blank reminder hides the view.
            if (prize.reminder.isNullOrBlank()) {
                gone()
            } else {
                visible()
            }
        }

        binding.tvActionReceive.apply {
            // Removes the dismiss listener set in raffleWin, so states "0" and any other value
            // leave the button without an action.
            setOnClickListener(null)
            // Enabled only for "1" and "2", and the background follows that state; any other value
            // shows "立即购买" but stays disabled.
            isEnabled = prize.isReceived == "1" || prize.isReceived == "2"
            setBackgroundResource(
                if (isEnabled) R.drawable.bg_purple_r25
                else R.drawable.bg_purple_invalide_r25
            )
            when (prize.isReceived) {
                // 0已失效，1立即购买，2查看订单
                "0" -> {
                    text = "购买资格已失效"
                }
                "1" -> {
                    text = "立即购买"
                    setOnSingleClickListener {
                        val packageSkuDetailVO = prize.packageSkuDetailVO
                        if (packageSkuDetailVO == null) {
                            "套餐信息暂不可用".toast()
                            return@setOnSingleClickListener
                        }
                        // Null optional fields become empty strings; skuId is passed as it is.
                        val reqPackageDetailsBody = ReqPackageDetailsBody(
                            activityPackageId = packageSkuDetailVO.skuId,
                            memberDayId = packageSkuDetailVO.memberDayId ?: "",
                            memberDayType = packageSkuDetailVO.memberDayType ?: "",
                            activitySkuId = packageSkuDetailVO.activitySkuId ?: "",
                            associatedActivityId = packageSkuDetailVO.associatedActivityId ?: "",
                            associatedActivityType = packageSkuDetailVO.associatedActivityType ?: "",
                            associatedActivityRecordId = packageSkuDetailVO.associatedActivityRecordId ?: ""
                        )

                        // The result popup closes first, then the package popup opens, and its
                        // callback passes the chosen data on to the order confirmation.
                        dismiss()
                        // 弹出套餐弹窗，回调中跳转确认订单
                        PopGoodsPackage.showFromFlipRaffle(reqPackageDetailsBody) {
                            toConfirmOrderFromCommon(it)
                        }
                    }
                }

                "2" -> {
                    text = "查看订单"
                    setOnSingleClickListener {
                        // Without flipPrizeSendId the tap does nothing and the popup stays open.
                        val flipPrizeSendId = prize.flipPrizeSendId ?: return@setOnSingleClickListener
                        navActivityDefault("/app/OrdersDetailActivity") {
                            putString("orderNum", flipPrizeSendId)
                        }
                        dismiss()
                    }
                }
                else -> {
                    text = "立即购买"
                }
            }
        }
    }

    /**
     * 检查奖品是否有效
     * 无效时：奖品图片显示为升级提示图，按钮显示【去升级】，
     * 并隐藏标题、跳转文案、底部区域、取消按钮和分割线
     */
    private fun checkPrizeEffective(): Boolean {
        // A null associationInfoObject passes here, and the null-safe read in raffleWin then
        // returns quietly.
        val prize = gamePrize ?: return true
        // A valid prize leaves every view untouched.
        if (prize.isEffective()) return true
        // The height is not set here, so adjustViewBounds lets the upgrade image set its own
        // height.
        binding.ivRaffleCover.adjustViewBounds = true
        binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            marginStart = 24.dp
            marginEnd = 24.dp
        }
        Glide.with(context)
            .load(R.mipmap.pic_unknown_raffle_prize)
            .transform(RoundedCorners(12.dp))
            .into(binding.ivRaffleCover)
        // The receive button stays visible and now offers the upgrade, replacing the default
        // receive behaviour.
        binding.tvActionReceive.apply {
            text = "去升级"
            setOnSingleClickListener {
                appTempService.queryUpdateFromUser(context)
            }
        }
        // Every other control is hidden but keeps its space.
        binding.tvActionJump.invisible()
        binding.tvRaffleTitle.invisible()
        binding.llBottom.invisible()
        binding.tvPopCancel.invisible()
        binding.vLine.invisible()
        return false
    }

    // 未抽中
    private fun raffleNo() {
        binding.rlRaffleNo.visible()
        binding.tvNoPrize.text = raffleResult.noWinText()
    }

    companion object {
        fun show(result: RaffleResult?) {
            // A null result shows nothing.
            if (result == null) return
            val activity = topActivity()
            val pop = PopRaffleResult(activity)
            // Assigned before show() so that onCreate can read it.
            pop.raffleResult = result
            XPopup.Builder(activity).asCustom(pop)
                .show()
        }
    }
}

/** 防重复点击：与上次点击间隔不超过 800ms 时忽略 */
private inline fun <T : View> T.setOnSingleClickListener(crossinline block: (T) -> Unit) {
    // Each view keeps its last accepted click time in its own tag, so views are throttled
    // separately; clicks at 1000 and 1800 ms run only the first, while a click at 1801 runs again.
    setOnClickListener { view ->
        val key = com.melrovan.commonlib.R.id.key_single_click
        val lastClickTime = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
            return@setOnClickListener
        }
        // Only accepted clicks update the stored time, so the 800 ms window is measured from the
        // last click that ran.
        view.setTag(key, currentTimeMillis)
        block(this)
    }
}
