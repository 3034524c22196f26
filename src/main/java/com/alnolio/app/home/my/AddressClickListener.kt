/*
 * Debounces taps: the time of the last accepted click is kept as a tag on the clicked view under
 * key, and an accepted click stores the new time and opens AddressListActivity from the fragment.
 */
package com.alnolio.app.home.my

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.alnolio.app.home.my.serv.AddressListActivity

// Opens the address list; clicks within intervalTime of the last accepted click are ignored
class AddressClickListener(private val key: Int, private val intervalTime: Long, private val targetView: View, private val fragment: UserMineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag: Any? = v.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (tag is Long) {
            // Example: with intervalTime 500 and a stored 1000, a click at 1500 is dropped
            // (difference not above 500), while one at 1501 passes.
            if (currentTime - tag <= intervalTime) {
                return
            }
            v.setTag(key, currentTime)
            targetView as TextView
            fragment.startActivity(Intent(fragment.requireActivity(), AddressListActivity::class.java))
        } else {
            // No Long tag yet means a first click, which is always accepted.
            v.setTag(key, currentTime)
            targetView as TextView
            fragment.startActivity(Intent(fragment.requireActivity(), AddressListActivity::class.java))
        }
    }
}
