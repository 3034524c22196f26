/*
 * Starts BirthDayActivity after a debounce that keeps the last accepted tap time as a Long tag
 * under key on the tapped view.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.alnolio.app.home.birthday.BirthDayActivity

class UserMineBirthdayClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: ImageView
        // target must be an ImageView in either branch, or the cast throws before navigation.
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as ImageView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as ImageView
        }

        BirthDayActivity.start()
    }
}
