/*
 * Shows a centered confirm dialog with a title, an optional message and a cancel button and a
 * confirm button. The constructor copies the texts into fields, and onCreate binds them to the
 * layout. Each button dismisses the dialog and then runs its stored lambda. Both lambdas are
 * no-ops until setOnCommonListener replaces them, which should be done before the popup is shown.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R

class CommonDeleteWithTitlePop(
    context: Context,
    confirmStr: String? = "删除",
    cancelStr: String? = "我再想想",
    title: String? = "",
    content: String
) : CenterPopupView(context) {
    private var contentStr: String = ""
    private var confirmStr: String = ""
    private var cancelStr: String = ""
    private var title: String = ""

    init {
        // A null argument turns into the text "null" here, because Kotlin's toString on a nullable
        // value does that.
        this.confirmStr = confirmStr.toString()
        this.cancelStr = cancelStr.toString()
        contentStr = content
        this.title = title.toString()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_confirm_title
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_pop_confirm_title).text = title
        // An empty message hides its view entirely, leaving only the title and the buttons.
        if (contentStr.isEmpty()) {
            findViewById<TextView>(R.id.tv_pop_confirm_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_pop_confirm_content).text = contentStr
        }
        findViewById<Button>(R.id.btn_pop_confirm_cancel).text = cancelStr
        findViewById<Button>(R.id.btn_pop_confirm_confirm).text = confirmStr
        // The lambda is read when the button is clicked, so listeners set after onCreate still
        // take effect.
        findViewById<Button>(R.id.btn_pop_confirm_cancel).setOnClickListener {
            this.dismiss()
            cancelLisenter()
        }
        findViewById<Button>(R.id.btn_pop_confirm_confirm).setOnClickListener {
            this.dismiss()
            confirmLisenter()
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the width at four fifths of the app width, for example 1080 - 216 = 864 px.
        return XPopupUtils.getAppWidth(context) - XPopupUtils.getAppWidth(context) / 5
    }

    // 点击事件
    var confirmLisenter = {}

    var cancelLisenter = {}

    fun setOnCommonListener(confirm: () -> Unit, cancel: () -> Unit) {
        this.confirmLisenter = confirm
        this.cancelLisenter = cancel
    }
    /**
     * This overload leaves the cancel action as it was, a no-op unless it was set earlier.
     */
    fun setOnCommonListener(confirm: () -> Unit) {
        this.confirmLisenter = confirm
    }
}
