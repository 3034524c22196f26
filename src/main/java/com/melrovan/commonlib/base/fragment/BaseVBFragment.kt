/*
 * Builds the root view from a ViewBinding class found by reflection on the subclass's generic
 * superclass.
 */
package com.melrovan.commonlib.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragmentKt() {

    /**
     * 预置属性 binding，使用时直接引用
     */
    lateinit var mBinding: VB

    override fun generateView(inflater: LayoutInflater, container: ViewGroup?) {
        //创建viewBinding
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tArguments = type.actualTypeArguments
            // With two or more type arguments the second is used, otherwise the first; for Foo :
            // BaseVBFragment<FooBinding> that is FooBinding.
            val clazz = if (tArguments.size > 1) tArguments[1] else tArguments[0]
            val method = (clazz as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            // Calls the binding's static one-argument inflate with a null receiver, passing the
            // fragment's own layoutInflater.
            mBinding = method.invoke(null, layoutInflater) as VB
        }
        this.mRootView = mBinding.root
    }

    /**
     * 由于generateView已被复写，对该类的子类而言，该方法无用。
     */
    final override fun getLayoutId(): Int {
        return 1
    }
}
