/*
 * Throttles clicks and, when one gets through, opens the try-use list through toTryUseListActivity
 * with the argument tryUse. The last accepted click time is kept as a tag on the clicked view.
 */
package com.alnolio.app.home.homepage

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrovan.commonlib.router.app.routes.toTryUseListActivity

/**
 * Opens the try-use list, ignoring clicks repeated within [intervalTime] ms.
 */
class TryUseClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime = view.getTag(key) as? Long
        val now = System.currentTimeMillis()
        lastClickTime?.let {
            if (now - it > intervalTime) {
                view.setTag(key, now)
                // target must be a ConstraintLayout; otherwise this cast throws ClassCastException
                // before navigation happens.
                val vNode = target as ConstraintLayout
                toTryUseListActivity("tryUse")
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as ConstraintLayout
            toTryUseListActivity("tryUse")
        }
    }
}
