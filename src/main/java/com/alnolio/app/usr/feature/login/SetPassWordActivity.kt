/*
 * Lets the user set a new password by typing it twice and submitting it with the phone code passed
 * in by open. Submit taps are debounced, and both fields share one filter that rejects whitespace.
 * setPassWord checks the input and sends it through resetPwd. On success it marks the cached user
 * as having a login password and closes the screen.
 */
package com.alnolio.app.usr.feature.login

import android.content.Context
import android.content.Intent
import android.text.InputFilter

import com.melrovan.commonlib.R
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivitySetPwdBinding
import com.alnolio.app.usr.model.data.UserCache
import com.alnolio.app.usr.model.net.loginApi

class SetPassWordActivity : BaseVBActivity<ActivitySetPwdBinding>() {
    /**
     * A missing extra becomes an empty string, which is then sent as the code.
     */
    private val phoneCode by lazy {
        intent.getStringExtra("phoneCode") ?: ""
    }

    private val phoneNumber by lazy {
        intent.getStringExtra("phoneNumber") ?: ""
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvSubmit.setOnClickListener { view ->
            // Ignore repeated taps within 800 ms
            val key = R.id.key_single_click
            // The tag holds the time of the last accepted tap. With taps at 1000 ms and 1700 ms,
            // the second tap is ignored. A tap at 1900 ms still passes, because ignored taps leave
            // the tag unchanged.
            val tag = view.getTag(key)
            val now = System.currentTimeMillis()
            if (tag is Long && now - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            setPassWord()
        }
        mBinding.etPwd1.filters = arrayOf(filter)
        mBinding.etPwd2.filters = arrayOf(filter)
    }

    /**
     * Returning an empty string drops the whole inserted chunk, so pasting "ab c" adds nothing.
     * Returning null keeps the input as typed.
     */
    val filter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (Character.isWhitespace(source[i])) {
                return@InputFilter ""
            }
        }
        null
    }


    private fun setPassWord() {
        val pwd1 = mBinding.etPwd1.text.toString()
        val pwd2 = mBinding.etPwd2.text.toString()
        if (pwd1.isEmpty() || pwd2.isEmpty()) {
            "请输入密码".toast()
            return
        }
        // The checks run in this order and stop at the first failure.
        if (pwd1.length < 6 || pwd2.length < 6) {
            "密码长度不能小于6位".toast()
            return
        }
        if (pwd1 != pwd2) {
            "两次输入的密码不一致".toast()
            return
        }
        val parames = mapOf(
            "userName" to (userApi.phone().ifEmpty { phoneNumber }),
            "password" to pwd2,
            "code" to phoneCode
        )
        launchRequest(this, {
            loginApi(b2cUrl).resetPwd(parames)
        }) {
            onSuccess {
                "设置成功".toast()
                // If no user is cached, the flag is skipped but the screen still closes.
                UserCache.usr?.iLoginPassword = true
                finish()
            }
            onComplete {
                hideLoading()
            }
            onError {
                it.errorMsg.toast()
            }
        }
    }

    companion object {
        fun open(context: Context, code: String, phoneNumber: String) {
            val intent = Intent(context, SetPassWordActivity::class.java)
            intent.putExtra("phoneCode", code)
            intent.putExtra("phoneNumber", phoneNumber)
            context.startActivity(intent)
        }
    }
}
