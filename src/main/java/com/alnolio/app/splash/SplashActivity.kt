/*
 * Launch screen that shows a background image and hosts PlayVideoFragment in a container. It then
 * moves on when the video completes or fails, because both callbacks lead to toNextPage.
 * toNextPage picks the privacy dialog, the login flow or the main screen, based on a stored
 * privacy flag and the login state.
 */
package com.alnolio.app.splash

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.melrovan.utils.LogUtils
import com.alnolio.app.R
import com.alnolio.app.dialog.PrivacyDialog
import com.alnolio.app.home.MainActivity
import com.alnolio.app.usr.feature.login.LoginActivity

class SplashActivity : AppCompatActivity(), TrackablePage {
    override val trackingPage: PageDescriptor = PageCatalog.get("Splash_Page", "SplashActivity")
    private var animContainer: FrameLayout? = null
    /**
     * Resolved on first use, which comes after setContentView in onCreate.
     */
    private val ivBg: ImageView by lazy { findViewById(R.id.iv_bg) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        animContainer = findViewById(R.id.fl_container)
        // 透明状态栏和导航栏
        ImmersionBar.with(this)
            .fullScreen(true)
            .init()

        Glide.with(this).load(R.drawable.bg_temp_splash).into(ivBg)
        initAnim()
    }


    private fun initAnim() {
        // start() makes the container visible only once the video is ready. error() wraps
        // navigation in try/catch and reports any exception to APM, using fallback text when the
        // message is null. complete() calls toNextPage without a guard.
        val fragment = PlayVideoFragment.newInstance(object : PlayVideoFragment.SplashPlayCallback {
            override fun start() {
                animContainer!!.visibility = View.VISIBLE
            }

            override fun complete() {
                Log.e("dididi SplashActivity", "video complete")
                toNextPage()
            }

            override fun error() {
                try {
                    toNextPage()
                } catch (e: Exception) {
                    e.printStackTrace()
                    APM.reportException(e.message ?: "null message", "apmUnknownException")
                }
            }
        })

        // commitAllowingStateLoss does not throw if the activity's state was already saved, but
        // the replace can then be lost when that state is restored.
        supportFragmentManager.beginTransaction()
            .replace(animContainer!!.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun toNextPage() {
        // A missing privacy flag counts as not accepted. Only the main-screen branch calls
        // finish(); after the dialog or the login call, this activity stays in place.
        if (!PreferenceUtils.getBoolean("Privacy", false)) {
            showPrivacyTip()
        } else {
            if (!getUserApi().isLogin()) {
                toLoginDefault()
            } else {
                startActivity(
                    Intent(this, MainActivity::class.java),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
                )
                finish()
            }
        }
    }

    private fun showPrivacyTip() {
        val dialog = PrivacyDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Initialises QuickLogin with this activity and a fixed id string, then asks it to prefetch
     * the phone number. Success only sets a flag through LoginActivity.setPrefetchResult(true),
     * and errors are only logged.
     */
    private fun prefetchPhoneByYD() {
        QuickLogin.getInstance().apply {
            init(this@SplashActivity, "YOUR_QUICKLOGIN_BUSINESS_ID")
            prefetchMobileNumber(object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberSuccess(p0: String?, p1: String?) {
                    LogUtils.e("SplashActivity..prefetch.. success", "p0= $p0 -- p1=$p1")
                    LoginActivity.setPrefetchResult(true)
                }

                override fun onGetMobileNumberError(
                    p0: String?,
                    p1: String?
                ) {
                    LogUtils.e("SplashActivity..prefetch.. error", "p0= $p0 -- p1=$p1")
                }
            })
        }
    }
}
