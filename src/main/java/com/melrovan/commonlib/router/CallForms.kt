package com.melrovan.commonlib.router

import android.os.Bundle

/**
 * Receiver form of navActivityDefault: this is the route.
 */
fun String.navActivityDefault(bundleBlock: (Bundle.() -> Unit)? = null) = navActivityDefault(this, bundleBlock)
