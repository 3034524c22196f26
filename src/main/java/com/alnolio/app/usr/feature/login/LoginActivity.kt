/*
 * Runs the phone login screen in two modes. In code mode the button passes the checked phone
 * number to VerifyCodeActivity with "LOGIN"; in password mode it sends the password login request
 * directly. Both paths first require the agreement toggle and an 11-character phone number, and
 * the forgot-password link also hands the number to VerifyCodeActivity, with "FORGET". After a
 * successful password login the session is stored and the profile fetched, then the user goes to
 * the nickname page or the main page and this activity closes.
 */
package com.alnolio.app.usr.feature.login

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.usr.UserPath
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivityLoginBinding
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.net.loginApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 登录页: 手机号 + 验证码登录(默认), 或手机号 + 密码登录; 忘记密码走验证码重置
 */
@Route(path = UserPath.activity_login)
class LoginActivity : BaseVBActivity<ActivityLoginBinding>() {

    /** 是否已勾选协议 */
    private var agree = false

    /** 当前是否为密码登录 */
    private var pwdMode = false

    override fun initStatueBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun initView() {
        // A login screen replaces whatever was open (e.g. after the token expired).
        ActivityUtils.finishAllActivitiesExceptNewest()

        // The agreement image shows the flag through its selected state, and each tap flips both.
        mBinding.ivAgree.setOnClickListener {
            agree = !agree
            mBinding.ivAgree.isSelected = agree
        }
        mBinding.tvPwdLogin.setOnClickListener { switchMode(true) }
        mBinding.tvQuickLogin.setOnClickListener { switchMode(false) }
        mBinding.tvForgetPwd.clickSingle {
            val phone = inputPhone() ?: return@clickSingle
            VerifyCodeActivity.open(this@LoginActivity, phone, "FORGET")
        }
        mBinding.tvLogin.clickSingle {
            if (!agree) {
                toast("注册登录前请先仔细阅读隐私协议")
                return@clickSingle
            }
            val phone = inputPhone() ?: return@clickSingle
            if (pwdMode) {
                val pwd = mBinding.tvInputPwd.text?.toString().orEmpty()
                if (pwd.isEmpty()) {
                    toast("请输入密码")
                    return@clickSingle
                }
                loginByPwd(phone, pwd)
            } else {
                VerifyCodeActivity.open(this@LoginActivity, phone, "LOGIN")
            }
        }
        // Starts in code mode, so the password fields stay hidden until the user switches.
        switchMode(false)
    }

    /**
     * Returns the trimmed number, or null after toasting the reason. " 12345678901 " passes as 11
     * characters, while 10 or 12 characters are refused. Only the length is checked, not whether
     * the characters are digits.
     */
    private fun inputPhone(): String? {
        val phone = mBinding.tvInputPhone.text?.toString()?.trim().orEmpty()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return null
        }
        if (phone.length != 11) {
            toast("请输入正确的手机号")
            return null
        }
        return phone
    }

    /**
     * The password field, its underline and the forgot link show only in password mode. Exactly
     * one of the two mode-switch links is visible at a time, and the main button's text follows
     * the mode.
     */
    private fun switchMode(pwd: Boolean) {
        pwdMode = pwd
        mBinding.tilPwd.isVisible = pwd
        mBinding.tvInputPwd.isVisible = pwd
        mBinding.vUnderlinePwd.isVisible = pwd
        mBinding.tvForgetPwd.isVisible = pwd
        mBinding.tvPwdLogin.isVisible = !pwd
        mBinding.tvQuickLogin.isVisible = pwd
        mBinding.tvLogin.text = if (pwd) "登录" else "获取验证码"
    }

    private fun loginByPwd(phone: String, pwd: String) {
        // The onComplete block below hides this loading view after either outcome.
        showLoading()
        launchRequest(this, {
            loginApi(webUrl).loginByPwd(LoginRequestBody(phone, "", password = pwd))
        }) {
            onSuccess {
                // checkLoginResult decides whether the response can be used. When it returns false
                // nothing more happens here, and onComplete still hides the loading view.
                if (!UsrLogin.checkLoginResult(it)) return@onSuccess
                UsrLogin.login(it!!)
                lifecycleScope.launch {
                    try {
                        userApi.queryUsrMineInfoNow()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // 个人信息拉取失败不影响登录后的跳转
                    }
                    // New registrations go on to set a nickname and others go to the main route;
                    // finish() runs in both cases once navigation has started.
                    if (it.isRegister) {
                        ActivityUtils.startActivity(SetNickNameActivity::class.java)
                    } else {
                        toast("登录成功")
                        router.build("/app/main").with(Bundle()).navigation(this@LoginActivity)
                    }
                    finish()
                }
            }
            onError {
                toast(it.errorMsg)
            }
            onComplete {
                hideLoading()
            }
        }
    }

    companion object {
        /** 闪屏页预取本机号码是否成功(一键登录可用) */
        @Volatile
        private var prefetched: Boolean = false

        fun setPrefetchResult(result: Boolean) {
            prefetched = result
        }

        fun isPrefetched(): Boolean = prefetched
    }
}
