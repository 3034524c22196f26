/*
 * First step of account cancellation: the user must tick an agreement toggle before Next opens the
 * phone-code screen; otherwise a tip toast is shown. The agreement link opens the sign-out
 * agreement page in WebViewActivity. The toggle state is kept in agree and mirrored to the image's
 * selected state, which drives its checked look.
 */
package com.alnolio.app.account

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.util.Utils

class UnRegisterActivity : AppCompatActivity() {
    private val imgAgree: ImageView by lazy { findViewById(R.id.img_agree) }
    private val tvNext: TextView by lazy { findViewById(R.id.tv_next) }
    private val imgBack : ImageView by lazy { findViewById(R.id.back) }
    private val protrol :TextView by lazy {
        findViewById(R.id.agreement1)
    }
    /**
     * Starts false, so Next is blocked until the first tap on the toggle.
     */
    private var agree = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister)
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true)
            .init()
        initView()
    }

    private fun initView() {
        imgBack.setOnClickListener {
            finish()
        }
        imgAgree.setOnClickListener {
            // Each tap flips the flag and the icon together, so the two never disagree.
            agree = !agree
            imgAgree.isSelected = agree
        }
        tvNext.setOnClickListener {
            if (agree)
                startActivity(Intent(this,UnRegisterWithPhoneCode::class.java))
            else Utils.showToast(R.string.unregister_tips)
        }
        protrol.setOnClickListener {
            gotoProtrol()
        }
    }

    private fun gotoProtrol() {
        // The relative CMS path is turned into a full address by Utils.getRealUrl.
        val url = Utils.getRealUrl("app/cms/view?mark=sign-out-agreement")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("name", getString(R.string.unregister_protrol))
        intent.putExtra("load_type", 3)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
