/*
 * Shows a bottom sheet that lists blackboard rewards and sends a tapped reward to its destination
 * screen. The companion show creates the popup, stores the BlackBoardInfo on it and hands it to
 * XPopup. onCreate then binds info.rewardDescVOS into a linear list, where each row shows one
 * shared circle bitmap and the reward content. Tapping a row calls toRewardDetail, which either
 * navigates straight to a screen or, for an item prize, asks the server about the prize record and
 * acts on the returned state. Row taps and close taps are throttled through a timestamp kept in
 * each view's tag.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.getScreenHeight
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopBlackboardRewardBinding
import com.alnolio.app.service.databinding.RvItemBlackBoardRewardBinding
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.entity.BlackboardAwardEntity
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi

class PopBlackboardReward(context: Context) : BottomPopupView(context) {

    /**
     * Must be assigned before the popup is created, as show does; onCreate reads it and would
     * throw if it were still unset.
     */
    private lateinit var info: BlackBoardInfo
    /**
     * Built on the first row bind and then reused by every row, so the circles are drawn once per
     * popup; the 12 dp outer radius gives a bitmap 24 dp square.
     */
    private val circleBitmap by lazy {
        createOverlappingCirclesBitmap(
            context,
            R.color.purple_main,
            12f.getDp().toFloat(),
            6.getDp().toFloat()
        )
    }
    /**
     * Binds to popupImplView, the inflated pop_blackboard_reward layout, so it can only be used
     * once that layout exists, from onCreate on.
     */
    private val binding by lazy {
        PopBlackboardRewardBinding.bind(popupImplView)
    }

    companion object {
        /**
         * Sets info before calling show so that onCreate finds it ready.
         */
        fun show(context: Context, info: BlackBoardInfo) {
            val popup = PopBlackboardReward(context)
            popup.info = info
            XPopup.Builder(context)
                .asCustom(popup)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_blackboard_reward
    }

    /**
     * Fixes the sheet at 60% of the screen height, truncated by toInt; for example, a 2000 px
     * screen gives 1200 px.
     */
    override fun getPopupHeight(): Int {
        return (context.getScreenHeight() * 0.6f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding.rvItemlist.marginDecoration(6.getDp(), 0, 0, 6.getDp())
        // Row handlers are registered first and the models are assigned last, to the returned
        // adapter, so every row is bound with these handlers.
        binding.rvItemlist.linear().setup {
            addType<BlackboardAwardEntity>(R.layout.rv_item_black_board_reward)
            onCreate {
                // ignore repeated clicks within 800 ms
                itemView.setOnClickListener { view ->
                    val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    // A tap 800 ms or less after the last accepted one returns early. The stamp is
                    // only updated on accepted taps, so a run of rapid taps is measured from the
                    // first one. The tag stays on the view when its row is reused.
                    if (lastClickTime is Long && now - lastClickTime <= 800L) return@setOnClickListener
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    // Reads the model bound to the row at tap time rather than at creation,
                    // because onCreate runs once per view holder while onBind runs per position.
                    val item = getModel<BlackboardAwardEntity>()
                    toRewardDetail(item)
                }
            }
            onBind {
                getBinding<RvItemBlackBoardRewardBinding>().apply {
                    val item = getModel<BlackboardAwardEntity>()
                    ivTag.setImageBitmap(circleBitmap)
                    tvReward.text = item.content
                }
            }
        }.models = info.rewardDescVOS
        // ignore repeated clicks within 800 ms
        binding.ivClose.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClickTime is Long && now - lastClickTime <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            dismiss()
        }
    }

    /**
     * Takes the first matching flag in the order integral, coupon, item, so a reward with several
     * flags set follows the earliest branch; a reward with none of them set does nothing.
     */
    private fun toRewardDetail(item: BlackboardAwardEntity) {
        when {
            item.isIntegral -> {
                navActivityDefault("/app/myScoreActivity")
            }
            item.isCoupon -> {
                navActivityDefault("/app/couponActivity")
            }
            item.isItem -> {
                // Sends the prize record id to applyPrize on the web host; only onSuccess is
                // handled, and what happens depends on the returned state.
                lifecycleScope.launchRequest({
                    RemoteApi.getApi(IBlackboardApi::class.java, getApiHostWeb()).applyPrize(
                        mapOf("gamePrizeRecordId" to item.gamePrizeRecordId)
                    )
                }) {
                    onSuccess {
                        // A null body ends the handler without any feedback.
                        if (it == null) return@onSuccess
                        when {
                            it.isReceivedReward() -> {
                                // A prize that was already received opens its order detail, but
                                // only when the response carries a batch order number.
                                val batchOrderNum = it.batchOrderNum ?: return@onSuccess
                                appTempService.openOrdersDetail(context, batchOrderNum)
                            }
                            it.isWaitingForReceiving() -> {
                                // A prize that is waiting to be received opens order confirmation
                                // with the reward's relation id, prize record id and game type.
                                toConfirmOrderFromGame(
                                    1,
                                    item.relationId,
                                    item.gamePrizeRecordId,
                                    item.gameType
                                );
                            }
                            // This is checked only after the two states above, so a valid prize in
                            // neither state falls through with no feedback.
                            !it.isValid() -> { //过期
                                toast("奖品已过期")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建一个由外层半透明和内层实心小圆组成的 Bitmap。
     * @param context 用于获取颜色的 Context。
     * @param colorResId 基础颜色的资源 ID。
     * @param largeCircleRadiusPx 外层半透明大圆的半径 (像素)。
     * @param smallCircleRadiusPx 内层实心小圆的半径 (像素)。
     * @return 包含两个重叠圆的 Bitmap。
     */
    fun createOverlappingCirclesBitmap(
        context: Context,
        @ColorRes colorResId: Int,
        largeCircleRadiusPx: Float,
        smallCircleRadiusPx: Float
    ): Bitmap {
        val baseColor = ContextCompat.getColor(context, colorResId)
        // Truncates to whole pixels; for example, a 10.5 px radius gives a 21 px square bitmap. A
        // radius under 0.5 px gives size 0, which createBitmap rejects.
        val largeDiameter = (largeCircleRadiusPx * 2).toInt()

        // 创建 Bitmap (大小由最大的圆决定)
        val widthAndHeight = largeDiameter
        // ARGB_8888 keeps the alpha channel, so the area outside the circles stays transparent.
        val bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888)

        // 创建 Canvas
        val canvas = Canvas(bitmap)
        // Anti-aliasing smooths the circle edges. The same paint draws both circles, and only its
        // alpha changes between the two draws.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = baseColor // 设置画笔基础颜色

        // --- 1. 绘制外层半透明大圆 ---
        val largeCircleCenterX = largeCircleRadiusPx
        val largeCircleCenterY = largeCircleRadiusPx
        // Setting alpha after color replaces the colour's own alpha, so the outer circle is drawn
        // at 32 of 255, about 12.5% opacity.
        paint.alpha = 32 // 设置半透明效果
        canvas.drawCircle(
            largeCircleCenterX,
            largeCircleCenterY,
            largeCircleRadiusPx,
            paint
        )

        // --- 2. 绘制内层实心小圆 ---
        val smallCircleCenterX = largeCircleRadiusPx
        // Both circles share the bitmap centre (radius, radius), so the dot sits in the middle of
        // the halo; for example, radii of 36 px and 18 px give a 72 px bitmap centred at (36, 36).
        val smallCircleCenterY = largeCircleRadiusPx
        paint.alpha = 255 // 设置完全不透明
        canvas.drawCircle(
            smallCircleCenterX,
            smallCircleCenterY,
            smallCircleRadiusPx,
            paint
        )
        return bitmap
    }
}
