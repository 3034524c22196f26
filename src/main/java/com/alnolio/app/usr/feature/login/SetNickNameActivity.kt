/*
 * Lets a user choose a nickname of 2 to 15 characters and send it to the server. A text watcher
 * switches the send button's clickability and background at the two-character threshold. Taps on
 * the button are debounced using a timestamp kept in the view's tag. setNickName checks the length
 * again, posts the name, and on success opens the recommend-group screen. The companion open
 * starts this activity with the login response as the "data" extra.
 */
package com.alnolio.app.usr.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.urls.apiHostB2C
import com.melrovan.commonlib.ext.maxTextLength
import com.melrovan.commonlib.router.router
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.databinding.ActivitySetNickNameBinding
import com.alnolio.app.usr.entity.LoginResponseBean
import com.alnolio.app.usr.model.net.loginApi

class SetNickNameActivity : BaseVBActivity<ActivitySetNickNameBinding>() {
    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            // The back button navigates to the /app/main route with an empty Bundle.
            router.build("/app/main").with(Bundle()).navigation(this@SetNickNameActivity)
        }
        // 防重复点击：800ms内的重复点击被忽略
        mBinding.tvSend.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val tag = view.getTag(key)
            val now = System.currentTimeMillis()
            // The timestamp is stored only when a tap goes through. For example, a first tap runs
            // because the tag is empty; a tap 500 ms later is dropped; a tap 900 ms after the
            // first runs again.
            if (tag is Long && now - tag <= 800L) return@setOnClickListener
            view.setTag(key, now)
            setNickName()
        }
        mBinding.etName.maxTextLength(15)
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val name = it.toString()

                    // For example, "a" leaves the button unclickable with the faded background,
                    // while "ab" enables it.
                    if (name.length >= 2) {
                        mBinding.tvSend.isClickable = true
                        mBinding.tvSend.background =
                            resources.getDrawable(com.alnolio.app.usr.R.drawable.bg_purple_r40)
                    } else {
                        mBinding.tvSend.isClickable = false
                        mBinding.tvSend.background =
                            resources.getDrawable(com.alnolio.app.usr.R.drawable.bg_purple_invalide_r40)
                    }
                }
            }
        })

    }


    private fun setNickName() {
        val name = mBinding.etName.text.toString()
        // setOnClickListener makes the button clickable, so it can be tapped before the watcher
        // has ever run; these checks cover that case.
        if (name.isEmpty()) {
            toast("请填写昵称")
            return
        }
        if (name.length < 2) {
            toast("昵称长度最少为2")
            return
        }
        // The nickname is sent under the key shopName to the apiHostB2C host.
        launchRequest(request = {
            loginApi(apiHostB2C).setNickName(mapOf("shopName" to name))
        }) {
            onSuccess {
                // The next screen is looked up by class name at run time, so the string must match
                // that class's full name exactly.
                val intent =
                    Intent(this@SetNickNameActivity, Class.forName("com.alnolio.app.account.RecommendGroupActivity"))
                ActivityUtils.startActivity(intent)
            }
            onError {
                toast(it.errorMsg)
            }
        }

    }

    companion object {
        fun open(context: Context, data: LoginResponseBean) {
            val intent = Intent(context, SetNickNameActivity::class.java).apply {
                putExtra("data", data) // 传递 loginResponseBean
            }
            context.startActivity(intent)
        }
    }

}
