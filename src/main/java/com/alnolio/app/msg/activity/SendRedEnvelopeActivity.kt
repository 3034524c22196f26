/*
 * Builds and sends a red packet to the current group from a count, a score and a short description
 * typed on this screen. Two text watchers keep a computed total and an RMB estimate up to date. A
 * type dialog switches between type 0, where the entered score is the total, and type 1, where it
 * is per packet and the total is count × score. A debounced send button runs prepareSendRP, which
 * validates the input and goes through the pay-password prompt or the set-password tip before
 * sendRedPackage posts the request.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.alnolio.app.databinding.ActivitySendEnvelopeBinding
import com.alnolio.app.dialog.RedPackageTypeDialog
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.feature.password.set.ActivityPasswordSet
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.msg.util.XUtils
import com.alnolio.app.usr.model.data.UserCache
import com.alnolio.app.util.InputLengthFilter
import com.alnolio.app.util.KeyboardUtils
import com.alnolio.app.util.NumberInputFilter
import com.alnolio.app.util.Utils

@Route(path = "/app/send_envelope")
class SendRedEnvelopeActivity : BaseVBActivity<ActivitySendEnvelopeBinding>() {

    companion object {

        /**
         * Puts only the group size; isManager is not set here, so a screen opened this way reads
         * it as false and applies the minimum-count rule.
         */
        fun open(context: Activity, numbers: Int) {
            context.startActivity(Intent(context, SendRedEnvelopeActivity::class.java).apply {
                putExtra("groupNums", numbers)
            })
        }
    }

    /**
     * Holds 0 or 1 from the type dialog. Both watchers read it to pick the total formula, and it
     * is sent as the first bean field.
     */
    private var package_type = 0

    override fun initView() {
        mBinding.etRedCount.filters = arrayOf(NumberInputFilter())
        mBinding.etMoney.filters = arrayOf(NumberInputFilter())
        // Limits the description with InputLengthFilter using 20.
        mBinding.etDesc.filters = arrayOf(InputLengthFilter(this, 20))
        mBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etMoney)
            finish()
        }

        mBinding.tvTitle.text = "发红包"
        // teamNumbers is lazy and falls back to 2 when the launching intent has no groupNums
        // extra.
        mBinding.tvGroupNumbersCount.text = "本群共" + teamNumbers + "人"

        mBinding.tvType.setOnClickListener {
            XPopup.Builder(this).asCustom(RedPackageTypeDialog(this) {
                // The old type is captured before it is overwritten, so picking the type already
                // shown keeps the entered score instead of clearing it.
                val lastType = package_type
                package_type = it

                when (it) {
                    0 -> {
                        mBinding.tvType.text = "拼手气红包"
                        mBinding.tvType1.text = "总学分"
                        mBinding.ivPic.visibility = View.VISIBLE

                        if (lastType != it) {
                            mBinding.tvTotalMoney.text = "0"
                            // Clearing etMoney also fires its watcher, which recomputes the total
                            // from an empty score as 0.
                            mBinding.etMoney.setText("")
                        }

                    }
                    1 -> {
                        mBinding.tvType.text = "普通红包"
                        mBinding.tvType1.text = "单个学分"
                        mBinding.ivPic.visibility = View.GONE
                        if (lastType != it) {
                            mBinding.tvTotalMoney.text = "0"
                            mBinding.etMoney.setText("")
                        }
                    }
                }

            }).show()
        }

        // Ignore repeated taps within 800 ms
        mBinding.tvSend.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The tag under key_single_click stores the time of the last accepted tap. With taps
            // at 1000, 1700 and 1900 ms, the second is ignored (700 ≤ 800). The third is accepted
            // because 900 ms have passed since the stored 1000; the ignored tap never updated the
            // tag.
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            prepareSendRP()
        }

        mAddTextWatcher()
        initObserver()
        // The RMB estimate text is shown only to managers, but the watchers update it either way.
        if (isManager) {
            mBinding.tvExchange.visibility = View.VISIBLE
        } else {
            mBinding.tvExchange.visibility = View.GONE
        }
    }

    /**
     * Checks run in order: the count must not be empty, then the total in tvTotalMoney must not be
     * empty or "0", then a non-manager must enter at least 5 packets. Only after these does a
     * password step run.
     */
    fun prepareSendRP() {

        val redCount = mBinding.etRedCount.text.toString()
        if (TextUtils.isEmpty(redCount)) {
            Utils.showToast("红包个数未输入")
            return
        }

        val redTotal = mBinding.tvTotalMoney.text.toString()
        if (TextUtils.isEmpty(redTotal) || redTotal == "0") {
            Utils.showToast("学分未输入")
            return
        }

        try {
            // A count that fails to parse is only logged here, and the flow goes on to the
            // password step.
            val number = Integer.parseInt(redCount)
            if (!isManager) {
                if (number < 5) {
                    toast("红包个数不可小于5")
                    return
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        //xpopup弹出输入框密码
        if (UserCache.isSetPayPWD()) {// 已设资金密码
            // A null pwd, for example from a cancelled prompt, sends nothing.
            showPasswordPay(this) { pwd ->
                pwd?.let { sendRedPackage(it) }
            }
        } else {// 未设置支付密码
            showTipsForSetPassword(this) {
                negative {
                    // The negative button sends without a password, using the empty default.
                    sendRedPackage()
                    this.dismiss()
                }
                positive {
                    // The positive button opens the password-set screen with 1 and sends nothing;
                    // the user must tap send again afterwards.
                    ActivityPasswordSet.start(
                        this@SendRedEnvelopeActivity,
                        1
                    )
                    this.dismiss()
                }
            }
        }
    }

    private fun sendRedPackage(password: String = "") {
        // Count and total are parsed from the same texts prepareSendRP checked. Because the total
        // comes from tvTotalMoney, a normal packet sends count × per-packet score. The user id
        // falls back to an empty string, while the IM id is asserted non-null.
        val bean = RedPackageSendBean(
            package_type,
            Integer.parseInt(mBinding.etRedCount.text.toString()),
            Integer.parseInt(mBinding.tvTotalMoney.text.toString()),
            TeamInfoHelper.getInstance().groupId,
            UserManager.getUserId() ?: "",
            ImUserInfoManager.getInstance().id!!,
            mBinding.etDesc.text.toString()
        )
        // The third callback hides the keyboard, shows the success toast and finishes the screen.
        // The first shows the server message and the second only hides the loading state.
        NalaApi.sendRedPackage(bean, password)
            .dispatchDefault()
            .subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
            }, {
                hideLoading()
            }, {
                KeyboardUtils.hideSoftInput(mBinding.etMoney)
                Utils.showToast("红包发送成功")
                finish()
            })
    }


    /**
     * Score-to-RMB factor for the estimate text; 300 score gives "3.00".
     */
    private var rate: Double = 0.01
    private val teamNumbers by lazy { intent.getIntExtra("groupNums", 2) }
    //是否为群主
    private val isManager by lazy { intent.getBooleanExtra("isManager", false) }

    @Deprecated("接口已经废弃")
    private fun getScoreRate() {
        showLoading()
        NalaApi.getScoreRate(
            mapOf("type" to "order")
        ).dispatchDefault().subscribeNext({
            XUtils.showToast(it.message)
            hideLoading()
        }, {
            hideLoading()
        }, {
        })
    }

    private fun initObserver() {

    }

    private fun mAddTextWatcher() {
        mBinding.etRedCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Only normal packets depend on the count, so for type 0 editing the count
                    // leaves the total untouched.
                    if (package_type == 1) {
                        val countText = s?.toString()
                        if (countText != null) {
                            var money = if (countText.length > 0) {
                                countText.toInt()
                            } else 0

                            val scoreText = mBinding.etMoney.text?.toString()
                            var score = if (!TextUtils.isEmpty(scoreText) && scoreText != null) {
                                scoreText.toInt()
                            } else 0
                            // With count 5 and score 20 the total becomes 100 and the estimate 100
                            // × 0.01 = "1.00".
                            mBinding.tvTotalMoney.text = (money * score).toString()

                            // String.format uses the default locale, so the decimal separator
                            // follows the device settings.
                            val amount = String.format("%.2f", money * score * rate)
                            mBinding.tvExchange.text = "学分发放提醒：" + (money * score) + "学分对应RMB约" +
                                    amount + "元"
                        }
                    }
                } catch (e: Exception) {
                    // Input that cannot become an Int, such as digits beyond Int range, is logged,
                    // and the previous total and estimate stay on screen.
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // An empty field counts as 0, so clearing the score shows a total of 0.
                    var score = if (!TextUtils.isEmpty(s?.toString())) {
                        s?.toString()?.toInt()
                    } else {
                        0
                    }
                    if (package_type == 1) {

                        var count =
                            if (!TextUtils.isEmpty(mBinding.etRedCount.text?.toString())) {
                                mBinding.etRedCount.text?.toString()?.toInt()
                            } else 0
                        // For normal packets the total is score × count, matching the count
                        // watcher so either field can be edited first.
                        mBinding.tvTotalMoney.text = ((score!!) * (count!!)).toString()

                        val amount = String.format("%.2f", score * count * rate)
                        mBinding.tvExchange.text = "学分发放提醒：" + (score * count) + "学分对应RMB约" +
                                amount + "元"

                    } else {
                        // For lucky packets the entered score is itself the total; entering 50
                        // shows "50" and an estimate of "0.50".
                        mBinding.tvTotalMoney.text = ((score!!) * 1).toString()

                        val amount = String.format("%.2f", score * rate)
                        mBinding.tvExchange.text = "学分发放提醒：" + score + "学分对应RMB约" +
                                amount + "元"
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

}
