/*
 * Runs a phone-code check for a password reset. The fragment sends a code to the current user's
 * phone, then blocks resends during a countdown. It checks the code once the input field reports
 * that entry is complete. Half a second after the view is created, it clicks the resend control by
 * itself, so the first code goes out without user action. A passed check clears two per-user
 * stored values and then invokes the callback set through whenVerifyCodeChecked.
 */
package com.alnolio.app.feature.password.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.api.getApiService
import com.alnolio.app.databinding.FragmentPayCheckPwdBinding
import com.alnolio.app.model.api.NalaApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentVerifyCode : Fragment() {
    private lateinit var binding: FragmentPayCheckPwdBinding
    /**
     * Read from the user API on every access; the value is not cached.
     */
    private val phone: String
        get() = getUserApi().phone()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayCheckPwdBinding.bind(
            inflater.inflate(R.layout.fragment_pay_check_pwd,
            container,
            false
        ))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInput.setOnCompleteListener { checkVerifyCode(it) }
        // Ignore clicks that come within 800 ms of the last accepted one
        binding.tvResend.setOnClickListener { v ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val tag = v.getTag(key)
            val now = System.currentTimeMillis()
            // Example: if a click is accepted at t=1000, a click at t=1800 is dropped (800 ≤ 800),
            // and one at t=1801 goes through.
            if (tag is Long && now - tag <= 800L) {
                return@setOnClickListener
            }
            v.setTag(key, now)
            loadVerifyCode()
        }

        lifecycleScope.launch {
            delay(500)
            // This goes through the debounced listener, so it counts as the accepted click for the
            // 800 ms window.
            binding.tvResend.performClick()
            binding.tvInput.showSoftInput()
        }

        binding.tv2.text = "已发送验证码至${phone}"
    }

    private fun checkVerifyCode(code: String) {
        NalaApi.checkVerifyForgetPWD(mapOf("userName" to phone, "code" to code))
            .dispatchTotal()
            .subscribeNext(onError = {
                toast(it.message.toString())
                binding.tvInput.clearText()
            }) {
                // Both keys include the user id, so only this user's stored values are blanked. On
                // error, the input is cleared instead so the code can be typed again.
                MMKVHelper.getInstance().encode("${getUserApi().usrId()}_flip_pwd", "")
                MMKVHelper.getInstance().encode("${getUserApi().usrId()}_raffle_pwd", "")
                whenCodeChecked?.invoke()
            }
    }

    private var whenCodeChecked: (() -> Unit)? = null
    fun whenVerifyCodeChecked(block: () -> Unit) {
        whenCodeChecked = block
    }

    private fun loadVerifyCode() {
        lifecycleScope.launchRequest({
            getApiService().verifyDefault(mapOf("userName" to phone, "type" to "pay"))
        }) {
            onSuccess {
                toast("验证码已发送，请注意查收")
                // The resend control stays unclickable while the count runs from 60. onFinish
                // restores its text and makes it clickable again.
                countDownCoroutines(60, lifecycleScope, onTick = {
                    binding.tvResend.text = "重新获取验证码(${it}s)"
                    binding.tvResend.isClickable = false
                }, onFinish = {
                    binding.tvResend.text = "重新获取验证码"
                    binding.tvResend.isClickable = true
                })
            }

            onError {
                toast(it.errorMsg)
                // A failed send makes the resend control usable again at once, with no countdown.
                binding.tvResend.text = "重新获取验证码"
                binding.tvResend.isClickable = true
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A check result that arrives after the view is gone then finds no callback to invoke.
        whenCodeChecked = null
    }
}
