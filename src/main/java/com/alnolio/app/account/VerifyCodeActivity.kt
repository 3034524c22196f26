/*
 * Handles the code step of phone login. It shows the masked number, requests an SMS code, and logs
 * in once the code is fully entered. initView clicks the resend button itself, so a code is
 * requested as soon as the screen opens. A successful code request starts a 60-second countdown
 * that keeps resend disabled. A successful login stores the token and ids in the application,
 * preferences and UserManager. After one second it routes new registrations to SetNickNameActivity
 * and everyone else to MainActivity.
 */
package com.alnolio.app.account

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.lifecycleScope

import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.StringUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityVerifyCodeBinding
import com.melrovan.utils.countDownCoroutines
import com.alnolio.app.ext.hidePhone
import com.alnolio.app.home.MainActivity
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.util.Utils

class VerifyCodeActivity : BaseVBActivity<ActivityVerifyCodeBinding>() {
    /**
     * Falls back to an empty string when the extra is missing; getVerifyCode then toasts and sends
     * nothing.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }

    companion object {
        fun open(context: Context, phone: String) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tv2.text = "已发送验证码至 ${phone.hidePhone()}"
        // Runs once the input holds a complete code, which is passed on as the login code.
        mBinding.tvInput.setOnCompleteListener {
            mBinding.tvInput.hideSoftInput()
            login(it)
        }
        mBinding.tvInput.showSoftInput()
        // apply returns the view, so the trailing performClick runs this listener once at startup
        // and requests the first code.
        mBinding.tvResend.apply {
            setOnClickListener { view ->
                // Ignore repeated clicks within 800 ms
                val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                val now = System.currentTimeMillis()
                if (lastClick is Long && now - lastClick <= 800L) {
                    return@setOnClickListener
                }
                // Only accepted clicks store their time, so a click at 500 ms is dropped and one
                // at 900 ms after the last accepted click goes through.
                view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                getVerifyCode()
            }
        }.performClick()
    }

    private fun login(code: String) {
        showLoading()
        val requestBody = LoginRequestBody(phone, code)
        // The lambdas are given in the order error, completion, result. The error path re-enables
        // the code input so another code can be typed.
        NalaApi.loginNew(requestBody)
            .dispatchDefault()
            .subscribeNext(
                {
                    LogUtils.i("onError ${it.localizedMessage}")
                    hideLoading()
                    toast(it.message)
                    mBinding.tvInput.isEnabled = true
                },
                {
                    LogUtils.i("onComplete")
                    hideLoading()
                },
                {
                    LogUtils.i("onNext")
                    // A null result ends here without saving anything or navigating.
                    it ?: return@subscribeNext
                    // The same token is written to the application, to preferences under
                    // "tempToken" and "token", and to UserManager.
                    MzdkApplication.getInstance().saveToken(it.token)
                    MzdkApplication.getInstance().saveScoreId(it.userNum)
                    PreferenceUtils.saveString("tempUserId", it.userId)
                    PreferenceUtils.saveString("tempToken", it.token)
                    PreferenceUtils.saveString("token", it.token)
                    MzdkApplication.getInstance().saveUserName("")
                    MzdkApplication.getInstance().saveClubUser(it.isClubUser)
                    MzdkApplication.getInstance().saveStatus(it.status)
                    PreferenceUtils.saveBoolean("tabHome", true)
                    UserManager.setUserId(it.userId)
                    UserManager.setToken(it.token)
                    com.alnolio.app.usr.model.UsrLogin.login(it) // the app's session stores read the login from its listeners
                    // Navigation waits 1000 ms on the main looper after the session is stored.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // A new registration sets AppConfig.isRegisterUsr and opens the nickname
                        // screen with this login bean; otherwise it shows a success toast and goes
                        // to the main screen.
                        if (it.isRegister) {
                            AppConfig.isRegisterUsr = true
                            SetNickNameActivity.open(this@VerifyCodeActivity, it)
                        } else {
                            toast("登录成功")
                            gotoMainActivity()
                        }
                    }, 1000)
                }
            )
    }

    private fun gotoMainActivity() {
        val intent = Intent(this@VerifyCodeActivity, MainActivity::class.java)
        // Marks the main screen launch with the "register_come" flag.
        intent.putExtra("register_come", true)
        startActivity(intent)
    }

    /**
     * 获取验证码
     */
    fun getVerifyCode() {
        // Checks run in order, empty and then number format; each failure toasts and returns
        // before any request.
        if (phone.isEmpty()) {
            toast(R.string.error_3001)
            return
        }
        if (!StringUtils.isMobileNumber(phone)) {
            toast(R.string.error_phone)
            return
        }

        // When this check returns false, nothing is sent and no loading indicator appears.
        if (Utils.isNetworkAvailable(true)) {
            showLoading()
            val params = RequestParams()
            params.put("userName", phone)
            // The code is requested for the "LOGIN" purpose; the tag value 1 is not read by the
            // callback lambda.
            params.put("type", "LOGIN")
            HttpRequestManager.sendRequestTask(
                "app/phone/code",
                params, 1
            ) { data, tag ->
                LogUtils.i("获取验证码请求: $data")
                hideLoading()
                val tvResend = mBinding.tvResend
                // On error the resend label is restored and made clickable at once, so the user
                // can retry immediately.
                if (data.isErrorCaught) {
                    toast(data.errorMessage)
                    tvResend.text = "重新获取验证码"
                    tvResend.isClickable = true
                } else {
                    toast(R.string.security_code_sended)
                    // Runs in lifecycleScope, so the countdown stops with the activity. Each tick
                    // shows the seconds left and keeps resend disabled, and finishing restores it.
                    countDownCoroutines(60, lifecycleScope, onTick = {
                        tvResend.text = "重新获取验证码(${it}s)"
                        tvResend.isClickable = false
                    }, onFinish = {
                        tvResend.text = "重新获取验证码"
                        tvResend.isClickable = true
                    })
                }
            }
        }
    }
}
