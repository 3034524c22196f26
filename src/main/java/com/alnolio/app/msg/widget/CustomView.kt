/*
 * Holds order status keys, a cached screen density, and a helper that sets up a ViewPager2 with
 * two fixed pages: MySessionFragment at position 0 and SquareNewFragment at position 1.
 */
package com.alnolio.app.msg.widget

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alnolio.app.msg.fragment.MySessionFragment
import com.alnolio.app.msg.fragment.SquareNewFragment

internal const val UNPAID = "UNPAID" // 待支付
internal const val PAYED = "PAYED" // 已支付
internal const val REFUND = "REFUND" // 申请退款
internal const val REFUND_SUCCESS = "REFUND_SUCCESS" // 退款成功
internal const val CLOSED = "CLOSED" // 订单关闭
internal const val UNRECEIVED = "UNRECEIVED" // 待收货
internal const val RECEIVED = "RECEIVED" // 已收货

/**
 * The density is truncated to an Int once, so 2.75 gives 2 and 0.75 gives 0. The value is also 0
 * if no display metrics are found.
 */
private val dpi: Int by lazy {
    Resources.getSystem()?.displayMetrics?.run { density.toInt() } ?: 0
}

/**
 * Returns the same cached value whatever the receiver is. The qualified name reaches the private
 * top-level dpi, which this property shadows.
 */
val <T> T.dpi: Int get() = com.alnolio.app.msg.widget.dpi

fun ViewPager2.initChatSquar(fragment: Fragment): ViewPager2 {
    // Swiping is turned off, so pages change only from code.
    isUserInputEnabled = false
    adapter =
        object : FragmentStateAdapter(fragment) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                // Any position other than 1 yields MySessionFragment.
                return when (position) {
                    0 -> MySessionFragment()
                    1 -> SquareNewFragment()
                    else -> MySessionFragment()
                }
            }
        }
    // Returns the pager so calls can be chained.
    return this
}
