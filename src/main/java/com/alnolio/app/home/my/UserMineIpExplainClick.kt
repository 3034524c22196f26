/*
 * Shows a centred explanation dialog with a fixed title and body text on click. The dialog is
 * built with the fragment's context and displayed through XPopup. Clicks within intervalTime
 * milliseconds of the last accepted click on the same view are ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.widget.CenterExplainDialog

class UserMineIpExplainClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        v?.setTag(key, nextClickTime)

        val tv = target as TextView

        // A new dialog instance is created on each accepted click. Throttling is the only guard
        // against opening several at once.
        val dialog = CenterExplainDialog(
            fragment.requireContext(),
            "IP属地说明",
            "为维护网络安全，保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。"
        )
        // requireContext throws if the fragment is detached, so the handler assumes the fragment
        // is still attached when the click arrives.
        XPopup.Builder(fragment.requireContext()).asCustom(dialog).show()
    }
}
