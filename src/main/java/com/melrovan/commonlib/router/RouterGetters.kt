package com.melrovan.commonlib.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Function form of [router]: the shared ARouter instance.
 */
fun getRouter(): ARouter = router
