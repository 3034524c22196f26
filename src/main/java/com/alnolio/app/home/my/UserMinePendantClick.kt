/*
 * Opens SettingPendentActivity for the fragment's currentPendant once a tap passes the debounce
 * kept as a Long tag under key on the clicked view; target must be an ImageView.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.alnolio.app.msg.activity.SettingPendentActivity

class UserMinePendantClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: ImageView
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as ImageView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as ImageView
        }
        // currentPendant is read at tap time, so the page receives whatever the fragment holds
        // then; the other arguments are fixed.
        SettingPendentActivity.open(
            fragment.requireContext(),
            "",
            fragment.currentPendant,
            "pendant_from_imextension",
            false
        );
    }
}
