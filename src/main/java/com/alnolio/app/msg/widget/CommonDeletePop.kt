/*
 * Centered confirm/cancel dialog with custom button texts and content. The constructor stores the
 * texts. onCreate writes them into views reached through a view binding, then wires each button to
 * dismiss and invoke its listener. The listeners default to no-ops. They can be set through the
 * properties or setOnCommonListener, and are read at click time, so setting them any time before a
 * click works. The width is capped at four fifths of the app width.
 */
package com.alnolio.app.msg.widget

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.PopCommonConfirmBinding

/**
 * 描述：这是一个确认取消的提示弹窗,牵扯到公共view和逻辑
 */
class CommonDeletePop(
    context: Context,
    confirmStr: String? = "删除",
    cancelStr: String? = "我再想想",
    content: String
) : CenterPopupView(context) {
    private var contentStr = ""
    /**
     * Lazy, so the binding is first created in onCreate when popupImplView is read.
     */
    private val binding by lazy { PopCommonConfirmBinding.bind(popupImplView) }

    private var confirmStr: String = ""
    private var cancelStr: String = ""
    private val tv_pop_confirm_content
        get() = binding.tvPopConfirmContent

    private val gl_pop_confirm_center_horizontal
        get() = binding.glPopConfirmCenterHorizontal

    private val btn_pop_confirm_cancel
        get() = binding.btnPopConfirmCancel

    private val gl_pop_confirm_center_vertical
        get() = binding.glPopConfirmCenterVertical

    private val btn_pop_confirm_confirm
        get() = binding.btnPopConfirmConfirm

    init {
        // toString on a null String? yields "null", so passing null shows that literal text on the
        // button.
        this.confirmStr = confirmStr.toString()
        this.cancelStr = cancelStr.toString()
        this.contentStr = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_confirm
    }

    override fun onCreate() {
        super.onCreate()
        tv_pop_confirm_content.text = contentStr
        btn_pop_confirm_cancel.text = cancelStr
        btn_pop_confirm_confirm.text = confirmStr

        //点击取消
        btn_pop_confirm_cancel.setOnClickListener {
            // Dismiss comes first, so the listener runs while the dialog is closing.
            dismiss()
            cancelLisenter.invoke()
        }
        //点击确认
        btn_pop_confirm_confirm.setOnClickListener {
            dismiss()
            confirmLisenter.invoke()
        }
    }

    /**
     * Public vars read on each click, so reassigning after show still takes effect.
     */
    var confirmLisenter: () -> Unit = {}
    var cancelLisenter: () -> Unit = {}

    override fun getMaxWidth(): Int {
        // For an app width of 1080 px, 1080 - 1080 / 5 = 1080 - 216 = 864 px.
        return XPopupUtils.getAppWidth(getContext()) - XPopupUtils.getAppWidth(getContext()) / 5
    }

    /**
     * 普通的弹出提示框
     *
     * @param confirm 确认按钮回调
     * @param cancel 取消按钮回调
     */
    fun setOnCommonListener(confirm: () -> Unit, cancel: () -> Unit) {
        confirmLisenter = confirm
        cancelLisenter = cancel
    }

    /**
     *  只设置确认按钮的响应
     *
     * @param confirm 点击按钮响应,不带数据
     */
    fun setOnCommonListener(confirm: () -> Unit) {
        // The cancel listener keeps its current value, the no-op by default.
        confirmLisenter = confirm
    }
}
