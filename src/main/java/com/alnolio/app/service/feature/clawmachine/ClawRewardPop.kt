/*
 * Shows the result of a claw-machine round as a full-screen popup, switching between a win layout
 * and a no-prize layout. The companion show sets the ClawResult before XPopup displays the view,
 * so onCreate can read it and choose raffleWin or raffleNo. The win path builds an invite QR code
 * first. It then falls back to a placeholder with an upgrade action when the prize is not
 * effective, or fills in the prize image, name, receive action and type-specific hint text. Save
 * and share briefly switch the award card to its QR-code footer and plain background, render it to
 * a bitmap, then switch back.
 */
package com.alnolio.app.service.feature.clawmachine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.qrcode.generateQRCode
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.dp
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopClawRewardBinding
import com.alnolio.app.service.feature.clawmachine.model.ClawResult
import com.alnolio.app.service.feature.clawmachine.model.ClawRewardItem
import java.io.File

@SuppressLint("ViewConstructor")
class ClawRewardPop(context: Context) : FullScreenPopupView(context) {

    /**
     * Bound lazily because popupImplView exists only once the layout from getImplLayoutId has been
     * inflated.
     */
    private val binding: PopClawRewardBinding by lazy { PopClawRewardBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_claw_reward

    /**
     * Must be assigned before the popup is shown; onCreate reads it right away and would throw if
     * it were still unset.
     */
    private lateinit var clawResult: ClawResult
    /**
     * Resolved once, on first access, from whatever clawResult holds at that moment; later changes
     * to clawResult are not picked up.
     */
    private val gamePrize: ClawRewardItem? by lazy { clawResult.prizeInfo }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("result:$clawResult")
        // Tapping the backdrop closes the popup only for a no-prize result or a THANKS prize, so a
        // real prize can be closed only through the popup's own buttons.
        binding.root.clickSingle {
            if (!::clawResult.isInitialized) {
                return@clickSingle
            }
            if (clawResult.isPrize && gamePrize?.type != "THANKS") {
                return@clickSingle
            }
            dismiss()
        }
        // A result marked isPrize can still end up in raffleNo if its prize type is THANKS (see
        // raffleWin).
        if (clawResult.isPrize) {
            raffleWin()
        } else {
            raffleNo()
        }
    }

    /**
     * Returns true when the prize is effective and changes nothing; otherwise it turns the win
     * layout into an upgrade prompt and returns false, so the caller stops before filling in prize
     * details.
     */
    private fun checkPrizeEffective(): Boolean {
        if (gamePrize?.isEffective() == true) return true
        // Full width with 24dp side margins plus adjustViewBounds lets the placeholder image set
        // its own height.
        binding.ivRaffleCover.setAdjustViewBounds(true)
        val marginHorizontal = 24
        binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            marginStart = marginHorizontal.dp
            marginEnd = marginHorizontal.dp
        }
        Glide.with(context)
            .load(R.mipmap.pic_unknown_claw_prize)
            .transform(RoundedCorners(12.dp))
            .into(binding.ivRaffleCover)
        binding.tvActionReceive.text = "去升级"
        binding.tvActionReceive.clickSingle {
            appTempService.queryUpdateFromUser(it.context)
        }
        binding.tvActionJump.invisible()
        binding.tvRaffleTitle.invisible()
        binding.llBottom.invisible()
        binding.tvPopCancel.invisible()
        binding.vLine.invisible()
        return false
    }

    /**
     * A null prize shows nothing at all, since neither the win nor the no-prize layout is made
     * visible.
     */
    private fun raffleWin() {
        gamePrize ?: return
        if (gamePrize?.type == "THANKS") {
            raffleNo()
            return
        }
        binding.rlRaffleWin.visible()
        // The QR code is generated before the effectiveness check, so the invite code is set even
        // when the upgrade placeholder takes over.
        val inviteUrl = userApi.inviteLink()
        // If QR generation throws IllegalArgumentException, the error is reported to APM with the
        // link and the image view is left unset, without breaking the popup.
        try {
            val c = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)
            val qrBitmap = inviteUrl.generateQRCode(4f, c)
            binding.ivQrCode.setImageBitmap(qrBitmap)
        } catch (e: IllegalArgumentException) {
            APM.reportException("claw邀请码异常:${inviteUrl},${e.message}", "apmUnknownException")
        }

        if (!checkPrizeEffective()) {
            return
        }
        gamePrize ?: return
        gamePrize?.let {
            // The quantity suffix appears only for counts above one, for example num 3 gives " *3"
            // and num 1 gives nothing.
            val num = if (it.num > 1) " *${it.num}" else ""
            binding.tvRaffleTitle.text = "${it.showName}${num}"
            // A non-positive ratio falls back to 1 so the height division below never divides by
            // zero or gives a negative height.
            val ratio = if (it.showUrlRatio > 0f) it.showUrlRatio else 1f
            if (it.isCoupon()) {
                binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Coupon height is 30% of the width left after 128dp of padding; for example,
                    // a 1080px screen at 3x density gives (1080 - 240 - 144) * 0.3 = 208.8, which
                    // becomes 208px.
                    height = ((context.screenWidth - 80.dp - 48.dp) * 0.3).toInt()
                    marginStart = 24.dp
                    marginEnd = 24.dp
                }
                binding.tvActionReceive.invisible()
                binding.tvRaffleTitle.invisible()
            } else {
                binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Other prizes keep their aspect ratio over the width left after 176dp; on the
                    // same screen with ratio 1.5 that is (1080 - 240 - 288) / 1.5 = 368px.
                    height = ((context.screenWidth - 80.dp - 96.dp) / ratio).toInt()
                    marginStart = 48.dp
                    marginEnd = 48.dp
                }
            }
            Glide.with(context)
                .load(it.showUrl)
                .transform(RoundedCorners(12.dp))
                .into(binding.ivRaffleCover)
            Glide.with(context).load(R.drawable.ic_logo).circleCrop().into(binding.ivLogo)
            // Only ITEM and PACKAGE go to order confirmation; every other type just closes the
            // popup, and ITEM or PACKAGE return early without closing if the prize has
            // disappeared.
            binding.tvActionReceive.clickSingle { _ ->
                if (it.type == "ITEM" || it.type == "PACKAGE") {
                    val giftId = clawResult.prizeInfo?.num ?: return@clickSingle
                    val recordId = clawResult.prizeInfo?.associationId ?: ""
                    val gamePrizeRecordId = clawResult.prizeInfo?.gamePrizeRecordId ?: ""
                    toConfirmOrderFromGame(giftId, recordId, gamePrizeRecordId, "CATCH_DOLL")
                }
                dismiss()
            }
            // ITEM and PACKAGE show a claim-deadline notice; the other types build a "go to" hint
            // naming where the prize appears. For INTEGRAL only, the section name is black and
            // underlined.
            when (it.type) {
                "ITEM" -> {
                    SpanUtils.with(binding.tvActionJump).append("若30日内未领取视为放弃").create()
                }

                "PACKAGE" -> {
                    SpanUtils.with(binding.tvActionJump).append("若30日内未领取视为放弃").create()
                }

                else -> {
                    SpanUtils.with(binding.tvActionJump)
                        .append("前往")
                        .let { builder ->
                            when (it.type) {
                                "BACKGROUND" -> {
                                    builder.append("【会话-聊天背景】")
                                    builder.append("查看奖品发放").create()
                                }

                                "INTEGRAL" -> {
                                    builder.append("【我的学分】").setForegroundColor(black)
                                        .setUnderline()
                                    builder.append("查看奖品发放").create()
                                }

                                "AVATAR_PENDANT" -> {
                                    builder.append("【会话名片-我的头像框】")
                                    builder.append("查看奖品发放").create()
                                }

                                "COUPON" -> {
                                    //我的优惠券
                                    builder.append("【我的礼券】")
                                    builder.append("查看奖品发放").create()
                                }
                            }
                            builder
                        }
                }
            }
            // Only INTEGRAL and COUPON navigate, to the score and coupon screens; types not listed
            // show a toast.
            binding.tvActionJump.clickSingle { _ ->
                when (it.type) {
                    "BACKGROUND" -> {

                    }

                    "ITEM" -> {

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
            binding.tvPopCancel.clickSingle { dismiss() }
            // The card is switched to the QR-code footer and full background only while it is
            // captured, then put back in the same click, so the user never sees the share version.
            binding.tvSave.clickSingle {
                binding.llBottomGet.invisible()
                binding.rlBottomQrCode.visible()
                binding.rlAward.setBackgroundResource(R.drawable.bg_claw_award)
                val bitmap = ImageUtils.view2Bitmap(binding.rlAward)
                // save2Album returning non-null counts as success.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                    "保存成功".toast()
                } else {
                    "保存失败".toast()
                }
                binding.llBottomGet.visible()
                binding.rlBottomQrCode.invisible()
                binding.rlAward.setBackgroundResource(R.drawable.bg_claw_award_r16)
            }
            binding.tvShare.clickSingle {
                binding.llBottomGet.invisible()
                binding.rlBottomQrCode.visible()
                binding.rlAward.setBackgroundResource(R.drawable.bg_claw_award)
                val bitmap = ImageUtils.view2Bitmap(binding.rlAward)
                // A timestamp in the name keeps each shared image as a separate file in the app
                // cache directory.
                val path = File(
                    it.context.cacheDir, "${System.currentTimeMillis()}_puzzle_award.png"
                ).absolutePath
                // Sharing happens only if the PNG was written; a failed write shows no message.
                if (ImageUtils.save(bitmap, File(path), Bitmap.CompressFormat.PNG)) {
                    appService.sharePic(File(path))
                }
                binding.llBottomGet.visible()
                binding.rlBottomQrCode.invisible()
                binding.rlAward.setBackgroundResource(R.drawable.bg_claw_award_r16)
            }
        }
    }

    /**
     * The no-prize text is the prize's showName, or empty when there is no prize.
     */
    private fun raffleNo() {
        binding.rlRaffleNo.visible()
        binding.tvNoPrize.text = gamePrize?.showName ?: ""
    }


    companion object {

        /**
         * A null result shows nothing; otherwise the popup is attached to the current top
         * activity.
         */
        fun show(result: ClawResult?) {
            result ?: return
            val activity = topActivity()
            // The result is assigned inside also, before XPopup shows the view, which is what the
            // lateinit read in onCreate needs.
            ClawRewardPop(activity).also { it.clawResult = result }.run {
                XPopup.Builder(activity).asCustom(this).show()
            }
        }
    }
}
