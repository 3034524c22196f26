/*
 * Login screen that only opens the verification-code screen after the user ticks the agreement
 * toggle and enters an 11-character phone number. initView checks the launching intent, finishes
 * the other activities, builds the clickable agreement text and wires the two click handlers. The
 * agree field is the only state shared between the toggle handler and the login handler. Each of
 * the two agreement links opens SimpleWebViewActivity with a resolved URL. The keyboard helper
 * registered in initView is unregistered in onDestroy.
 */
package com.alnolio.app.account

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.ThreadUtils
import com.alnolio.app.R
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity
import com.alnolio.app.consts.privacy
import com.alnolio.app.consts.userAgreement
import com.alnolio.app.databinding.ActivityLoginNewBinding
import com.alnolio.app.util.KeyboardUtils
import com.alnolio.app.util.Utils

/**
 * 登录页
 */
class LoginNewActivity : BaseVBActivity<ActivityLoginNewBinding>() {

    /**
     * Starts false on each new instance and is changed only by the ivAgree click, so login is
     * refused until the user taps the toggle.
     */
    var agree = false

    /**
     * Returns when the extras carry isFromNavRouter=true or when AppConfig.isProd() is true.
     * Otherwise it throws, so outside production a launch without that flag, or with no extras at
     * all, crashes in initView.
     */
    private fun checkFrom() {
        val bundle = intent.extras
        if (bundle != null && bundle.getBoolean("isFromNavRouter")) {
            return
        }
        if (AppConfig.isProd()) {
            return
        }
        throw RuntimeException("请使用 LoginRouterExt 提供的api进行跳转")
    }

    override fun initStatueBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        checkFrom()
        // Runs after checkFrom, so a rejected launch throws before any other activity is finished.
        ActivityUtils.finishAllActivitiesExceptNewest()

        userProtrolAgreement()
        mBinding.ivAgree.setOnClickListener {
            agree = !agree
            mBinding.ivAgree.isSelected = agree
        }
        val tvLogin = mBinding.tvLogin
        tvLogin.setOnClickListener { view ->
            // 800 ms 内的重复点击忽略
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The tag holds the last accepted click time as a Long. It is null on the first click,
            // which always passes. Example: a click at 1000 ms, then 1700 ms is ignored (700 ≤
            // 800), then 1900 ms passes (900).
            val lastClickTime = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClickTime is Long && now - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            // The time is stored before the agreement and phone checks, so a click rejected by
            // those checks still starts a new 800 ms window.
            view.setTag(key, now)
            if (!agree) {
                Utils.showToast("注册登录前请先仔细阅读隐私协议")
                return@setOnClickListener
            }
            val phone = mBinding.etPhone.text.toString()
            if (phone.isEmpty()) {
                Utils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            // Only the length is checked here, so any 11-character text passes on to the next
            // screen.
            if (phone.length != 11) {
                Utils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            // The untrimmed phone text is passed to VerifyCodeActivity 200 ms later, on the UI
            // thread.
            ThreadUtils.runOnUiThreadDelayed({
                VerifyCodeActivity.open(tvLogin.context, phone)
            }, 200)
        }
        KeyboardUtils.registerKeyboard(this)
    }

    /**
     * 用户协议
     */
    private fun userProtrolAgreement() {
        // Builds the agreement and privacy links and appends them, followed by plain text, to
        // whatever tvAgreement already shows. Calling this a second time would duplicate the text.
        val spannableUserAgreement = SpannableString("《晨光书院用户协议》")
        //添加点击事件
        val userAgrementClickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startAgreement()
            }
        }
        // Subclasses UnderlineSpan but turns the underline off, so the only effect is the link
        // colour, which also overrides the ClickableSpan's default underline.
        val userAgrementCs: CharacterStyle = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#61366E")
                ds.isUnderlineText = false
            }
        }
        spannableUserAgreement.setSpan(userAgrementClickable, 0, spannableUserAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableUserAgreement.setSpan(userAgrementCs, 0, spannableUserAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableUserPrivacy = SpannableString("《晨光书院隐私政策》")
        val userPrivacyClickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startPrivacy()
            }
        }
        val userPrivacyCs: CharacterStyle = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#61366E")
                ds.isUnderlineText = false
            }
        }
        spannableUserPrivacy.setSpan(userPrivacyClickable, 0, spannableUserPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableUserPrivacy.setSpan(userPrivacyCs, 0, spannableUserPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        mBinding.tvAgreement.append(spannableUserAgreement)
        mBinding.tvAgreement.append(spannableUserPrivacy)
        mBinding.tvAgreement.append("，用户首次登录将会 同步注册晨光书院APP账号。")
        // Without LinkMovementMethod the ClickableSpans receive no taps. A highlight colour of 0
        // removes the press highlight.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = 0
    }


    /**
     * Passes the title, a load_type of 3 and the URL resolved by Utils.getRealUrl to the web view
     * screen. startPrivacy does the same with the privacy constant.
     */
    private fun startAgreement() {
        val url = Utils.getRealUrl(userAgreement)
        val intent = Intent(this, SimpleWebViewActivity::class.java)
        intent.putExtra("name", getString(R.string.user_agreement3))
        intent.putExtra("load_type", 3)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun startPrivacy() {
        val url = Utils.getRealUrl(privacy)
        val intent = Intent(this, SimpleWebViewActivity::class.java)
        intent.putExtra("name", getString(R.string.user_privacy3))
        intent.putExtra("load_type", 3)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
    }
}
