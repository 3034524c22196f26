/*
 * Combines both bases: BaseVBActivity inflates the binding from the second type argument, and this
 * class resolves the ViewModel from the first. It then registers the ViewModel as a lifecycle
 * observer and calls initObserve, then initData and loadNet on a fresh start.
 */
package com.melrovan.commonlib.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melrovan.commonlib.base.vm.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 既使用ViewModel也使用ViewBinding的基类Activity
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VB>() {
    val mViewModel: VM by lazy {
        val type: Type = javaClass.genericSuperclass!!
        // Index 0 must be the ViewModel class, and BaseVBActivity reads index 1 for the binding,
        // so the order VM, VB matters.
        ViewModelProvider(this).get(((type as ParameterizedType).actualTypeArguments[0] as Class<VM>))
    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 初始化观察者
     */
    open fun initObserve() {

    }

    /**
     * 初始化监听状态
     */
    private fun initStatusObserve() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置生命周期的观察者
        lifecycle.addObserver(mViewModel)
        initStatusObserve()
        // 初始化观察者
        initObserve()
        // 初始化数据
        if (savedInstanceState == null) {
            // Runs only on a fresh start; after recreation with saved state, neither data loading
            // nor the loading popup runs.
            initData()
            loadNet()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }
}
