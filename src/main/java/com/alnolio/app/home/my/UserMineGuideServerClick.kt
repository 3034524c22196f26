/*
 * On click, cancels a single highlight guide and posts the "MAIN_TAB_SERVER" string event. Repeat
 * clicks on the same view within intervalTime milliseconds of the last accepted click are ignored
 * through a tag stored under key.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.utils.event.stringPost

class UserMineGuideServerClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        v?.setTag(key, nextClickTime)

        val tv = target as TextView

        // Only the highlight passed as 2 is cancelled. Unlike the dismiss-all handler, other
        // guides stay shown.
        RoopyHighLight.cancelLight(2)
        stringPost("MAIN_TAB_SERVER")
    }
}
