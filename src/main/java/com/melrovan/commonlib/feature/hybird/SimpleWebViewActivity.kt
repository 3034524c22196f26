/*
 * Shows a single web page in a WebView inside the layout's frame, with the toolbar title and URL
 * taken from the launching intent's "name" and "url" extras. onCreate inflates the layout, sets
 * the status bar font from the dark-mode setting, then calls initView. initView wires the
 * debounced back button, builds and configures the WebView, and loads the URL. The WebView is
 * created for each activity and torn down in onDestroy. For analytics, the URL is matched against
 * fixed keywords to pick a page descriptor, and no page is reported when nothing matches.
 */
package com.melrovan.commonlib.feature.hybird

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage

class SimpleWebViewActivity : AppCompatActivity(), TrackablePage {
    /**
     * Created in initView and set back to null in onDestroy.
     */
    private var webView: WebView? = null

    /**
     * A missing extra falls back to an empty string, so the title is blank and loadUrl receives an
     * empty string instead of failing.
     */
    private val pageTitle: String by lazy {
        intent.getStringExtra("name") ?: ""
    }

    private val url: String by lazy {
        intent.getStringExtra("url") ?: ""
    }

    /**
     * Computed on every read from the URL; an empty URL or one with no keyword match yields null,
     * so no page is tracked.
     */
    override val trackingPage: PageDescriptor?
        get() = resolveTrackingPageKey(url)?.let { PageCatalog.get(it, "SimpleWebViewActivity") }

    /**
     * Resolved lazily on first use, which must come after setContentView in onCreate or the lookup
     * finds no view.
     */
    private val frameLayout: FrameLayout by lazy {
        findViewById(R.id.web_frame)
    }
    private val ivBack: ImageView by lazy {
        findViewById(R.id.iv_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_simple)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!isDarkMode())
            .init()
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbar_title).text = pageTitle
        ivBack.setOnClickListener { view ->
            // 800ms 内的重复点击忽略
            val lastClickTime = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            // The tag holds the time of the last accepted click and is written only when a click
            // gets through, so the 800 ms window is counted from that click.
            if (lastClickTime is Long && now - lastClickTime <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            finish()
        }

        webView = WebView(this)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        frameLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from the frame before destroy is called, and the field is cleared
        // so it is not reused.
        frameLayout.removeView(webView)
        webView?.destroy()
        webView = null
    }

    companion object {
        internal fun resolveTrackingPageKey(url: String): String? = when {
            // Keywords are checked case-insensitively in this order, and the first match wins; for
            // example, a URL containing both "agreement" and "credit" maps to the agreement page.
            url.contains("agreement", ignoreCase = true) -> "Mine_User_Agreement"
            url.contains("app-userlaw", ignoreCase = true) -> "Mine_Privacy_Page"
            url.contains("credit", ignoreCase = true) -> "Mine_Credit_Rule_Page"
            else -> null
        }
    }
}
