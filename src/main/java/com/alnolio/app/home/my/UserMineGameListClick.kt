/*
 * Posts the "page_game_list" int event on click, with no navigation done here. Clicks on the same
 * view within intervalTime milliseconds of the last accepted click are ignored, using a timestamp
 * tag stored under key.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.melrovan.utils.event.intPost

class UserMineGameListClick(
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

        val iv = target as ImageView

        intPost("page_game_list")
    }
}
