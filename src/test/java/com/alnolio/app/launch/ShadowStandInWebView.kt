package com.alnolio.app.launch

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.URL
import kotlin.concurrent.thread

/**
 * The web engine as a host: a page the app loads is fetched from where its URL points (the app's
 * hosts are the backend stand-in's, by the hosts file), and the page-load callbacks reach the
 * app's clients as a device's engine calls them: page started, the page's `<title>` received
 * (and given by `getTitle`), page finished. No script runs on the host: a test calls the page's
 * JS bridge as the page's script would. Named in robolectric.properties.
 */
@Implements(WebView::class)
class ShadowStandInWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView
    private var pageTitle: String? = null

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        if (url == null || !url.startsWith("http")) return
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            val html = runCatching { URL(url).openStream().use { String(it.readBytes(), Charsets.UTF_8) } }.getOrNull()
            if (html != null) main.post { loaded(url, html) }
        }
    }

    private fun loaded(url: String, html: String) {
        if (wasDestroyCalled() || lastLoadedUrl != url) return
        pageTitle = Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(html)?.groupValues?.get(1)
        webViewClient?.onPageStarted(view, url, null)
        pageTitle?.let { webChromeClient?.onReceivedTitle(view, it) }
        webViewClient?.onPageFinished(view, url)
    }

    @Implementation
    override fun getTitle(): String? = pageTitle ?: super.getTitle()
}
