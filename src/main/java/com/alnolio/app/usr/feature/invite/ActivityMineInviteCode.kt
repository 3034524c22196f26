/*
 * Shows the user's own invite code with a copy button and lets the user bind someone else's code
 * by sending it to the server. onCreate fills the views from userApi and wires every click through
 * clickSingle. The submit button runs uploadInviteCode, which checks the input, sends it with
 * launchRequest and closes the screen shortly after success.
 */
package com.alnolio.app.usr.feature.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.PagePath
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivityInviteCodeBinding
import com.alnolio.app.usr.model.net.usrNetApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = PagePath.Usr.InviteCodeIsOne)
class ActivityMineInviteCode : AppCompatActivity() {
    private lateinit var binding: ActivityInviteCodeBinding

    companion object {
        /**
         * Opens this screen directly by class rather than through its route path.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivityMineInviteCode::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The code is read once, and this same value is both shown and copied, so the copied text
        // always matches the displayed one.
        val s = userApi.inviteCode()
        binding.ivBack.clickSingle {
            finish()
        }
        binding.tvCpyCode.text = s
        binding.ivCpyCode.clickSingle {
            ClipboardUtils.copyText(s)
            "复制成功".toast()
        }
        binding.tvUploadCode.clickSingle {
            uploadInviteCode()
        }
        // The credit count comes from userApi once at creation, so this text does not change while
        // the screen is open.
        binding.tvInviteIntegral.run {
            SpanUtils.with(binding.tvInviteIntegral)
                .append("好友注册并填写邀请码")
                .append("\n")
                .append("邀请人可得")
                .append("${userApi.invitationCodeBindingIntegral()}")
                .append("学分")
                .create()
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    fun uploadInviteCode() {
        val code = this
        val s = binding.etInput.text.toString()
        // Empty input stops here without a request, but whitespace-only input is not empty and is
        // sent.
        if (s.isEmpty()) {
            "请输入邀请码".toast()
            return
        }
        launchRequest(
            code,
            {
                usrNetApi().bindInvitationCode(
                    mapOf(
                        "invitationCode" to s,
                    ),
                )
            },
        ) {
            onSuccess {
                "绑定成功".toast()
                // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // first. Otherwise the screen stays for 500 ms after the success toast, then
                // closes.
                code.lifecycleScope.launch {
                    delay(500)
                    code.finish()
                }
            }
            onError {
                it.errorMsg.toast()
                // On failure, the server's message is shown and the input is cleared.
                binding.etInput.setText("")
            }
        }
    }
}

// Ignores clicks arriving within intervalTime of the last accepted click; the time is kept in the view's tag.
private inline fun <T : View> T.clickSingle(
    key: Int = R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit,
) {
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // Example with the 800 ms default: taps at 1000 ms and then 1500 ms leave the second one
        // dropped, since 500 ≤ 800. A dropped tap does not update the tag, so the tag still holds
        // 1000 and a tap at 1900 is accepted.
        if (tag is Long && currentTimeMillis - tag <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        block(this)
    }
}
