/*
 * Navigates to the member-intro route using the clicked layout's own context and then pushes an
 * analytics event. Clicks within intervalTime milliseconds of the last accepted click on the same
 * view are dropped, with the time stored as a tag under key.
 */
package com.alnolio.app.home.my

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.router

class UserMineMemberIntroClick(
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

        val cl = target as ConstraintLayout

        // Navigation is skipped when the context is null, but the analytics event below is still
        // pushed in that case.
        cl.context?.let {
            // An empty Bundle is attached, so no extras are passed to the destination.
            router.build("/usr/MemberIntro")
                .with(
                    Bundle()
                ).navigation(it)
        }

        pushEvent(EventKey.mine_Myintegral_PageShow)
    }
}
