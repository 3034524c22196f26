/*
 * Throttles clicks and, when one gets through, stores tomorrowZero() in MMKV under a key built
 * from the user's phone and then hides the ccBottom bar. The last accepted click time is kept as a
 * Long tag on the clicked view under key, and only accepted clicks update it.
 */
package com.alnolio.app.home.homepage

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.tomorrowZero

/**
 * Hides the try-question bar until tomorrow, ignoring clicks repeated within [intervalTime] ms.
 */
class TryQuestionClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime = view.getTag(key) as? Long
        val now = System.currentTimeMillis()
        lastClickTime?.let {
            if (now - it > intervalTime) {
                view.setTag(key, now)
                val vNode = target as ImageView
                // The key includes userApi.phone(), so the stored value is kept separately for
                // each phone number. The value is written before the bar is hidden.
                MMKVHelper.getInstance().encode("tryQuestion_${userApi.phone()}", tomorrowZero())
                fragment.mBinding.ccBottom.isVisible = false
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as ImageView
            MMKVHelper.getInstance().encode("tryQuestion_${userApi.phone()}", tomorrowZero())
            fragment.mBinding.ccBottom.isVisible = false
        }
    }
}
