package com.melrovan.commonlib.hybird.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * WebView of the hybrid pages: JavaScript and DOM storage on, links open inside the view, and
 * with setLifecycleOwner it pauses, resumes and is destroyed with its screen.
 */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), DefaultLifecycleObserver {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        stopLoading()
        destroy()
    }

    /**
     * Chrome client bound to one BrowserView; subclasses take the page title and progress.
     */
    open class BrowserChromeClient(protected val browserView: BrowserView) : WebChromeClient()
}
