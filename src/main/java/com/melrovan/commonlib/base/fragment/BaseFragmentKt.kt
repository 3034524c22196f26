/*
 * Base fragment that inflates a root view, runs a one-time lazy load on first resume, and can
 * register with EventBus. onCreateView calls generateView to fill mRootView, then sets mContext,
 * then calls loadNet, so a generateView override cannot use mContext yet. The loading popup is
 * built from mContext on the first showLoading and reused after that.
 */
package com.melrovan.commonlib.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

abstract class BaseFragmentKt : Fragment() {

    // 用于标志是否已懒加载数据
    private var lazyLoaded = false

    open var mContext: FragmentActivity? = null

    lateinit var mRootView: View

    /**
     * 是否绑定eventBus
     */
    protected open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so useEventBus must give the same answer both
        // times.
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        generateView(inflater, container)
        mContext = requireActivity()
        loadNet()
        return mRootView
    }

    open fun generateView(inflater: LayoutInflater, container: ViewGroup?) {
        this.mRootView = inflater.inflate(getLayoutId(), container, false)
    }

    override fun onResume() {
        super.onResume()
        //如果加载未进行则开始加载
        if (!lazyLoaded) {
            // Runs on this instance's first resume only; later resumes skip it because lazyLoaded
            // stays true.
            lazyLoadData()
            //把状态改为已加载
            lazyLoaded = true
        }
    }

    abstract fun getLayoutId(): Int

    open fun loadNet() {}

    open fun lazyLoadData() {}

    private lateinit var loading: BasePopupView
    fun showLoading() {
        if (!::loading.isInitialized) mContext?.let { loading = XPopup.Builder(it).asLoading() }
        loading.show()
    }

    fun hideLoading() {
        // Does nothing until showLoading has built the popup.
        if (::loading.isInitialized) loading.dismiss()
    }

    fun hideLoading(delay: Long) {
        if (::loading.isInitialized) {
            // The coroutine belongs to lifecycleScope, so the dismiss is cancelled if the fragment
            // is destroyed before the delay ends.
            lifecycleScope.launch {
                delay(delay)
                loading.dismiss()
            }
        }
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
