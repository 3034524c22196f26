/*
 * Shows AutoConvertScreen backed by AutoConvertViewModel, either seeding the view model with the
 * detail passed in the intent or asking it to load one. It also mirrors the view model's loading
 * flow into a popup. While the activity is resumed, true shows the popup and cancels any pending
 * hide, and false schedules a delayed dismiss that a later show can still cancel.
 */
package com.alnolio.app.feature.applyintegral


import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.app.AppPath
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alnolio.app.feature.applyintegral.model.AutoConvertResp
import com.alnolio.app.feature.applyintegral.pages.AutoConvertScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = AppPath.ACTIVITY_INTEGRAL_CONVERT)
class IntegralAutoConvertActivity : AppCompatActivity() {

    private val detail by lazy {
        intent.getSerializableExtra("data") as? AutoConvertResp
    }

    internal val viewModel by lazy {
        ViewModelProvider(this)[AutoConvertViewModel::class.java]
    }

    var loading: BasePopupView? = null

    private var hideJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            AutoConvertScreen(Modifier.fillMaxSize(), viewModel, {
                finish()
            })
        }

        // The "data" extra is read lazily; if it is missing or is not an AutoConvertResp, the view
        // model loads with detail(0) instead.
        if (detail == null) {
            viewModel.detail(0)
        } else {
            viewModel.setDetail(detail!!)
        }

        initObserver()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below RESUMED and restarts on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loading.collect {
                    if (it) showLoading() else hideLoading(200)
                }
            }
        }
    }

    fun showLoading() {
        // The popup is built once and reused on later calls.
        if (loading == null) {
            loading = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading()
        }
        // This stops a scheduled dismiss from closing a popup that was just shown, so false then
        // true within 200 ms keeps it visible.
        hideJob?.cancel()
        loading!!.show()
    }

    /**
     * This 500 ms dismiss is not stored in hideJob, so showLoading does not cancel it.
     */
    fun hideLoading() {
        loading?.let {
            lifecycleScope.launch {
                delay(500)
                it.dismiss()
            }
        }
    }

    fun hideLoading(delay: Long) {
        loading?.let {
            // Any earlier scheduled hide is replaced, so only the newest delay takes effect.
            hideJob?.cancel()
            hideJob = lifecycleScope.launch {
                delay(delay)
                it.dismiss()
            }
        }
    }

}
