/*
 * Opens the cart screen with the fragment's context on click. Clicks are throttled per view: the
 * accepted time is kept in a view tag, and a later click within intervalTime milliseconds of it is
 * ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolio.app.activity.CartActivity

class UserMineCartClick(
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
        // If v is null, no stamp is stored. The next click then finds no Long tag and is not
        // throttled.
        v?.setTag(key, nextClickTime)

        val cl = target as ConstraintLayout

        // requireContext throws if the fragment is not attached when the click is handled.
        CartActivity.open(fragment.requireContext())
    }
}
