/*
 * Base fragment whose ViewModel is created lazily, by reflection, from the first type argument of
 * the subclass's generic superclass. It is scoped to the activity when isShareViewModel returns
 * true, so sibling fragments share it; otherwise it is scoped to this fragment.
 */
package com.melrovan.commonlib.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.base.vm.BaseViewModel
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragmentKt() {

    /**
     * 预置属性 viewModel，使用时直接引用
     */
    protected val mViewModel: VM by lazy {
        // The cast holds only when the subclass's direct superclass is parameterized, as in Foo :
        // BaseVMFragment<FooViewModel>.
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        if (isShareViewModel()) ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )[types[0] as Class<VM>] else ViewModelProvider(this)[types[0] as Class<VM>]
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 让ViewModel能与此 fragment生命周期绑定
        lifecycle.addObserver(mViewModel)
        //初始化
        initView()
        initStateObserve()
        // 初始化子类的通知事件
        initObserve()
        // 仅在首次创建时初始化数据
        if (savedInstanceState == null) {
            // Skipped when state is restored, for example after a configuration change.
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mViewModel)
    }

    open fun initView() {}

    fun initStateObserve() {}

    open fun initData() {}

    open fun initObserve() {}

    /**
     * 预留接口，复写该方法返回true，则用所属Activity的ViewModelStore创建共享的viewModel
     */
    open fun isShareViewModel() = false
}
