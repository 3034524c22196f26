/*
 * Switches MainActivity's visible fragment in R.id.main_content within one immediate transaction,
 * hiding the current tab's fragment and capping it at STARTED while the destination is shown or
 * added and resumed.
 */
package com.alnolio.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alnolio.app.R

fun MainActivity.changeFragment(dst: Fragment, block: () -> Unit = {}) {
    supportFragmentManager.beginTransaction().apply {
        var equal = false
        if (lastSelectItem > -1) {
            tabList[lastSelectItem].fragment?.let {
                equal = it == dst
                if (it.isResumed && !equal) {
                    hide(it)
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }
        }
        if (!equal) {
            if (dst.isAdded) {
                show(dst)
            } else {
                add(R.id.main_content, dst, dst.javaClass.canonicalName)
            }
            setMaxLifecycle(dst, Lifecycle.State.RESUMED)
        }
        // block runs before the commit, so callers can add their own operations to this same
        // transaction.
        block()
        commitNowAllowingStateLoss()
    }
}
