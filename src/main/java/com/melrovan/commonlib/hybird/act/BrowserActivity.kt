/*
 * Shows a web page below a title bar with a back button. Callers open it with the navWeb
 * extension, which puts the URL and an optional title into the intent extras. onCreate reads those
 * extras, loads the URL into BrowserView, or closes the screen after 500 ms when the URL is empty.
 * The page's own title is shown only when no title was passed in. trackingPage maps the current
 * URL to an analytics page descriptor.
 */
package com.melrovan.commonlib.hybird.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.databinding.ActivityBrowserBinding
import com.melrovan.commonlib.hybird.webview.BrowserView
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrowserActivity : FragmentActivity(), TrackablePage {

    private val binding by lazy { ActivityBrowserBinding.inflate(layoutInflater) }

    var url: String = ""

    private val web by lazy { binding.web }


    private var serialTitle: String? = null

    /**
     * Checked top to bottom, case-insensitively, and the first match wins: a URL containing both
     * "mark=grade" and "Member_Benefits" gets the level-rule page. Any other URL, the empty one
     * included, gives null.
     */
    override val trackingPage: PageDescriptor?
        get() = when {
            url.contains("convenienceStore", ignoreCase = true) -> PageCatalog.get("BargainShop_Rule_Page", "BrowserActivity")
            url.contains("mark=grade", ignoreCase = true) -> PageCatalog.get("MemberBenefits_LevelRule_Page", "BrowserActivity")
            url.contains("Member_Benefits", ignoreCase = true) -> PageCatalog.get("MemberBenefits_Rule_Page", "BrowserActivity")
            url.contains("app-userlaw", ignoreCase = true) -> PageCatalog.get("Mine_Privacy_Page", "BrowserActivity")
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true)
            .init()


        // If there are no extras, or no URL among them, url stays empty, and the check below then
        // closes the screen.
        intent.extras?.run {
            serialTitle = this.getString(webTitleKey)
            binding.tvTitle.text = serialTitle
            url = this.getString(webKey) ?: ""
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        web.setLifecycleOwner(this)

        if (url.isEmpty()) {
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        } else {
            Log.i("loadurl", "url:" + url)
            web.loadUrl(url)
        }

        web.setBrowserChromeClient(object : BrowserView.BrowserChromeClient(web) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A non-empty title from the intent wins; the page's title fills the bar only when
                // none was passed.
                if (serialTitle.isNullOrEmpty()) {
                    binding.tvTitle.text = title
                }
            }

        })
    }

}


const val webKey = "url"
const val webTitleKey = "webTitle"
fun Context.navWeb(url: String, title: String? = null) {
    val intent = Intent(this, BrowserActivity::class.java)
    val bundle = Bundle().also {
        // A null or empty title is left out of the bundle, so the screen falls back to the web
        // page's title.
        if (!title.isNullOrEmpty()) {
            it.putString(webTitleKey, title)
        }
        it.putString(webKey, url)
    }
    intent.putExtras(bundle)
    startActivity(intent)
}
