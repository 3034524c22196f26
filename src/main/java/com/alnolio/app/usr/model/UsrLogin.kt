/*
 * Collects every IUsrLoginListener implementation that ServiceLoader finds when the object is
 * first used, then passes each login and logout event to them in loader order. checkLoginResult
 * only inspects a response and may show a toast; it notifies no listeners.
 */
package com.alnolio.app.usr.model

import com.melrovan.core.analytics.PageTracking
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.entity.LoginResponseBean

import java.util.ServiceLoader

/**
 * 将登录、登出事件分发给各个监听者
 */
object UsrLogin {

    private val loginListeners: MutableList<IUsrLoginListener> = mutableListOf()

    init {
        val loader = ServiceLoader.load(IUsrLoginListener::class.java)
        for (listener in loader) {
            loginListeners.add(listener)
        }
    }

    /**
     * 检查登录结果
     */
    fun checkLoginResult(bean: LoginResponseBean?): Boolean {
        // Only a non-null bean whose status is exactly "PASS" is accepted; a null bean returns
        // false without showing any toast.
        val result: Boolean = bean != null && "PASS" == bean.status
        if (!result)
            bean?.apply {
                // Any status not matched below, including null, falls through to the last message.
                toast(
                    when (status) {
                        "REGISTERED_NO_COMMOIT" -> "未提交审核"
                        "WAIT_AUDIT" -> "审核中"
                        "NOT_PASS" -> "审核未通过"
                        "DISABLED" -> "账号禁用"
                        else -> "该账号已注销"
                    }
                )
            }
        return result
    }


    fun login(bean: LoginResponseBean) {
        loginListeners.forEach {
            it.login(bean)
        }
        PageTracking.trackEvent("user_identify")
    }

    fun logout() {
        loginListeners.forEach {
            it.logout()
        }
    }

}
