/*
 * Adds a click helper that runs an action only inside a time window and ignores repeat taps.
 */
@file:JvmName("ActivityNormalActiveKt")

package com.alnolio.app.mall.feature.active.novemberelevent

import android.view.View
import com.melrovan.utils.kotlinext.toast

fun <T: View> T.nnItemClick(startTime: Long, endTime: Long, block: T.() -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val lastClickTime = v.getTag(com.alnolio.app.mall.R.id.key_member_click)
            val currentClickTime = System.currentTimeMillis()
            // Window checks come first and never store a timestamp; with startTime 1000 and
            // endTime 5000, a tap at 6000 only shows the ended message.
            if (currentClickTime < startTime) {
                toast("活动还未开始哦")
                return
            } else if (currentClickTime > endTime) {
                toast("活动已结束")
                return
            } else if (lastClickTime is Long && currentClickTime - lastClickTime <= 800) {
                return
            }
            v.setTag(com.alnolio.app.mall.R.id.key_member_click, currentClickTime)
            block(this@nnItemClick)
        }
    })
}
