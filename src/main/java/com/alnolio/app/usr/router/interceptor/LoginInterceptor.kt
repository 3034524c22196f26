/*
 * Runs as an ARouter interceptor with priority 1: it logs every call, returns without continuing
 * when the postcard or callback is null, and otherwise lets the navigation continue.
 */
package com.alnolio.app.usr.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.melrovan.utils.LogUtils

@Interceptor(priority = 1, name = "LoginInterceptor")
class LoginInterceptor : IInterceptor {
    override fun init(context: Context?) {
        LogUtils.i("跳转拦截器初始化 ${this.javaClass.canonicalName}")
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        LogUtils.i("跳转拦截器 ${this.javaClass.canonicalName}")
        if (postcard == null) {
            return
        }
        if (callback == null) {
            return
        }
        // Logging only: a /usr/login route is neither redirected nor blocked.
        if (postcard.path == "/usr/login") {
            LogUtils.i("检测到跳转login")
        }
        callback.onContinue(postcard)
    }
}
