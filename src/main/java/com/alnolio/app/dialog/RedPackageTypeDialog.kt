/*
 * Bottom popup for choosing a red packet type. Each type button passes its constant to the
 * callback and then dismisses. Cancel dismisses without calling back.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R

/**
 * 红包类型选择
 */
class RedPackageTypeDialog(con: Context): BottomPopupView(con) {
    /**
     * Null when the one-argument constructor is used; choosing a type then only dismisses.
     */
    private var callback: ((Int) -> Unit)? = null

    constructor(context: Context, callback: (Int) -> Unit): this(context){
        this.callback = callback
    }

    /**
     * These are the values handed to the callback: 0 for the lucky type, 1 for the normal type.
     */
    companion object {
        const val PACKAGE_LUCKY = 0
        const val PACKAGR_NORMAL = 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_package_type_choose
    }

    override fun onCreate() {
        val tvTypeNormal = findViewById<TextView>(R.id.tv_type_normal)
        val tvTypeLucky = findViewById<TextView>(R.id.tv_type_lucky)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvTypeNormal.setOnClickListener {
            callback?.invoke(PACKAGR_NORMAL)
            dismiss()
        }
        tvTypeLucky.setOnClickListener {
            callback?.invoke(PACKAGE_LUCKY)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
