/*
 * Sets up a two-page ViewPager2 with swiping locked, hosting the session list and square
 * fragments, and declares status string constants.
 */
package com.alnolio.app.msg.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.initChatSquar(fragment: Fragment): ViewPager2 {
    // Swiping is turned off, so pages change only when code sets the current item.
    setUserInputEnabled(false)
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> return MySessionFragment()
                1 -> return SquareNewFragment()
            }
            // Positions other than 0 and 1 also get a session page.
            return MySessionFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
    return this
}

const val RECEIVED = "RECEIVED"
const val CLOSED = "CLOSED"
const val UNPAID = "UNPAID"
const val UNRECEIVED = "UNRECEIVED"
const val REFUND = "REFUND"
const val REFUND_SUCCESS = "REFUND_SUCCESS"
const val PAYED = "PAYED"
