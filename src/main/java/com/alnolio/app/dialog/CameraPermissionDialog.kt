/*
 * Shows a centred popup that explains why camera permission is needed, using a caller-supplied
 * message, with cancel and confirm buttons. Each button runs its callback first and then dismisses
 * the popup. Both buttons go through a shared debounce helper, so a quick double tap cannot fire a
 * callback twice.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.R

class CameraPermissionDialog(
    context: Context,
    private val message: String,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_camera_permission
    }

    override fun onCreate() {
        super.onCreate()

        val tvPermissionReason = findViewById<TextView>(R.id.tv_permission_reason)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        // 设置权限说明文字
        tvPermissionReason.text = message

        // 取消按钮点击事件
        tvCancel.clickSingle {
            // onCancel defaults to doing nothing, so cancel may only close the popup.
            onCancel()
            dismiss()
        }

        // 确定按钮点击事件
        tvConfirm.clickSingle {
            onConfirm()
            dismiss()
        }
    }

    // Ignores clicks that come within 800 ms of the last accepted one
    private inline fun View.clickSingle(crossinline action: () -> Unit) {
        // The last accepted time is kept in a tag on the view itself, so a view with no tag yet
        // always accepts its first tap. Only accepted taps update that time. For example, taps at
        // 0, 500 and 900 ms run the action at 0 and 900 ms but not at 500 ms.
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastClick = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastClick is Long && currentTimeMillis - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            action()
        }
    }
}
