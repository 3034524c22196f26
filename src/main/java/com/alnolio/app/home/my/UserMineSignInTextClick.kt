/*
 * Debounced sign-in tap: it resets two fragment flags, asks the punch view model to fetch punch
 * info and logs mine_SignIn_Click through pushEvent.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent

class UserMineSignInTextClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
        }

        // Both fragment flags are written before fetchPunchInfo is called, so they hold their new
        // values when that call starts.
        fragment.isDialogShow = false
        fragment.autoShowPunch = true
        fragment.punchViewModel.fetchPunchInfo()
        pushEvent(EventKey.mine_SignIn_Click)
    }
}
