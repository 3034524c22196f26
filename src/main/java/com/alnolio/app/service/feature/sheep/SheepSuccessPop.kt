/*
 * Shows a centered XPopup dialog with a text and three buttons, and each button forwards to a
 * callback supplied by the caller. show() builds the dialog so that taps outside it do not dismiss
 * it. onBackPressed also blocks the back key, so the buttons are the only way to act on the
 * dialog. Each button keeps the time of its last accepted click in its own view tag, so each one
 * has an 800 ms window of its own. Only the next button dismisses the dialog in this code.
 */
package com.alnolio.app.service.feature.sheep

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSheepSuccessBinding

@SuppressLint("ViewConstructor")
class SheepSuccessPop(
    context: Context,
    val content: String,
    val onExit: () -> Unit,
    val onNext: () -> Unit,
    private val onRank: () -> Unit
) : CenterPopupView(context) {
    /**
     * Bound lazily, on first use, to the view inflated from getImplLayoutId.
     */
    private val binding:PopSheepSuccessBinding by lazy {
        PopSheepSuccessBinding.bind(this.popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        // ORing in the flag adds an underline and keeps the paint flags already set.
        binding.tvExit.paintFlags = binding.tvExit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Each click is ignored if it comes within 800 ms of the last accepted one
        binding.tvNext.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            // A missing tag or one that is not a Long counts as no earlier click. For example, if
            // the last click was at 1000, a click at 1800 is dropped and a click at 1801 runs.
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            // The time is saved only for accepted clicks, so dropped clicks do not extend the
            // window.
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            onNext()
            // onNext runs first, while the popup is still showing.
            dismiss()
        }
        binding.tvRank.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            // Unlike next, the rank button leaves the popup open.
            onRank()
        }
        binding.tvExit.setOnClickListener { view ->
            val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
            // The exit button does not dismiss the popup here either.
            onExit()
        }
    }

    /**
     * Returning true tells XPopup the back press is handled, so the popup stays open.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun getImplLayoutId() = R.layout.pop_sheep_success

    companion object {
        fun show(
            context: Context,
            content: String,
            onExit: () -> Unit,
            onNext: () -> Unit,
            onRank: () -> Unit
        ) {
            // Each call creates a new popup instance.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(
                    SheepSuccessPop(context,content,  onExit, onNext,  onRank)
                ).show()
        }
    }
}
