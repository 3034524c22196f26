package com.melrovan.commonlib.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melrovan.commonlib.base.vm.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fragment with both a ViewModel (type argument 0) and a ViewBinding (type argument 1, which
 * BaseVBFragment inflates).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVBFragment<VB>() {

    val mViewModel: VM by lazy {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Shared mode uses the activity's store, so the fragments of one activity share it.
        if (isShareViewModel()) ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )[types[0] as Class<VM>] else ViewModelProvider(this)[types[0] as Class<VM>]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        initView()
        initObserve()
        // Only on first creation; a restored ViewModel keeps its data.
        if (savedInstanceState == null) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }

    open fun initView() {}

    open fun initData() {}

    open fun initObserve() {}

    /**
     * Return true to take the ViewModel from the activity's store (shared between fragments).
     */
    open fun isShareViewModel() = false
}
