/*
 * Shows the surprise box Compose screen for an id read from the launching intent, and wires the
 * back and share callbacks to it. The ViewModel drives the activity through two flows: loading
 * toggles one reused XPopup loading dialog, and needFinish closes the screen after 200 ms.
 */
package com.alnolio.app.mall.feature.surprisebox

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.router.app.appTempService
import com.alnolio.app.mall.feature.surprisebox.page.SurpriseBoxScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 *  desc   : 惊喜盲盒
 */
@Route(path = MallPath.ACTIVITY_SURPRISE_BOX)
class SurpriseBoxActivity : AppCompatActivity() {

    /**
     * A missing extra becomes an empty id rather than null.
     */
    private val surpriseBoxId by lazy {
        intent.getStringExtra("surpriseBoxId") ?: ""
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[ViewModelSurpriseBox::class.java]
    }

    private var loading: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            SurpriseBoxScreen(
                onBack = { finish() },
                onShare = { appTempService.shareSurpriseBox(surpriseBoxId) },
                viewmodel = viewModel
            )
        }
        viewModel.associatedActivityId = surpriseBoxId
        initObserve()
    }

    private fun initObserve() {
        lifecycleScope.launch {
            // Each collector needs its own coroutine because collect suspends while its flow stays
            // active.
            viewModel.loading.collect {
                if (it) showLoading() else hideLoading()
            }
        }
        lifecycleScope.launch {
            viewModel.needFinish.collect {
                if (it) {
                    // Only true values close the screen, 200 ms after they arrive.
                    delay(200L)
                    finish()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches the detail again.
        viewModel.fetchDetail(surpriseBoxId)
    }

    fun showLoading() {
        // Built once and reused; touches outside the dialog do not dismiss it.
        if (loading == null) {
            loading = XPopup.Builder(this).dismissOnTouchOutside(false).asLoading()
        }
        loading!!.show()
    }

    fun hideLoading() {
        loading?.run {
            // Does nothing if no dialog was ever shown; otherwise it dismisses the dialog after
            // 200 ms.
            lifecycleScope.launch {
                delay(200)
                loading?.dismiss()
            }
        }
    }

    private fun hideLoading(delay: Long) {
        loading?.run {
            lifecycleScope.launch {
                delay(delay)
                loading?.dismiss()
            }
        }
    }
}
