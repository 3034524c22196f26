/*
 * Hosts a BrowserView for the URL passed in by navGardenWeb. Whether a title is present chooses
 * the chrome: either a title bar with dark status icons, or a bare back button with the status bar
 * hidden. The back and share buttons ignore repeat taps using a timestamp kept in a view tag. When
 * the URL is empty, the screen closes itself after 500 ms.
 */
package com.alnolio.app.service.feature.garden

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.hybird.webview.BrowserView
import com.melrovan.commonlib.router.app.appService
import com.alnolio.app.service.databinding.ActivityGardenWebBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GardenWebActivity : androidx.fragment.app.FragmentActivity() {
    private val binding: ActivityGardenWebBinding by lazy {
        ActivityGardenWebBinding.inflate(layoutInflater)
    }

    private val web: BrowserView by lazy {
        binding.web
    }
    /**
     * Stays empty when the extras or the url key are missing, which triggers the delayed finish
     * below.
     */
    var url = ""
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With no extras neither branch runs, so rlTitle and tvBack keep their visibility from the
        // layout.
        intent.extras?.let { bundle ->
            title = bundle.getString(webTitleKey)

            if (title.isNullOrEmpty()) {
                binding.rlTitle.gone()
                binding.tvBack.visible()
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()

            } else {
                binding.rlTitle.visible()
                binding.tvBack.gone()
                binding.tvTitle.text = title
                ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init()

            }

            url = bundle.getString(webKey) ?: ""
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        // 800ms 内的重复点击忽略
        binding.tvBack.setOnClickListener { view ->
            val now = System.currentTimeMillis()
            // The tag holds the time of the last accepted tap. Taps at 1000 and 1700 ms reject the
            // second, since 700 ≤ 800, but a tap at 1900 is accepted, since 900 > 800. Rejected
            // taps leave the tag unchanged.
            val last = view.getTag(R.id.key_single_click)
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(R.id.key_single_click, now)
            finish()
        }

        binding.ivShare.setOnClickListener { view ->
            val now = System.currentTimeMillis()
            val last = view.getTag(R.id.key_single_click)
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(R.id.key_single_click, now)
            appService.shareGarden("灵感之窗")
        }

        // Called before any load, so the browser view is tied to this activity before it starts
        // loading.
        web.setLifecycleOwner(this)


        if (url.isEmpty()) {
            // Runs in lifecycleScope, so the delayed finish is dropped if the activity is
            // destroyed within the 500 ms.
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        } else {
            Log.i("loadurl", "url:$url")
            web.loadUrl(url)
        }

    }
}
