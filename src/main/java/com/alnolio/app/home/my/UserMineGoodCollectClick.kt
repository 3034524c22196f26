/*
 * Opens GoodCollectActivity from the fragment after a debounce on a Long tag under key on the
 * clicked view. The Intent is built in both accepted branches, and the dropped case returns early,
 * so it is always assigned when startActivity runs.
 */
package com.alnolio.app.home.my

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alnolio.app.home.my.commodity.GoodCollectActivity

class UserMineGoodCollectClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        var intent: Intent
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as TextView

                //进入我的收藏
                intent = Intent(fragment.requireContext(), GoodCollectActivity::class.java)
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
            //进入我的收藏
            intent = Intent(fragment.requireContext(), GoodCollectActivity::class.java)
        }
        // requireContext in either branch throws if the fragment is detached, before this call is
        // reached.
        fragment.startActivity(intent)
    }
}
