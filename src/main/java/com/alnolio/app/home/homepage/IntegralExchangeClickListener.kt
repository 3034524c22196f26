/*
 * Throttles clicks and, when one gets through, builds an explicit Intent for
 * IntegralExchangeActivity from the fragment's activity and starts it through ActivityUtils. The
 * last accepted click time is kept as a Long tag on the clicked view under key, and only accepted
 * clicks update it.
 */
package com.alnolio.app.home.homepage

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melrovan.utils.ActivityUtils
import com.alnolio.app.mall.feature.integralexchange.ui.IntegralExchangeActivity

/**
 * Opens the integral exchange page, ignoring clicks repeated within [intervalTime] ms.
 */
class IntegralExchangeClickListener(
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
                val vNode = target as TextView
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this path needs an attached fragment.
                Intent(
                    fragment.requireActivity(),
                    IntegralExchangeActivity::class.java,
                ).run { ActivityUtils.startActivity(this) }
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as TextView
            Intent(
                fragment.requireActivity(),
                IntegralExchangeActivity::class.java,
            ).run { ActivityUtils.startActivity(this) }
        }
    }
}
