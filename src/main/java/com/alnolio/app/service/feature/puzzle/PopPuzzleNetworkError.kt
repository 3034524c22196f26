/*
 * A centered popup that reports a network error during the puzzle and offers a retry. show()
 * builds it with dismissOnTouchOutside(false), so it stays open until the retry button is tapped.
 * That tap runs the caller's retryCallback and then dismisses the popup. Taps are debounced
 * through a timestamp tag on the button.
 */
package com.alnolio.app.service.feature.puzzle

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleNetworkErrorBinding

@SuppressLint("ViewConstructor")
class PopPuzzleNetworkError(context: Context, val retryCallback: () -> Unit) : CenterPopupView(context) {

    private val binding by lazy {
        PopPuzzleNetworkErrorBinding.bind(popupImplView)
    }

    companion object {
        fun show(context: Context, retryCallback: () -> Unit) {
            val pop = PopPuzzleNetworkError(context, retryCallback)

            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_network_error
    }

    override fun onCreate() {
        super.onCreate()

        binding.tvRetry.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms of the last accepted one
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            // The timestamp is kept in a view tag rather than a field, so the check depends only
            // on this button.
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)

            // The retry runs before dismiss() is called.
            retryCallback.invoke()
            this.dismiss()
        }
    }
}
