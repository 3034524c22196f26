/*
 * Shows a puzzle image in a centered popup on the top activity and returns the popup so the caller
 * can close it later. In onCreate, Glide loads url into the image view. The popup closes on a
 * debounced tap on the image or on a "puzzle_again" event from LiveEventBus, which PopPuzzleEnd
 * posts. Every close goes through the overridden dismiss(), which runs the optional whenDismiss
 * callback after the base dismissal.
 */
package com.alnolio.app.service.feature.puzzle

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzlePhotoBinding

@SuppressLint("ViewConstructor")
class PopPuzzlePhoto(context: Context) : CenterPopupView(context) {

    private var url = ""
    /**
     * Optional, and set only through show(); it is invoked on every dismiss() call.
     */
    private var whenDismiss: (() -> Unit)? = null

    private val binding by lazy {
        PopPuzzlePhotoBinding.bind(popupImplView)
    }

    companion object {
        /**
         * The returned instance lets callers dismiss the photo themselves.
         */
        fun show(url: String, block: (() -> Unit)? = null): PopPuzzlePhoto {
            val context = topActivity()
            val pop = PopPuzzlePhoto(context)
            pop.url = url
            pop.whenDismiss = block

            XPopup.Builder(context)
                .asCustom(pop)
                .show()

            return pop
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_photo
    }

    override fun onCreate() {
        super.onCreate()

        Glide.with(context).load(url).into(binding.ivPhoto)

        // Passing the popup as owner ties the subscription to its lifecycle, so an again-tap in
        // PopPuzzleEnd closes this photo.
        LiveEventBus.get<String>("puzzle_again")
            .observe(this) {
                this.dismiss()
            }

        binding.ivPhoto.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms of the last accepted one
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)

            this.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()

        // This runs after super.dismiss() for every close path, whether event, image tap or
        // caller, and it runs again on each repeated dismiss() call.
        whenDismiss?.invoke()
    }
}
