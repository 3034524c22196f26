/*
 * Provides FragmentActivity helpers: lazily resolved activity-scoped ViewModels, a top-activity
 * lookup, and delayed execution on the window's decor view.
 */
package com.melrovan.utils.activities

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melrovan.utils.ActivityUtils

/**
 * 利用内联泛型获取ViewModel
 * */
inline fun <reified VM : ViewModel> FragmentActivity.initViewModel(factory: ViewModelProvider.Factory? = null): Lazy<VM> {
    // The provider is created only on first access of the returned Lazy, so the delegate can be
    // declared as a property before the activity is set up.
    return lazy {
        if (factory == null)
            ViewModelProvider(this).get(VM::class.java)
        else
            ViewModelProvider(this, factory).get(VM::class.java)
    }
}

fun <VM : ViewModel> FragmentActivity.initViewModel(
        clazz: Class<VM>,
        factory: ViewModelProvider.Factory? = null,
        initializer: (VM.(LifecycleOwner) -> Unit)? = null
): Lazy<VM> {
    return lazy {
        (if (factory == null)
            ViewModelProvider(this).get(clazz)
        else
            ViewModelProvider(this, factory).get(clazz))
                    .apply {
                        // Runs once per Lazy, on first access, with the ViewModel as receiver and
                        // the activity as owner; a recreated activity builds a new Lazy, so it
                        // runs again on a retained ViewModel.
                        initializer?.invoke(this@apply, this@initViewModel)
                    }
    }
}

/**
 * Throws NullPointerException when ActivityUtils returns no top activity.
 */
fun Any.topActivity(): Activity = ActivityUtils.getTopActivity()!!

/**
 * 推迟执行
 * */
fun FragmentActivity.postDelay(action: Runnable, delay: Long = 0) {
    // Goes through the view's message queue on the main thread; a zero delay still defers the
    // action to a later loop pass.
    window.decorView.postDelayed(action, delay)
}
