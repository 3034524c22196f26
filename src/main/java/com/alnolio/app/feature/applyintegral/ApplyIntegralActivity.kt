/*
 * Shows a credit application screen in which a WebView, created in code and added to a frame,
 * loads a page whose address is built from the base web URL, while buttons open the apply or
 * record screens and close this one. Each resume fetches auto-convert details. The result is kept
 * in detail and decides whether the auto-convert button is shown. That button passes detail onward
 * only after a fetch has succeeded, and onDestroy detaches and destroys the WebView.
 */
package com.alnolio.app.feature.applyintegral


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.network.api.launchRequest
import com.alnolio.app.databinding.ActivityApplyIntegralBinding
import com.alnolio.app.feature.applyintegral.model.AutoConvertResp
import com.alnolio.app.feature.applyintegral.model.autoConvertApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = AppPath.activity_apply_integral)
class ApplyIntegralActivity : FragmentActivity() {
    private val binding by lazy { ActivityApplyIntegralBinding.inflate(layoutInflater) }
    /**
     * Stays null until the first successful request, and while it is null a tap on the
     * auto-convert button does nothing.
     */
    var detail: AutoConvertResp? = null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        binding.tvTitle.text = "学分申请"
        binding.ivBack.clickSingle { finish() }
        binding.tvAutoConvert.clickSingle {
            // Sends detail as a Serializable extra under the key "data"; the let skips navigation
            // when no response has arrived yet.
            detail?.let { navActivityDefault("/app/IntegralAutoConvertActivity"){
                putSerializable("data",it)
            } }
        }

        initWebView()
        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        } else {
            // No page to show: close shortly
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        }

        binding.tvApply.clickSingle {
            navActivityDefault("/usr/integralApply")
            finish()
        }
        binding.tvApplyRecord.clickSingle {
            navActivityDefault("/usr/integralRecord")
            finish()
        }
    }

    private fun initWebView() {
        // Wide viewport with overview mode scales the page to the screen width; zoom controls and
        // both scrollbars are turned off.
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setDisplayZoomControls(false)
            settings.setBuiltInZoomControls(false)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        // Kept in the field so that onDestroy can detach and destroy the same instance.
        this.webView = webView
        binding.webFrame.addView(
            webView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroy() {
        webView?.let {
            // The view is removed from its parent before destroy() is called, and then the field
            // is cleared.
            binding.webFrame.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen refreshes detail and the button
        // visibility.
        request()
    }

    private fun request() {
        lifecycleScope.launch {
            launchRequest({ autoConvertApi.detail() }) {
                onSuccess {
                    detail = it
                    if (detail?.isOpen == true) {
                        binding.tvAutoConvert.visible()
                    } else {
                        binding.tvAutoConvert.gone()
                    }
                }
                // Errors are ignored, which leaves detail and the button as they were before the
                // request.
                onError { }
            }
        }
    }

    /**
     * Computed again on each read.
     */
    val url: String
        get() = IConstants.baseWebUrl() + "apply_credit"
}
