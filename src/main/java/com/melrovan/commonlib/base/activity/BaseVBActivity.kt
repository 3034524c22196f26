/*
 * Activity base that inflates its ViewBinding class, found by reflection on the subclass's generic
 * superclass, and collects RxJava disposables that are cleared on destroy.
 */
package com.melrovan.commonlib.base.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * 只使用ViewBinding的基类Activity
 */
abstract class BaseVBActivity<VB : ViewBinding> : BaseActivityKt() {
    lateinit var mBinding: VB
    private val disposes = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    override fun setContentLayout() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val aClass: Class<*>
            val types = type.actualTypeArguments
            // With two type arguments, as in BaseVmVbActivity<VM, VB>, the binding is the second;
            // otherwise it is the first. The concrete class must extend this type directly with
            // concrete arguments, or no view is set.
            aClass = if (types.size > 1) {
                types[1] as Class<VB>
            } else {
                types[0] as Class<VB>
            }
            val method =
                aClass.getMethod("inflate", LayoutInflater::class.java)
            // inflate is the binding's static method, so the receiver passed to invoke is null.
            mBinding = method.invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
    }

    protected fun Disposable.addDispose() {
        disposes.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposes.clear()
    }

    override fun getLayoutId(): Int {
        return 1
    }
}
