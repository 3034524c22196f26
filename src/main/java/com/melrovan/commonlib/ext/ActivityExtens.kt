/*
 * Reified extensions that build an explicit Intent for class T, run the caller's extra block on it
 * to add extras or flags, and then start the activity.
 */
package com.melrovan.commonlib.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

inline fun <reified T : Context> Context.getIntent(extra: Intent.() -> Unit): Intent {
    return Intent(this, T::class.java).apply {
        extra()
    }
}

inline fun <reified T : Activity> Activity.startKtxActivity(extra: Intent.() -> Unit) =
    startActivity(Intent(this, T::class.java).apply {
        extra()
    })

/**
 * Returns null and starts nothing when the fragment has no activity.
 */
inline fun <reified T : Activity> Fragment.startKtxActivity(extra: Intent.() -> Unit) =
    activity?.let {
        startActivity(Intent(it, T::class.java).apply {
            extra()
        })
    }

inline fun <reified T : Activity> Context.startKtxActivity(extra: Intent.() -> Unit) =
    startActivity(Intent(this, T::class.java).apply {
        extra()
    })

/**
 * This only installs a click listener, replacing any existing one, and starts the activity on each
 * click. The extra block is crossinline because it runs inside that listener.
 */
inline fun <reified T : Activity> View.startKtxActivity(crossinline extra: Intent.() -> Unit) {
    this.setOnClickListener {
        context.apply {
            startActivity(Intent(this, T::class.java).apply {
                extra()
            })
        }
    }
}
inline fun <reified T : Activity> Activity.startKtxActivityForResult(
    extra: Intent.() -> Unit,
    requestCode: Int
) {
    startActivityForResult(Intent(this, T::class.java).apply {
        extra()
    }, requestCode)
}
