/*
 * Shows a recycling web page in a BrowserView and drives a native apply button from two network
 * calls. onCreate loads the page, or closes the screen after half a second if the URL is empty,
 * then asks the server whether the user has already applied. The status reply either leaves the
 * button ready to submit or disables it with a booked label. On failure the button re-runs the
 * status check instead. A debounced click helper keeps rapid taps from firing a handler twice.
 */
package com.alnolio.app.feature.recycle


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.hybird.webview.BrowserView
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.LogUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityAluminiumRecycleBinding
import com.alnolio.app.model.api.MainApi

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = AppPath.activity_aluminium)
@Deprecated("有新版本的炉管回收")
class AluminiumRecycleActivity : FragmentActivity() {
    private val binding by lazy { ActivityAluminiumRecycleBinding.inflate(layoutInflater) }
    private val web: BrowserView by lazy { binding.webAluminium }
    val url: String
        get() = "${IConstants.baseWebUrl()}tube_recycle"
    /**
     * A getter, so each access asks RemoteApi.getApi for a MainApi bound to apiHostWeb.
     */
    val api: MainApi
        get() = RemoteApi.getApi(MainApi::class.java, apiHostWeb)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = "铝管回收"
        binding.ivBack.clickSingle {
            finish()
        }
        web.setLifecycleOwner(this)
        if (url.isEmpty()) {
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        } else {
            LogUtils.i("onCreate: $url")
            web.loadUrl(url)
        }
        updateRecycleStatus()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    private fun updateRecycleStatus() {
        launchRequest(
            this,
            request = { api.isApplyAluminiumRecycle() }
        ) {
            onLoading {}
            onSuccess {
                binding.tvApply.visible()
                // 检查是否预约炉管回收
                if (it == "false") {
                    binding.tvApply.clickSingle {
                        apply()
                    }
                } else {
                    binding.tvApply.text = "您已预约"
                    binding.tvApply.setBackgroundResource(R.drawable.bg_purple_invalide_r40)
                    binding.tvApply.isEnabled = false

                }
            }
            onError {
                Toast.makeText(this@AluminiumRecycleActivity, "获取预约状态失败，请重试", Toast.LENGTH_SHORT).show()
                binding.tvApply.visible()
                // setOnClickListener replaces the earlier listener, so after an error this button
                // retries the status request rather than applying.
                binding.tvApply.clickSingle {
                    updateRecycleStatus()
                }
            }
            onComplete {

            }
        }
    }

    fun apply() {
        launchRequest(
            this,
            request = { api.applyAluminiumRecycle() }
        ) {
            // Success disables the button the same way as the booked branch, so no second apply
            // can be sent from it; failures here leave the button unchanged.
            onSuccess {
                binding.tvApply.text = "您已预约"
                binding.tvApply.setBackgroundResource(R.drawable.bg_purple_invalide_r40)
                binding.tvApply.isEnabled = false
            }
        }
    }
}

/** Ignores clicks that arrive within [intervalTime] ms of the last accepted one. */
private fun View.clickSingle(intervalTime: Long = 800, action: () -> Unit) {
    setOnClickListener { view ->
        val key = com.melrovan.commonlib.R.id.key_single_click
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // With the default 800 ms, a tap at 1000 is accepted and stored. A tap at 1700 is dropped
        // without updating the tag, so a tap at 1801 is accepted because timing counts from the
        // last accepted tap.
        if (tag is Long && currentTimeMillis - tag <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        action()
    }
}
