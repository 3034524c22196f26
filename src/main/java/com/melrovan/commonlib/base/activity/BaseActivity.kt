/*
 * Base Activity whose onCreate runs a fixed sequence: content view via setContentLayout, optional
 * EventBus registration, mContext, status bar styling, then initView. Subclasses change behaviour
 * by overriding these hooks. One loading popup is created lazily from mContext and shared by
 * showLoading, loadNet and both hideLoading variants.
 */
package com.melrovan.commonlib.base.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.config.isDarkMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 基础Activity
 * 所有自定义的Activity的基类, 属于MVC的分层模式
 */
abstract class BaseActivityKt : AppCompatActivity() {
    //加载视图
    private lateinit var loading: BasePopupView

    //是否使用uimode模式
    protected open fun needUIMode(): Boolean {
        return true
    }

    //上下文context
    var mContext: Activity? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()

        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // mContext is assigned only here, so showLoading must not run before this point, for
        // example from setContentLayout, or the popup is never built.
        mContext = this
        initStatueBar()
        initView()
    }

    /**
     * 子类可覆写此方法，自己设置 contentView
     */
    open fun setContentLayout() {
        setContentView(getLayoutId())
    }

    /**
     * 设置状态栏颜色，默认白色背景，深色字体
     * 子类可以重写颜色或者是否深色字体
     */
    open fun initStatueBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(
                true, if (needUIMode()) com.melrovan.commonlib.R.color.white_ff_2_black_12 else
                    com.alnolio.core.ui.R.color.white
            )
            .statusBarDarkFont(
                !needUIMode() || !isDarkMode()
            )
            .init()
    }

    /**
     * 真正使用网络前调用
     */
    open fun loadNet() {
        showLoading()
    }

    /**
     * 在 onCreate() 方法中初始化视图
     * 子类可覆写此方法
     */
    open fun initView() {}


    fun showLoading() {
        // The popup is built once and reused, so later calls show the same instance.
        if (!::loading.isInitialized) {
            mContext?.let {
                loading = XPopup.Builder(it).dismissOnTouchOutside(false).asLoading()
            }
        }
        loading.show()
    }

    fun hideLoading() {
        if (::loading.isInitialized) {
            // Dismissal runs in lifecycleScope after 500 ms, so it is cancelled if the Activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(500)
                loading.dismiss()
            }
        }
    }

    fun hideLoading(delay: Long) {
        if (::loading.isInitialized) {
            lifecycleScope.launch {
                delay(delay)
                loading.dismiss()
            }
        }
    }

    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }


    override fun onDestroy() {
        // useEventBus must return the same value here as in onCreate, so that unregister matches
        // the earlier register.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
