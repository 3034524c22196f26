/*
 * Shows a centered activity popup whose cover image opens the item's target and whose close button
 * dismisses it. The companion show() attaches it to the top activity with back press and outside
 * taps disabled, so only these two buttons close it. After the popup is shown, the image is first
 * downloaded as a file and decoded only to learn its aspect ratio. The cover view is then sized to
 * that ratio and loaded again from the same URL.
 */
package com.alnolio.app.home.component.active

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.data.entity.MainActiveItem
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.databinding.PopMainActiveBinding
import java.io.File

class MainActivePop(context: Context, activeItem: MainActiveItem) : CenterPopupView(context) {


    /**
     * popupImplView is the view inflated from getImplLayoutId, so this binding is first used in
     * onCreate, after inflation.
     */
    private val binding by lazy { PopMainActiveBinding.bind(this.popupImplView) }
    private val active = activeItem

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("show active",active)
        // Clicks within 800 ms of the last accepted one are ignored
        binding.ivClose.setOnClickListener { view ->
            val tag = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (tag is Long && currentTimeMillis - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            dismiss()
        }
        // Uses the same 800 ms tag guard as the close button, so a double tap opens the target
        // only once.
        binding.ivActiveCover.setOnClickListener { view ->
            val tag = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (tag is Long && currentTimeMillis - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            val ejectTypeEnum = active.ejectTypeEnum
            val ejectParam = active.ejectParam
            val peopleType = active.peopleType
            // Passes the item's eject type, eject param and people type, with an empty string as
            // the last argument.
            appTempService.openActive(ejectTypeEnum, ejectParam, peopleType,"")
            dismiss()
        }
    }

    companion object {
        fun show(activeItem: MainActiveItem){
            val activity = ActivityUtils.getTopActivity()
            // Throws NullPointerException when there is no top activity.
            val topActivity = activity!!
            val alertPopupView = MainActivePop(topActivity, activeItem)
            XPopup.Builder(topActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                alertPopupView
            ).show()

        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        val  loadUrl = active.picUrl
        // Loads as a File so the image can be decoded at a bounded sample size before the view is
        // sized.
        Glide.with(context).asFile().load(loadUrl)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resourceFile: File, transition: Transition<in File>?) {
                    // Example: root width 1080 px and 36 dp at density 3 (108 px) give w = 972; a
                    // 2400 px screen gives h = 1920.
                    val w = binding.root.width - SizeUtils.dp2px(36f)
                    val h = (context.getScreenHeight() * 0.8f).toInt()
                    val bitmap: Bitmap = ImageUtils.decodeSampleBitmapFromInputStream(resourceFile, w, h)
                    val lp = binding.ivActiveCover.layoutParams ?: RelativeLayout.LayoutParams(
                        bitmap.width,
                        bitmap.height
                    )
                    val ratio = (bitmap.width.toFloat())/bitmap.height
                    LogUtils.i("活动尺寸 ${bitmap.width},${bitmap.height},${ratio}")
                    lp.width = w
                    // A 600×900 bitmap gives ratio 0.667, so the height is 972 / 0.667 = 1458.
                    lp.height = (w / ratio).toInt()
                    LogUtils.i("活动尺寸 ${lp.width},${lp.height},${ratio}")
                    // The decoded bitmap is used only for its size; the view shows this second
                    // load of the same URL.
                    Glide.with(context).load(loadUrl).into(binding.ivActiveCover)
                    binding.ivActiveCover.layoutParams = lp
                }
            })
    }

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_main_active
    }


}
