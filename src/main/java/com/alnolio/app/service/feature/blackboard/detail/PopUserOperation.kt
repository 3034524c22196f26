/*
 * Shows a bottom sheet with two user actions and a cancel button. The companion's show assigns the
 * report and putBlackContact callbacks, then builds and displays the popup. Each action button
 * runs its callback and then dismisses the sheet.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.alnolio.app.service.R

/**
 * 用户悬浮操作
 */
class PopUserOperation(context: Context) : BottomPopupView(context) {

    /**
     * Both callbacks default to no-ops, so tapping an action whose callback was never assigned
     * only dismisses the sheet.
     */
    var report: () -> Unit = {}
    var putBlackContact: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.pop_blackboard_user_operation

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_blackcontact).clickSingle {
            putBlackContact.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tv_report).clickSingle {
            report.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tv_cancel).clickSingle {
            dismiss()
        }
    }


    companion object {
        /**
         * 显示用户悬浮操作
         */
        fun show(
            context: Context,
            report: () -> Unit = {},
            putBlackContact: () -> Unit = {},
        ) {
            // The click handlers read these properties only when tapped, so assigning them here
            // takes effect on the first tap.
            XPopup.Builder(context).asCustom(PopUserOperation(context).apply {
                this.report = report
                this.putBlackContact = putBlackContact
            }).show()
        }

    }

}
