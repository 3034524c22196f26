/*
 * Starts a punch-info fetch on the fragment's view model and records a sign-in analytics event on
 * click. Two fragment flags are reset first. Clicks within intervalTime milliseconds of the last
 * accepted click on the same view are ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent

class UserMineSignInClick(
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

        val iv = target as ImageView

        // Both flags are written before fetchPunchInfo is called, so they already hold these
        // values when the fetch starts.
        fragment.isDialogShow = false
        fragment.autoShowPunch = true
        fragment.punchViewModel.fetchPunchInfo()
        // The event is pushed on every accepted click, right after the fetch is started.
        pushEvent(EventKey.mine_SignIn_Click)
    }
}
