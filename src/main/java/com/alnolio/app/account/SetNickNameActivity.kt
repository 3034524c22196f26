/*
 * Collects a nickname from a newly registered user, submits it, and then opens the group
 * recommendation screen. The login result from the "data" extra is read lazily and passed on to
 * the next screen. Without that extra, send clicks do nothing. Typing switches the send button
 * between active and inactive once the text reaches two characters. A throttled click sends the
 * request. The callback for the matching tag then either shows a failure toast or opens
 * RecommendGroupActivity with the same login data.
 */
package com.alnolio.app.account

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.jakewharton.rxbinding2.view.RxView
import com.loopj.android.http.RequestParams
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.alnolio.app.R
import com.alnolio.app.crash.ExitApplication
import com.alnolio.app.databinding.ActivitySetNickNameBinding
import com.alnolio.app.http.HttpRequestManager
import com.alnolio.app.http.IRequestCallback
import com.alnolio.app.http.ResponseData
import com.alnolio.app.usr.entity.LoginResponseBean
import com.alnolio.app.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class SetNickNameActivity : BaseVBActivity<ActivitySetNickNameBinding>(),
    IRequestCallback {
    /**
     * Passed with the submit request so callback can recognise its response; responses with any
     * other tag are ignored.
     */
    private val HTTP_TAG_SUBMIT = 0x35

    companion object {
        fun open(context: Context, data: LoginResponseBean) {
            val intent = Intent(context, SetNickNameActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the activity was started without the extra, in which case neither the send click
     * nor a successful response does anything.
     */
    private val detail by lazy { intent?.getParcelableExtra<LoginResponseBean>("data") }

    override fun initView() {
        ExitApplication.addActivity(this)
        mBinding.ivBack.setOnClickListener { finish() }
        // throttleFirst keeps only the first click in each 2-second window, so a quick double tap
        // sends a single request.
        RxView.clicks(mBinding.tvSend)
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                detail?.apply {
                    setNickName()
                }
            }
        mBinding.etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    // The button turns active at two characters: "a" leaves it inactive, while
                    // "ab" makes it clickable and swaps in the active background.
                    if (toString().length >= 2) {
                        mBinding.tvSend.setClickable(true)
                        mBinding.tvSend.background = resources.getDrawable(R.drawable.bg_purple_r40)
                    } else {
                        mBinding.tvSend.setClickable(false)
                        mBinding.tvSend.background = resources.getDrawable(R.drawable.bg_purple_invalide_r40)
                    }
                }
            }

        })
    }

    private fun setNickName() {
        val name = mBinding.etName.text.toString()
        // An empty name stops here with a toast, before any loading indicator is shown.
        if (name.isEmpty()) {
            Utils.showToast("请填写昵称")
            return
        }
        // This loading indicator is hidden only in callback, on both its failure and success
        // branches.
        showLoading()
        val params = RequestParams()
        params.put("province","")
        params.put("city","")
        params.put("area","")
        params.put("shopType","")
        params.put("location","") //具体地址
        // The entered name is sent as the "shopName" field of the settings submission.
        params.put("shopName",name)
        params.put("contacts","")
        params.put("name", "")
        params.put("position", "")
        params.put("businessLicenceUrl", "")
        params.put("weixin", "")
        params.put("management", "")
        params.put("role", "")
        // The response comes back through callback, carrying HTTP_TAG_SUBMIT.
        HttpRequestManager.sendRequestTask("app/user/setting/submitV2", params, HTTP_TAG_SUBMIT, this)
    }

    override fun callback(data: ResponseData, tag: Int) {
        // Skips all UI work once the activity is finishing, so a late response cannot touch a
        // closing screen.
        if (isFinishing) {
            return
        }
        when (tag) {
            HTTP_TAG_SUBMIT -> {
                // Both a caught error and a missing JSON result count as failure, and the user
                // stays on this screen to try again.
                if (data.isErrorCaught || data.jsonResult == null) {
                    hideLoading()
                    Utils.showToast("设置昵称失败")
                } else {
                    hideLoading()
                    detail?.apply {
                        RecommendGroupActivity.open(this@SetNickNameActivity, this)
                    }
                }
            }
        }
    }
}
