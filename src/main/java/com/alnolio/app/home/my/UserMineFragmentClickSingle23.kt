package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.navActivityDefault

/**
 * Routes to the student-extend page. The first click always runs because no Long tag exists yet,
 * and later ones within intervalTime ms are dropped.
 */
class UserMineFragmentClickSingle23(
    private val key: Int,
    private val intervalTime: Long,
    private val thisClickSingle: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = thisClickSingle as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = thisClickSingle as TextView
        }
        navActivityDefault("/usr/studentExtend")
    }
}
