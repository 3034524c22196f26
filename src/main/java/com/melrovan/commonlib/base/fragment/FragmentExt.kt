package com.melrovan.commonlib.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 初始化viewmodel
 * val viewModel by initViewModel<ViewModeA>(factory)
 *
 * 一般用法 : val viewModel by initViewModel<ViewModeA>()
 *
 * @param factory ViewModelProvider.Factory?：viewModel构造方法
 */
inline fun <reified VM : ViewModel> Fragment.initViewModel(factory: ViewModelProvider.Factory? = null) =
    lazy {
        // Without a factory, the fragment's default factory builds the ViewModel.
        if (factory == null) {
            ViewModelProvider(this).get(VM::class.java)
        } else {
            ViewModelProvider(this, factory).get(VM::class.java)
        }
    }


/**
 * 初始化viewmodel，创建成功后回调initializer
 *
 * 一般用法 : val viewModel by initViewModel(ViewModeA::class.java, factory, initializer)
 *
 * @param clazz Class<VM>: viewModel的类 比如ViewModeA::class.java
 * @param factory ViewModelProvider.Factory?:viewModel构造方法
 * @param initializer Function2<VM, LifecycleOwner, Unit>?:viewModel初始化结果回调
 */
fun <VM : ViewModel> Fragment.initViewModel(
    clazz: Class<VM>,
    factory: ViewModelProvider.Factory? = null,
    initializer: ((VM, LifecycleOwner) -> Unit)? = null
) =
    lazy {
        if (factory == null) {
            ViewModelProvider(this).get(clazz)
        } else {
            ViewModelProvider(this, factory).get(clazz)
        }.also {
            // The initializer runs once, on first access when the lazy value is created, with this
            // fragment as the LifecycleOwner.
            initializer?.invoke(it, this)
        }
    }


/**
 * 在Fragment中获取所属Activity的ViewModel
 *
 * 用法 : val viewModel by obtainViewModel(ViewModeA::class.java, initializer)
 *
 * @param clazz Class<VM>: viewModel的类 比如ViewModeA::class.java
 * @param initializer Function2<VM, LifecycleOwner, Unit>?:viewModel初始化结果回调
 */
fun <VM : ViewModel> Fragment.obtainViewModel(
    clazz: Class<VM>,
    initializer: ((VM, LifecycleOwner) -> Unit)? = null
) = lazy {
    // On first access this throws NullPointerException if the fragment is not attached to an
    // activity.
    ViewModelProvider(
        this.activity!!
    ).get(clazz).also {
        initializer?.invoke(it, this)
    }
}

/**
 * 在Fragment中获取所属Activity的ViewModel 扩展函数版(一般用法)
 *
 * 一般用法 : val viewModel by obtainViewModel<ViewModeA>()
 */
inline fun <reified VM : ViewModel> Fragment.obtainViewModel() = lazy {
    // Scoped to the activity, so every fragment of that activity shares the instance.
    ViewModelProvider(this.requireActivity()).get(VM::class.java)
}


/**
 * 获取父Fragment的viewModel，没有父Fragment时使用自身
 *
 *  用法 : val viewModel  : VM by parentFragmentVm()
 */
inline fun <reified VM : ViewModel> Fragment.parentFragmentVm() = lazy {
    // With no parent fragment this uses the fragment's own store, so nothing is shared.
    ViewModelProvider(
        this.parentFragment ?: this
    ).get(VM::class.java)
}

fun Fragment.back() {
    // Does nothing when the fragment is not added, since requireActivity would throw then.
    if (isAdded) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
