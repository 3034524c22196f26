package com.alnolio.app.launch

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.URL
import kotlin.concurrent.thread

/**
 * A WebView that loads its page from the web host as a phone's does: an https URL is fetched
 * (the hosts file points the app's hosts at the backend stand-in), and the page it answers is
 * loaded into the view (getLastLoadDataWithBaseURL) and handed to its WebViewClient as finished.
 * Named in robolectric.properties, so the start command and every test load pages.
 */
@Implements(WebView::class)
class ShadowWebHostWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        if (!url.startsWith("https://")) return
        thread(isDaemon = true) {
            val page = runCatching { URL(url).openStream().use { String(it.readBytes(), Charsets.UTF_8) } }.getOrNull() ?: return@thread
            view.post {
                loadDataWithBaseURL(url, page, "text/html", "UTF-8", url)
                webViewClient?.onPageFinished(view, url)
            }
        }
    }
}
