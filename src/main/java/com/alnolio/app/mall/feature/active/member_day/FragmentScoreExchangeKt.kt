/*
 * Sets a click listener that toasts before the start time and otherwise runs the block, skipping
 * repeats within 800 ms.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.view.View
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R

internal inline fun <T : View> T.memberItemClick(startTime: Long, crossinline block: T.() -> Unit) {
    setOnClickListener {
        val time = it.getTag(R.id.key_member_click)
        val current = System.currentTimeMillis()
        if (current < startTime) {
            toast("活动还未开始哦")
            return@setOnClickListener
        }
        // 800ms 内的重复点击忽略
        if (time is Long) {
            // A skipped repeat leaves the stored time unchanged, so the window counts from the
            // last accepted click.
            if (current - time > 800L) {
                it.setTag(R.id.key_member_click, current)
                block(this)
            }
        } else {
            it.setTag(R.id.key_member_click, current)
            block(this)
        }
    }
}
