/*
 * Navigation helpers that build an ARouter postcard for a path, fill a new Bundle through an
 * optional caller block, attach it and navigate. JvmName fixes the Java class name these are
 * called through.
 */
@file:JvmName("RouterKt")

package com.melrovan.commonlib.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.melrovan.commonlib.R

val router = ARouter.getInstance()

fun Context.navActivity(path: String, bundleBlock: Bundle.() -> Unit = {}) {
    val postcard = router.build(path)
    val extras = Bundle()
    extras.bundleBlock()
    postcard.with(extras)
    postcard.navigation(this)
}

/**
 * Navigates only when the receiver is an Activity, and otherwise does nothing without any error.
 */
fun Context.navActivityForResult(path: String, requestCode: Int, bundleBlock: Bundle.() -> Unit = {}) {
    val postcard = router.build(path)
    val extras = Bundle()
    extras.bundleBlock()
    postcard.with(extras)
    if (this is Activity) {
        postcard.navigation(this, requestCode)
    }
}

/**
 * Passes no Context, so ARouter uses its own. It attaches extras only when a block is given and
 * always applies the slide animations.
 */
fun navActivityDefault(path: String, bundleBlock: (Bundle.() -> Unit)? = null) {
    val postcard = router.build(path)
    bundleBlock?.let {
        val extras = Bundle()
        extras.it()
        postcard.with(extras)
    }
    postcard.withTransition(R.anim.slide_in, R.anim.slide_out)
    postcard.navigation()
}


/**
 * A two-argument call resolves to this overload, because Kotlin prefers the candidate that needs
 * no default argument.
 */
fun Context.navActivityForResult(path: String, requestCode: Int) {
    val postcard = router.build(path)
    val extras = Bundle()
    postcard.with(extras)
    if (this is Activity) {
        postcard.navigation(this, requestCode)
    }
}
