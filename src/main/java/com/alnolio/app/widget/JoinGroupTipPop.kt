/*
 * Shows a centered tip popup that, on confirm, opens a group-join questionnaire web page with the
 * current user's details appended to a stored url. show() takes the top activity, builds the popup
 * and sets url before handing it to XPopup, so the confirm handler reads the given value. Both
 * buttons use an 800 ms single-click guard kept in a view tag, and confirm navigates before
 * dismissing.
 */
package com.alnolio.app.widget

import android.content.Context
import android.net.Uri
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.R
import com.alnolio.app.databinding.PopJoinGroupTipBinding
import com.melrovan.commonlib.R as CommonR

class JoinGroupTipPop(context: Context) : CenterPopupView(context) {

    /**
     * Set only by show() before the popup is shown, and read only when confirm is tapped.
     */
    private var url = ""

    companion object {
        fun show(url: String) {
            val activity = topActivity()
            val popup = JoinGroupTipPop(activity)
            popup.url = url
            XPopup.Builder(activity).asCustom(popup).show()
        }
    }

    private val binding by lazy {
        PopJoinGroupTipBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setSingleClickListener {
            dismiss()
        }

        binding.tvConfirm.setSingleClickListener {
            // The parameters are joined with "&", so url must already carry a query string. Phone
            // and id are inserted without encoding; the name is percent-encoded.
            binding.tvConfirm.context.navWeb(
                url +
                        "&phone=${userApi.phone()}" +
                        "&personName=${Uri.encode(userApi.usrName())}" +
                        "&personId=${userApi.usrId()}", "入群问卷申请")
            dismiss()
        }
    }

    // Ignores a click that comes within 800 ms of the last accepted one
    private fun View.setSingleClickListener(action: () -> Unit) {
        setOnClickListener { view ->
            val lastClick = view.getTag(CommonR.id.key_single_click)
            val now = System.currentTimeMillis()
            // A dropped click leaves the stored time unchanged, so taps 500 ms apart run on every
            // second tap (0 runs, 500 dropped, 1000 runs).
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(CommonR.id.key_single_click, now)
            action()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_join_group_tip
}
