/*
 * On click, cancels every highlight guide and then posts the "highLightDismiss" string event.
 * Repeat clicks within intervalTime milliseconds of the last accepted one on the same view are
 * dropped.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.utils.event.stringPost

class UserMineGuideDismissAllClick(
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

        // All highlights are cancelled before the dismiss event is posted, so listeners of that
        // event run after the guides are gone.
        RoopyHighLight.cancelAllLight()
        stringPost("highLightDismiss")
    }
}
