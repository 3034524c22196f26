/*
 * Activity base that resolves its ViewModel from the first generic type argument and ties it to
 * the Activity lifecycle, running initObserver and then, on a fresh start, initData and loadNet.
 */
package com.melrovan.commonlib.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.base.vm.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * ViewModel的基类Activity
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivityKt(){
    /**
     * Created on first access through a ViewModelProvider scoped to this Activity, so the same
     * instance survives configuration changes.
     */
    protected val mViewModel: VM by lazy {
        val type: Type = javaClass.genericSuperclass!!
        ViewModelProvider(this).get(((type as ParameterizedType).actualTypeArguments[0] as Class<VM>))
    }
    /**
     * 初始化数据
     */
    open fun initData() {

    }
    /**
     * 初始化监听事件
     */
    open fun initObserver() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置生命周期的观察者
        lifecycle.addObserver(mViewModel)
        // 初始化观察者
        initObserver()
        // 初始化数据
        if (savedInstanceState == null) {
            // Skipped when restoring from saved state, so a recreated Activity neither reloads nor
            // shows the loading popup again.
            initData()
            loadNet()
        }
    }
    /**
     * 生命周期的销毁，移除观察者
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }
}
