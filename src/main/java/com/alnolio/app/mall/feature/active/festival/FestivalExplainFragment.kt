/*
 * Shows the card rules page in a WebView that is built in code once the fragment's view exists,
 * stretched to fill the fr_container frame and pointed at card_rule. The WebView lives only as
 * long as the view: onDestroyView detaches and destroys it, then clears the field so the next view
 * gets a new one.
 */
package com.alnolio.app.mall.feature.active.festival

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.melrovan.commonlib.base.fragment.BaseFragmentKt
import com.melrovan.commonlib.constants.card_rule
import com.alnolio.app.mall.R

class FestivalExplainFragment : BaseFragmentKt() {
    private val frame by lazy { mRootView.findViewById<FrameLayout>(R.id.fr_container) }

    private var webView: WebView? = null

    override fun getLayoutId(): Int = R.layout.fragment_festival_explain

    companion object {
        fun newInstance(): FestivalExplainFragment = FestivalExplainFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebview()
    }

    private fun initWebview() {
        webView = WebView(requireActivity())
        webView?.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            frame.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            loadUrl(card_rule)
        }
    }

    override fun onDestroyView() {
        // The null check makes a repeated teardown do nothing.
        if (webView != null) {
            frame.removeView(webView)
            webView?.destroy()
            webView = null
        }
        super.onDestroyView()
    }
}
