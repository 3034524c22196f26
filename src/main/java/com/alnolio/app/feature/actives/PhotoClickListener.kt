/*
 * Opens the detail photo viewer on a debounced click, taking the image address from the target
 * ImageView's plain tag.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.ImageView

import com.melrovan.commonlib.widget.showDetailPhoto

class PhotoClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as ImageView
            // The plain tag is separate from the keyed debounce tag. If it is not a String,
            // nothing is shown.
            val url = button.tag as? String ?: return
            showDetailPhoto(url)
        } else {
            v.setTag(key, nowTime)
            val button = target as ImageView
            val url = button.tag as? String ?: return
            showDetailPhoto(url)
        }
    }
}
