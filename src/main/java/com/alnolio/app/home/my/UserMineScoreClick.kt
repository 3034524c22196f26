/*
 * Opens the score screen with the fragment's context on click. Each view keeps its last accepted
 * click time in a tag under key, and later clicks within intervalTime milliseconds of it are
 * ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolio.app.activity.ScoreActivity

class UserMineScoreClick(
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

        val cl = target as ConstraintLayout

        // requireContext throws if the fragment is not attached at click time.
        ScoreActivity.open(fragment.requireContext())
    }
}
