/*
 * Bottom share sheet for one session. tvCode opens GroupQRCodeActivity with sessionId, teamType
 * and a fixed title string. tvSession calls shareCb and then closes the popup, and tvCancel only
 * closes it.
 */
package com.alnolio.app.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.alnolio.app.R
import com.alnolio.app.databinding.PopGroupShareBinding
import com.alnolio.app.msg.activity.GroupQRCodeActivity

class GroupSharePop(context: Context, val sessionId: String, private val teamType: String, private val shareCb: () -> Unit) :
    BottomPopupView(context) {
    private val binding: PopGroupShareBinding by lazy {
        PopGroupShareBinding.bind(popupImplView)
    }
    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvCode.clickSingle {
            // Unlike the session option, this option starts the activity but leaves the popup open
            // behind it.
            GroupQRCodeActivity.start(binding.tvCode.context, sessionId, teamType, "邀请好友")
        }
        binding.tvSession.clickSingle {
            shareCb()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_group_share
    }
}
