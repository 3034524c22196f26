/*
 * Shows a full-width dialog anchored to the bottom of the screen with brand details from an
 * inflated layout. The content view is set in init, so the binding is ready as soon as the dialog
 * is built, and the cancel text cancels the dialog.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.melrovan.commonlib.dialog.RxDialog
import com.alnolio.app.R
import com.alnolio.app.databinding.DialogBrandDetailBinding

/**
 * 品牌详情弹框
 */
class BrandDetailDialog(context: Context) : RxDialog(context) {
    /**
     * Public, so callers can fill the brand views; it is inflated with no parent.
     */
    val binding by lazy {
        DialogBrandDetailBinding.bind(
            LayoutInflater.from(this.context).inflate(R.layout.dialog_brand_detail, null)
        )
    }

    init {
        initView()
    }

    private fun initView() {
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            cancel()
        }
        // Width and gravity are changed on the window's existing attributes.
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.BOTTOM
        }
    }

}
