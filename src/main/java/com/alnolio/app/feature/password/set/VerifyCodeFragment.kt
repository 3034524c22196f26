/*
 * Verifies a code sent to the signed-in user's phone. Once the view exists, a coroutine clicks the
 * resend button after 500 ms, which requests a code through HttpRequestManager with tag 1. The
 * callback either re-enables the button on error or starts a countdown from 60 that keeps it
 * disabled. When the input view reports completion, the user name and code go to NalaApi. Success
 * posts an empty string on the "checkCode" bus; failure shows a toast and clears the input.
 */
package com.alnolio.app.feature.password.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.LogUtils
import com.melrovan.commonlib.utils.kotlinext.toast
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentPayCheckPwdBinding
import com.melrovan.utils.countDownCoroutines
import com.alnolio.app.ext.hidePhone
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.model.api.NalaApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyCodeFragment : Fragment(), IRequestCallback {

    private lateinit var binding: FragmentPayCheckPwdBinding
    /**
     * Read lazily on first use and then cached, so later changes to the user's userName are not
     * seen by this fragment's requests.
     */
    private val phone by lazy {
        MzdkApplication.getInstance().usr.userName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pay_check_pwd, container, false)
        binding = FragmentPayCheckPwdBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInput.setOnCompleteListener {
            checkVerifyCode(it)
        }

        // Ignore repeated clicks within 800 ms; the last click time is kept as a view tag
        binding.tvResend.setOnClickListener { clicked ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The first click has no tag, so it passes. For example, taps at 1000 ms and 1700 ms
            // differ by 700, which is within 800, so the second tap is ignored.
            val lastClick = clicked.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            clicked.setTag(key, now)
            loadVerifyCode()
        }
        // The first request goes through the click handler, so it records a click time as well.
        // The coroutine belongs to lifecycleScope and is cancelled if the lifecycle ends before
        // the 500 ms delay.
        lifecycleScope.launch {
            delay(500L)
            binding.tvResend.performClick()
            binding.tvInput.showSoftInput()
        }


        //绑定手机号
        val bindingPhone = MzdkApplication.getInstance().usr.userName
        binding.tv2.text = "已发送验证码至${bindingPhone.hidePhone()}"
    }

    private fun checkVerifyCode(code: String) {
        NalaApi.checkVerifyForgetPWD(mapOf("userName" to phone, "code" to code))
            .dispatchTotal()
            .subscribeNext(onNext = {
                LiveEventBus.get<String>("checkCode").post("")
            }, onError = {
                toast(it.message.toString())
                binding.tvInput.clearText()
            })
    }


    private fun loadVerifyCode() {
        val params = RequestParams()
        params.put("userName", phone)
        params.put("type", "pay")
        // Tag 1 selects the only branch that callback handles, with this fragment as the receiver.
        HttpRequestManager.sendRequestTask(
            "app/phone/code",
            params,
            1,
            this@VerifyCodeFragment
        )
    }

    override fun callback(data: ResponseData?, tag: Int) {
        // A null response is dropped, leaving the resend button's text and clickability as they
        // were.
        if (data == null) {
            return
        }
        if (tag == 1) {
            if (data.isErrorCaught) {
                toast(data.errorMessage.toString())
                binding.tvResend.text = "重新获取验证码"
                binding.tvResend.isClickable = true
            } else {
                // Each tick shows the remaining count and keeps the button unclickable; onFinish
                // restores the label and clickability.
                countDownCoroutines(
                    60, lifecycleScope,
                    onTick = {
                        binding.tvResend.text = "重新获取验证码(${it}s)"
                        binding.tvResend.isClickable = false
                    },
                    onFinish = {
                        binding.tvResend.text = "重新获取验证码"
                        binding.tvResend.isClickable = true
                    }
                )
            }
        }
    }

    /**
     * This and the following lifecycle overrides only log after calling super.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.i("onPause: ")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i("onStop: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("onDestroy: ")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.i("onDetach: ")
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        LogUtils.i("onDestroyOptionsMenu: ")
    }
}
