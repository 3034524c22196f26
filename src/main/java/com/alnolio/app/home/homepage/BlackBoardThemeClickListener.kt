/*
 * Throttles clicks and, when one gets through, starts ThemeActivity with the id of the given
 * BlackBoardThemeResp. The time of the last accepted click is stored as a Long tag on the clicked
 * view under key, so the throttle window belongs to that view and key pair.
 */
package com.alnolio.app.home.homepage

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolio.app.msg.fragment.BlackBoardThemeResp
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity

/**
 * Opens the blackboard theme page, ignoring clicks repeated within [intervalTime] ms.
 */
class BlackBoardThemeClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: HomeFragment,
    private val resp: BlackBoardThemeResp,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing tag, or one that is not a Long, gives null, so the first click always takes
        // the run branch and opens the page.
        val lastClickTime = view.getTag(key) as? Long
        val now = System.currentTimeMillis()
        lastClickTime?.let {
            if (now - it > intervalTime) {
                view.setTag(key, now)
                val vNode = target as ConstraintLayout
                // A null id is passed on as an empty string, and requireContext throws
                // IllegalStateException if the fragment is not attached.
                ThemeActivity.start(fragment.requireContext(), resp.id.orEmpty())
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as ConstraintLayout
            ThemeActivity.start(fragment.requireContext(), resp.id.orEmpty())
        }
    }
}
