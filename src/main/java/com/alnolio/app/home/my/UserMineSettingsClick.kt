package com.alnolio.app.home.my

import android.content.Intent
import android.view.View
import android.widget.ImageView

/**
 * Opens SettingsActivity with the host activity as context; requireActivity throws if the fragment
 * is not attached. target must be an ImageView.
 */
class UserMineSettingsClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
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
                v = target as ImageView

                //进入设置
                intent = Intent(fragment.requireActivity(), SettingsActivity::class.java)
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as ImageView
            //进入设置
            intent = Intent(fragment.requireActivity(), SettingsActivity::class.java)
        }

        fragment.startActivity(intent)
    }
}
