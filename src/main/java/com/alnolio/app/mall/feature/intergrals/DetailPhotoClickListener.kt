/*
 * On an accepted click of the image, opens showDetailPhoto with the cover of the popup's model.
 * The model is read when the click happens. A click within intervalTime milliseconds of the last
 * accepted one is ignored, and that time is held in the view's tag under key.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.widget.showDetailPhoto

internal class DetailPhotoClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val popup: PopIntegralDetail
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as ImageView
                showDetailPhoto(popup.model.cover())
            }
        } else {
            v.setTag(key, nowTime)
            clickSingle as ImageView
            showDetailPhoto(popup.model.cover())
        }
    }
}
