/*
 * Screen where the user types an SMS code sent to the phone number passed in the launching intent,
 * together with a code type. On start it masks the number, opens the keyboard and clicks the
 * resend button itself to request the first code. When the input view reports completion, the type
 * picks the path: LOGIN signs in and then moves to nickname setup or the main screen, while RESET
 * and FORGET check the code and go on to password setup. Any other type does nothing on
 * completion.
 */
package com.alnolio.app.usr.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.router.router
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.RegexUtils
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivityVerifyCodeBinding
import com.alnolio.app.usr.entity.LoginRequestBody
import com.alnolio.app.usr.entity.ReqVerifyForLogin
import com.alnolio.app.usr.model.UsrLogin
import com.alnolio.app.usr.model.net.loginApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VerifyCodeActivity : BaseVBActivity<ActivityVerifyCodeBinding>() {

    /**
     * An empty string if the extra is absent; getVerifyCode then rejects it with its mobile-format
     * check.
     */
    private val phone: String by lazy {
        intent.getStringExtra("phone") ?: ""
    }

    private val type: String by lazy {
        intent.getStringExtra("codeType") ?: ""
    }

    override fun initStatueBar() {
        ImmersionBar.with(this).keyboardEnable(true).init()
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        var phoneSecret = ""
        // Keeps the first three digits and everything from index 7, so "13812345678" shows as
        // "138****5678"; numbers shorter than 11 leave the text with no number.
        if (phone.isNotEmpty() && phone.length >= 11) {
            val frontNum = phone.substring(0, 3)
            val afterNum = phone.substring(7)
            phoneSecret = "$frontNum****$afterNum"
        }
        mBinding.tv2.text = "已发送验证码至 $phoneSecret"


        mBinding.tvInput.setOnCompleteListener {
            mBinding.tvInput.hideSoftInput()
            // The `it!!` asserts that the completed input is non-null; any type other than LOGIN,
            // RESET or FORGET, including REGISTER, falls through with no action.
            when (type) {
                "LOGIN" -> {
                    login(it!!)
                }

                "RESET",
                "FORGET" -> {
                    checkCode(it!!)
                }
            }
        }
        mBinding.tvInput.showSoftInput()

        // ignore repeated taps within 800 ms
        mBinding.tvResend.setOnClickListener { view ->
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            getVerifyCode()
        }


        // The first code request goes through the click listener, so it also sets the tap time.
        mBinding.tvResend.performClick()
    }

    private fun checkCode(code: String) {
        showLoading()
        // Maps the screen type to the server's code type: RESET is sent as FORGET, and unknown
        // types fall back to LOGIN. getVerifyCode repeats this table.
        val requestType = when (type) {
            "LOGIN" -> {
                "LOGIN"
            }

            "RESET" -> {
                "FORGET"
            }

            "REGISTER" -> {
                "REGISTER"
            }

            "FORGET" -> {
                "FORGET"
            }

            else -> {
                "LOGIN"
            }
        }
        val body = mapOf(
            "userName" to phone,
            "type" to requestType,
            "code" to code
        )


        // On success the checked code goes on to password setup; onComplete hides the loading
        // state on both success and error.
        launchRequest(this, {
            loginApi(b2cUrl).checkCode(body)
        }) {
            onSuccess {
                toSetPwdPage(code)
            }

            onError {
                toast(it.errorMsg)
            }

            onComplete {
                hideLoading()
            }

        }
    }

    //登录
    private fun login(code: String) {
        showLoading()
        launchRequest(this, {
            loginApi(webUrl).loginNew(
                LoginRequestBody(phone, code)
            )
        }) {
            onSuccess {
                // If the result check fails, nothing more happens here, though onComplete still
                // hides loading.
                if (!UsrLogin.checkLoginResult(it)) return@onSuccess
                UsrLogin.login(it!!)
                // The profile fetch finishes before navigation; isRegister sends new accounts to
                // nickname setup and others to the main screen.
                lifecycleScope.launch {
                    queryUsrInfo()
                    if (it.isRegister) {
                        ActivityUtils.startActivity(SetNickNameActivity::class.java)
                    } else {
                        toast("登录成功")
                        gotoMainActivity()
                    }
                }
            }

            onError {
                toast(it.errorMsg)
                mBinding.tvInput.isEnabled = true
            }

            onComplete {
                hideLoading()
            }

        }
    }

    //查询登录的账户信息
    private suspend fun queryUsrInfo() {
        // Cancellation is rethrown so the coroutine still stops when the screen goes away; any
        // other failure is swallowed so navigation goes ahead.
        try {
            userApi.queryUsrMineInfoNow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 个人信息拉取失败不影响登录后的跳转
        }
    }

    //前往主页面
    private fun gotoMainActivity() {
        router.build("/app/main").with(Bundle()).navigation(this)
    }

    private fun toSetPwdPage(code: String) {
        // Closing this screen means back from password setup does not return here.
        SetPassWordActivity.open(this, code, phone)
        finish()
    }


    /**
     * 获取验证码
     */
    fun getVerifyCode() {
        // An invalid number sends no request, so no countdown starts.
        if (RegexUtils.isMobileSimple(phone).not()) {
            toast("请输入正确格式的手机号")
            return
        }
        val requestType = when (type) {
            "LOGIN" -> {
                "LOGIN"
            }

            "RESET" -> {
                "FORGET"
            }

            "REGISTER" -> {
                "REGISTER"
            }

            "FORGET" -> {
                "FORGET"
            }

            else -> {
                "LOGIN"
            }
        }
        launchRequest(this, {
            // Loading is shown inside the request block; onComplete hides it.
            showLoading()
            loginApi(b2cUrl).reqVerifyForLogin(ReqVerifyForLogin(phone, requestType).toMap())
        }) {
            onSuccess {
                val tvSend: TextView = mBinding.tvResend
                toast("验证码已发送，请注意查收")
                // Counts down 60 seconds, showing the seconds left and blocking clicks on the
                // button, then restores the text and clickability.
                countDownCoroutines(60, lifecycleScope, onTick = {
                    "重新获取验证码(${it}s)".apply {
                        tvSend.text = this
                        tvSend.isClickable = false
                    }
                }, onFinish = {
                    "重新获取验证码".apply {
                        tvSend.text = this
                        tvSend.isClickable = true
                    }
                })
            }

            onError {
                toast(it.errorMsg)
                // Restores the button after a failed send so the user can ask again.
                mBinding.tvResend.text = "重新获取验证码"
                mBinding.tvResend.isClickable = true
            }

            onComplete {
                hideLoading()
            }

        }
    }

    companion object {
        /**
         * Sets the two extras that the lazy properties above read.
         */
        fun open(context: Context, phone: String, codeType: String) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("codeType", codeType)
            context.startActivity(intent)
        }
    }
}
