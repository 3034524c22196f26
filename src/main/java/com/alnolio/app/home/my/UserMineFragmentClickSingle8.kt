package com.alnolio.app.home.my

import android.content.Intent
import android.view.View
import android.widget.ImageView

/**
 * Opens SettingsActivity with the host activity as context; requireActivity throws if the fragment
 * is not attached. thisClickSingle must be an ImageView.
 */
class UserMineFragmentClickSingle8(
    private val key: Int,
    private val intervalTime: Long,
    private val thisClickSingle: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: ImageView? = null
        var intent: Intent
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = thisClickSingle as ImageView

                //进入设置
                intent = Intent(fragment.requireActivity(), SettingsActivity::class.java)
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = thisClickSingle as ImageView
            //进入设置
            intent = Intent(fragment.requireActivity(), SettingsActivity::class.java)
        }

        fragment.startActivity(intent)
    }
}
