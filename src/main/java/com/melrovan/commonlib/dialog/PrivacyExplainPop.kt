/*
 * A full popup that shows a title and body text given at construction, filled into the layout's
 * two TextViews when the popup is created. The show helper opens it on the top activity with the
 * camera privacy title and content strings. It destroys the view on dismiss, so each call builds a
 * fresh one.
 */
package com.melrovan.commonlib.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.activities.topActivity

class PrivacyExplainPop(
    context: Context,
    val title: String,
    val content: String
) : BasePopupView(context) {

    override fun getInnerLayoutId(): Int {
        return R.layout.pop_privacy_explain
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content
    }

    companion object {
        fun show() {
            val activity = topActivity()
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(PrivacyExplainPop(
                    activity,
                    activity.resources.getString(R.string.com_privacy_camera_explain_title),
                    activity.resources.getString(R.string.com_privacy_camera_explain_content)
                )).show()
        }
    }
}
