/*
 * Opens AluRecycleActivity with the source "home" once a tap passes a time debounce kept as a Long
 * tag under key on the clicked view.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity

class UserMineAluRecycleClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        if (tag is Long) {
            // The comparison is strict: with intervalTime 500 and a stored 1000, a tap at 1500 is
            // dropped and one at 1501 proceeds.
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
        }

        //回收中心
        val context = fragment.requireContext()
        AluRecycleActivity.Companion.navAluRecycle(context, "home")
    }
}
