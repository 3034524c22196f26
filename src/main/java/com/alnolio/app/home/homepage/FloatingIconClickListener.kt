/*
 * Throttles clicks on the floating icon and, when one gets through, opens the activity described
 * by the first entry of the view model's current floatingIcon list through appTempService. The
 * last accepted click time is stored as a tag on the clicked view under key.
 */
package com.alnolio.app.home.homepage

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.router.app.appTempService

/**
 * Opens the first floating icon's activity, ignoring clicks repeated within [intervalTime] ms.
 */
class FloatingIconClickListener(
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
                // The time is stored before the list is read, so a click made while no icon exists
                // still starts a new throttle window.
                view.setTag(key, now)
                val vNode = target as ImageView
                // When the list is empty, return@let gives Unit rather than null, so the elvis run
                // branch does not also execute and nothing opens.
                val active = fragment.mViewModel.homeData.value.floatingIcon.firstOrNull() ?: return@let
                appTempService.openActive(
                    active.ejectTypeEnum,
                    active.ejectParam,
                    active.peopleType,
                    "",
                )
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as ImageView
            val active = fragment.mViewModel.homeData.value.floatingIcon.firstOrNull() ?: return@run
            appTempService.openActive(
                active.ejectTypeEnum,
                active.ejectParam,
                active.peopleType,
                "",
            )
        }
    }
}
