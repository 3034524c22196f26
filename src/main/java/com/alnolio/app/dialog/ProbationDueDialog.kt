/*
 * Shows a dialog saying the trial of the given number of days has ended. Cancel dismisses it.
 * Confirm checks the application's real-name pass. When that check fails, the cached
 * userRealStatus string decides between a toast, verification, enterprise authentication or login.
 * When it passes, the user goes straight to enterprise authentication in ADD mode.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.dialog.RxDialog
import com.alnolio.app.MzdkApplication
import com.alnolio.app.R
import com.alnolio.app.account.AccountVerifyActivity
import com.alnolio.app.account.AuthEnterpriseActivity
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.bean.Action
import com.alnolio.app.databinding.DialogFlagBinding
import com.alnolio.app.util.Utils

class ProbationDueDialog(context: Context, trialDays: Int) : RxDialog(context) {
    /**
     * The layout is inflated with no parent and first built when init sets it as content.
     */
    private val binding by lazy { DialogFlagBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_flag, null)) }

    init {
        setContentView(binding.root)
        binding.content.text = "您为期 $trialDays 天的试用期已经结束，提交审核以继续使用平台采购。"

        binding.cancelAction.setOnClickListener {
            cancel()
        }

        binding.enterAction.setOnClickListener {
            if (!MzdkApplication.getInstance().isRealPass()) {
                val status =
                    PreferenceUtils.getString("userRealStatus", "PASS")
                when (status) {
                    "DISABLED" -> {
                        Utils.showToast("您的账号已被禁用")
                    }

                    "WAIT_AUDIT", "NOT_PASS" -> {
                        // Both pending and rejected statuses open the same verification screen.
                        context.startActivity(Intent(context, AccountVerifyActivity::class.java))
                    }

                    "REGISTERED_NO_COMMOIT" -> {
                        // Same target and extra as the branch taken when the pass check succeeds.
                        context.startActivity(Intent(context, AuthEnterpriseActivity::class.java).apply {
                            putExtra("action", Action.ADD)
                        })
                    }

                    else -> {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }

            } else {
                context.startActivity(Intent(context, AuthEnterpriseActivity::class.java).apply {
                    putExtra("action", Action.ADD)
                })
            }
        }
    }
}
