/*
 * Opens the photo viewer for the cover from the detail activity's model. Clicks arriving within
 * intervalTime ms of the last accepted click, whose time is kept in the view's tag under key, are
 * ignored.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.widget.showDetailPhoto

class CoverPhotoClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val activity: IntegralDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        clickSingle as ImageView
        showDetailPhoto(activity.model.cover())
    }
}
