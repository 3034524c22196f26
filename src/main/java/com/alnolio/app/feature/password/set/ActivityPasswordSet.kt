/*
 * Drives a six-digit payment password screen as a small state machine kept in inputType. The
 * launch intent picks the starting mode, and checkoutType applies it. Each checkout method swaps
 * the title, tips and input encoding, then records the new mode. The completion listener reads
 * inputType to choose the next step: a first entry moves to confirmation, a matching confirmation
 * is sent to the server, and a verified old password moves to setting a new one. In the code mode
 * an SMS fragment covers the screen until it calls onVerifyCodeCheckSuccess, and the back handler
 * steps confirmation back to the first entry.
 */
package com.alnolio.app.feature.password.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.R
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.ActivityPasswordBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.usr.model.data.UserCache

/**
 * Intent extra key under which start stores the mode and initBundle reads it back.
 */
const val Jump_Password_type_Key = "jumpPasswordType"

class ActivityPasswordSet : FragmentActivity(), TrackablePage {

    /**
     * Current step of the flow. Every checkout method overwrites it, so after checkoutType runs it
     * never holds INPUT_CODE.
     */
    @CodeInputType
    private var inputType: Int = CodeInputType.INPUT_SET
    /**
     * Holds the first entry until the confirmation is compared with it. It is reset to empty
     * whenever the flow returns to the first entry after a mismatch, a failed submit or a back
     * press.
     */
    private var code_first_set: String? = ""
    private val binding: ActivityPasswordBinding by lazy {
        ActivityPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Computed from inputType on each read, so the reported page changes as the flow moves. A code
     * launch reports the set page once checkoutSet has replaced the mode.
     */
    override val trackingPage: PageDescriptor get() = PageCatalog.get(
        when (inputType) {
            CodeInputType.INPUT_SET, CodeInputType.INPUT_CONFIRM -> "Mine_PayPassword_Page"
            else -> "Mine_PayPasswordModify_Page"
        },
        "ActivityPasswordSet",
    )

    /**
     * Applies the launch mode. Unknown values from the intent fail fast here, and the keyboard is
     * opened for every valid mode.
     */
    private fun checkoutType() {
        when (inputType) {
            CodeInputType.INPUT_SET -> checkoutSet()
            CodeInputType.INPUT_CONFIRM -> checkoutConfirm()
            // Shows the set-password form underneath, covered by the SMS fragment until the code
            // is checked.
            CodeInputType.INPUT_CODE -> {
                checkoutSet()
                checkoutVerifySMS()
            }

            CodeInputType.INPUT_VERIFY -> checkoutVerifyPWD()
            else -> throw RuntimeException("Wrong input type in the field names inputType")
        }
        binding.vVerifi.showSoftInput()
    }

    private val bottomTipsStr =
        StringBuilder().append("· 避免使用连续或重复的数字，类似“123456”“112233”\n")
            .append("· 避免使用手机号、证件号中的连续数字\n")
            .append("· 避免使用已绑定银行卡卡号中的连续数字")

    private fun checkoutSet() {
        binding.titleTipsTv.text = "请设置6位支付密码"
        binding.vVerifi.setEncodeAble(true)
        binding.bottomTipsTv.apply {
            visible()
            text = bottomTipsStr
        }
        inputType = CodeInputType.INPUT_SET
    }

    private fun checkoutConfirm() {
        binding.titleTipsTv.text = "请再次输入6位支付密码"
        binding.bottomTipsTv.apply {
            visible()
            text = bottomTipsStr
        }
        binding.vVerifi.setEncodeAble(true)
        inputType = CodeInputType.INPUT_CONFIRM
    }

    private fun checkoutVerifyPWD() {
        binding.titleTipsTv.text = "请输入6位支付密码"
        binding.bottomTipsTv.invisible()
        binding.vVerifi.setEncodeAble(true)
        inputType = CodeInputType.INPUT_VERIFY
    }

    private fun checkoutVerifySMS() {
        // Replaces any fragment in the container under the class's canonical name, which is the
        // same tag onVerifyCodeCheckSuccess uses to remove it. The close button stays hidden while
        // the SMS step is shown.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        binding.rootContainer.visible()
        val fragmentVerifyCode = FragmentVerifyCode()
        fragmentVerifyCode.whenVerifyCodeChecked(this::onVerifyCodeCheckSuccess)
        fragmentTransaction.replace(
            binding.rootContainer.id,
            fragmentVerifyCode,
            FragmentVerifyCode::class.java.canonicalName
        )
        fragmentTransaction.commit()
        binding.ivClose.invisible()
        binding.tvTitle.text = "修改支付密码"
        binding.rootContainer.visible()
    }

    private fun initBundle() {
        inputType = intent.getIntExtra(Jump_Password_type_Key, CodeInputType.INPUT_SET)
    }

    private fun initVerifyCodeComplete() {
        binding.vVerifi.setOnCompleteListener { code ->
            when (inputType) {
                CodeInputType.INPUT_SET -> {
                    // Stores the first entry and clears the field so the confirmation starts
                    // empty.
                    code_first_set = code
                    binding.vVerifi.clearText()
                    checkoutConfirm()
                }

                CodeInputType.INPUT_CONFIRM -> {
                    // Example: a first entry of 123456 and a confirmation of 123456 are submitted.
                    // A confirmation of 123457 shows a toast and restarts from the first entry.
                    if (code == code_first_set) {
                        pushChangePassword()
                    } else {
                        "两次密码输入不一致，请重新输入".toast()
                        code_first_set = ""
                        binding.vVerifi.clearText()
                        checkoutSet()
                    }
                }

                CodeInputType.INPUT_VERIFY -> {
                    // The field is cleared in either outcome. A wrong password only toasts and
                    // keeps the verify mode, so the user can retry.
                    checkPassword(code!!) {
                        binding.vVerifi.clearText()
                        if (!it) {
                            "支付密码错误".toast()
                        } else {
                            //持有code，密码验证通过，跳转到设置页面
                            checkoutSet()
                        }
                    }
                }
            }
        }
    }

    private fun userName() = getUserApi().phone()

    /**
     * 密码检查
     * */
    private fun checkPassword(code: String, result: (Boolean) -> Unit) {
        // The first subscribeNext callback clears the field and reports false, and the trailing
        // one reports true.
        mapOf("userName" to userName(), "oldPassword" to code).let {
            NalaApi.checkPayPassword(it).dispatchTotal().subscribeNext({
                binding.vVerifi.clearText()
                result.invoke(false)
            }) {
                result.invoke(true)
            }
        }
    }

    private fun initBack() {
        // Clicks within 800 ms of the previous accepted click are ignored
        binding.ivBack.setOnClickListener { view ->
            val tag = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (tag is Long && now - tag <= 800L) {
                return@setOnClickListener
            }
            // The timestamp is stored on the view itself, so each button keeps its own window.
            view.setTag(R.id.key_single_click, now)
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivClose.setOnClickListener { view ->
            val tag = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (tag is Long && now - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(R.id.key_single_click, now)
            finish()
        }
        // Runs for system back and for ivBack, which forwards to the dispatcher.
        onBackPressedDispatcher.addCallback {
            if (inputType == CodeInputType.INPUT_CONFIRM) {
                code_first_set = ""
                binding.vVerifi.clearText()
                checkoutSet()
            } else {
                // Posts the quit_pwd event, then disables this callback so the re-dispatched back
                // press reaches the default handling instead of looping here.
                LiveEventBus.get<Boolean>("quit_pwd").post(true)
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initBundle must run before checkoutType, which reads the mode it sets.
        initBundle()
        checkoutType()
        initVerifyCodeComplete()
        initBack()
    }

    private fun pushChangePassword() {
        // Both password fields carry the first entry, which the confirmation has already matched.
        mapOf(
            "userName" to userName(),
            "firstPassword" to code_first_set,
            "secondPassword" to code_first_set
        ).let {
            NalaApi.setPayPassword(it).dispatchTotal().subscribeNext({
                // On failure the whole entry restarts from the first password.
                code_first_set = ""
                binding.vVerifi.clearText()
                checkoutSet()
            }) {
                "设置成功".toast()
                // After success, these two per-user keys are overwritten with an empty string and
                // the user cache is updated before the screen closes.
                MMKVHelper.getInstance().encode(getUserApi().usrId() + "_flip_pwd", "")
                MMKVHelper.getInstance().encode(getUserApi().usrId() + "_raffle_pwd", "")
                UserCache.userSetPWD()
                finish()
            }
        }
    }

    /**
     * Called by FragmentVerifyCode once the SMS code is accepted. It removes the overlay, restores
     * the title and close button, and reopens the keyboard on the set form beneath.
     */
    internal fun onVerifyCodeCheckSuccess() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment =
            supportFragmentManager.findFragmentByTag(FragmentVerifyCode::class.java.canonicalName)
        if (fragment != null) {
            fragmentTransaction.remove(fragment)
        }
        fragmentTransaction.commit()
        binding.rootContainer.gone()
        binding.tvTitle.text = "支付密码"
        binding.ivClose.visible()
        binding.vVerifi.showSoftInput()
    }

    companion object {
        /**
         * Launches the screen with the given mode, defaulting to a fresh password set.
         */
        fun start(context: Context, @CodeInputType type: Int = CodeInputType.INPUT_SET) {
            Intent(context, ActivityPasswordSet::class.java).apply {
                putExtra(Jump_Password_type_Key, type)
            }.let {
                context.startActivity(it)
            }
        }
    }

}
