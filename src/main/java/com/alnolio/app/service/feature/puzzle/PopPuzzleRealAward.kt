/*
 * Shows a full-screen popup for a prize won in a game: it renders a QR code of the user's invite
 * link, shows the result and prize, and offers receive, save, share and cancel actions. show()
 * must assign gamePrize before the popup is displayed, because onCreate reads it at once. In
 * onCreate, an invalid prize switches the layout to an upgrade prompt and stops setup early, so no
 * click handlers or order observer are installed. Save and share both reshape rlAward to include
 * the QR code, capture it as a bitmap, then restore the on-screen layout.
 */
package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jeremyliao.liveeventbus.LiveEventBus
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
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.data.model.GameRelatedPrize
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleRealAwardBinding
import java.io.File

class PopPuzzleRealAward(context: Context) : FullScreenPopupView(context) {

    /**
     * Bound lazily because popupImplView only exists after the layout from getImplLayoutId is
     * inflated; first access happens in onCreate.
     */
    private val binding by lazy { PopPuzzleRealAwardBinding.bind(popupImplView) }

    /**
     * Must be set before onCreate runs, otherwise reading it throws; show() assigns it right after
     * construction.
     */
    lateinit var gamePrize: GameRelatedPrize

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_real_award
    }

    override fun onCreate() {
        super.onCreate()


        binding.ivQrCode.run {

            val content = userApi.inviteLink()
            // If generateQRCode throws IllegalArgumentException, the link and message go to APM
            // and the QR image stays empty while the rest of setup continues.
            try {
                val logoBitmap = BitmapFactory.decodeResource(this@PopPuzzleRealAward.context.resources, R.drawable.ic_logo)
                setImageBitmap(content.generateQRCode(4f, logoBitmap))
            } catch (exception: IllegalArgumentException) {
                APM.reportException("拼一拼邀请码异常:$content,${exception.message}",
                    "apmUnknownException"
                )
            }
        }

        // Only the exact gameType "puzzle" gets the first text; any other value, including null,
        // gets the second.
        binding.tvResult.text = if (gamePrize.gameType == "puzzle") "拼图挑战成功" else "掉落奖品"

        // When the prize is invalid, returning here skips sizing, image loading, initClick and the
        // order observer, so the upgrade click set in checkPrizeEffective stays the receive
        // button's only handler.
        if (!checkPrizeEffective()) return

        binding.tvRaffleTitle.text = "获得 ${gamePrize.showName}*${gamePrize.num}"

        // A null, zero, negative or NaN ratio falls back to 1, since !(ratio > 0) is true for all
        // of them; this keeps the division below finite.
        var ratio = gamePrize.showUrlRatio ?: 0f
        if (!(ratio > 0)) {
            ratio = 1f
        }
        if (gamePrize.isItem()) {
            binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height is the remaining width divided by the ratio, e.g. screen 1080 with getDp
                // values 240 and 288 leaves 552, and ratio 2 gives 276.
                height = ((context.getScreenWidth() - getDp(80) - getDp(96)) / ratio).toInt()
                marginStart = getDp(48)
                marginEnd = getDp(48)
            }
        } else if (gamePrize.isCoupon()) {
            //优惠券尺寸的特殊控制
            binding.ivRaffleCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Coupon height ignores the ratio: (1080 - 240 - 144) * 0.3 = 208.8, truncated to
                // 208.
                height = ((context.getScreenWidth() - getDp(80) - getDp(48)) * 0.3).toInt()
                marginStart = getDp(24)
                marginEnd = getDp(24)
            }

            binding.llBottomGet.invisible()
            binding.tvRaffleTitle.invisible()

        }

        Glide.with(context).load(gamePrize.showUrl)
            .transform(RoundedCorners(getDp(12)))
            .into(binding.ivRaffleCover)
        Glide.with(context).load(R.drawable.ic_logo).circleCrop().into(binding.ivLogo)

        initClick()
        // Any event on this key disables the receive button without checking which prize it was
        // for; the observer follows the popup's lifecycle.
        LiveEventBus.get<Any>("createOrderSuccess").observe(this) {
            binding.tvActionReceive.run {
                setBackgroundResource(R.drawable.bg_purple_invalide_r25)
                isEnabled = false
            }
        }
    }

    //检查奖品是否有效,无效时改为展示升级提示
    private fun checkPrizeEffective(): Boolean {
        // An effective prize returns with no layout changes; otherwise the cover becomes a
        // placeholder and the receive button becomes an upgrade action.
        if (gamePrize.isEffective()) return true

        binding.ivRaffleCover.run {
            adjustViewBounds = true
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                marginStart = getDp(24)
                marginEnd = getDp(24)
            }
            setImageResource(R.mipmap.pic_unknown_game_prize)
        }

        binding.tvActionJump.invisible()


        binding.tvActionReceive.run {
            text = "去升级"
            clickSingle {
                appTempService.queryUpdateFromUser(it.context)
            }
        }

        binding.tvRaffleTitle.invisible()
        binding.llBottom.invisible()
        binding.tvPopCancel.invisible()
        binding.vLine.invisible()

        return false
    }

    private fun initClick() {
        // Null association or gift ids are sent as empty strings.
        binding.tvActionReceive.clickSingle {
            //跳转确认订单
            toConfirmOrderFromGame(
                gamePrize.num,
                gamePrize.associationId.orEmpty(),
                gamePrize.giftId.orEmpty(),
                "PUZZLE"
            )
        }

        binding.tvPopCancel.clickSingle {
            dismiss()
        }

        binding.tvSave.clickSingle {
            // The bottom bar is hidden and the QR area and background swapped only for the
            // capture, then restored once the save attempt finishes.
            binding.llBottomGet.invisible()

            binding.rlBottomQrCode.visible()

            binding.rlAward.setBackgroundResource(R.drawable.bg_puzzle_award)

            val saved = ImageUtils.save2Album(
                ImageUtils.view2Bitmap(binding.rlAward), Bitmap.CompressFormat.PNG
            )

            // save2Album returning null is treated as failure.
            toast(if (saved != null) "保存成功" else "保存失败")
            // The get bar comes back only for items, matching the coupon branch in onCreate, which
            // keeps it hidden.
            if (gamePrize.isItem()) {
                binding.llBottomGet.visible()
            }
            binding.rlBottomQrCode.invisible()
            binding.rlAward.setBackgroundResource(R.drawable.bg_puzzle_award_r16)
        }


        binding.tvShare.clickSingle {

            binding.llBottomGet.invisible()
            binding.rlBottomQrCode.visible()

            binding.rlAward.setBackgroundResource(R.drawable.bg_puzzle_award)

            val bitmap = ImageUtils.view2Bitmap(binding.rlAward)

            val filePath =
                File(it.context.cacheDir, "${System.currentTimeMillis()}_puzzle_award.png").absolutePath
            val file = File(filePath)
            if (ImageUtils.save(
                    bitmap, file, Bitmap.CompressFormat.PNG
                )
            ) {
                //graphic share
                appService.sharePic(file)
            }


            // Same restore sequence as after saving.
            if (gamePrize.isItem()) {
                binding.llBottomGet.visible()
            }
            binding.rlBottomQrCode.invisible()
            binding.rlAward.setBackgroundResource(R.drawable.bg_puzzle_award_r16)
        }
    }

    companion object {

        fun show(gameRelatedPrize: GameRelatedPrize?) {
            // A null prize shows nothing.
            gameRelatedPrize ?: return
            // The top activity supplies the context for both the popup and its builder, which adds
            // a blurred background.
            val context = topActivity()
            val pop = PopPuzzleRealAward(context).apply {
                gamePrize = gameRelatedPrize
            }
            XPopup.Builder(context).hasBlurBg(true).asCustom(pop).show()
        }

    }
}
