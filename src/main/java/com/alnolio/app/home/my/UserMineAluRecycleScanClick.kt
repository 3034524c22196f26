/*
 * Debounces taps by a Long timestamp tag under key on the clicked view, then hands camera
 * permission handling and navigation to the fragment's checkCameraPermissionAndNavigate.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView

class UserMineAluRecycleScanClick(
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
            // No Long tag yet means a first tap, which always proceeds and records its time.
            view.setTag(key, time)
            v = target as TextView
        }

        fragment.checkCameraPermissionAndNavigate()
    }
}
