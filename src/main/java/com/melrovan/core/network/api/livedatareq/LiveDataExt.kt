/*
 * Connects LiveResult to VmResult callbacks and fills it from responses or exceptions.
 * paresVmResult and paresVmException assign value, which LiveData requires on the main thread, and
 * vmObserver turns each state into calls on one VmResult built before observing.
 */
package com.melrovan.core.network.api.livedatareq

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.melrovan.core.network.api.VmResult
import com.melrovan.core.network.api.VmState
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

/**
 * 使用[vmObserver] 解析了结果，此处可以安全使用data
 */
fun <T> LiveResult<T>.successValue(): T? {
    // Null while loading, after an error, or before any value is set.
    return (value as? VmState.Success<T>)?.data
}

/**
 * 拓展一个简单的方法使得外层能够不使用[LiveData.observe]方法而直接实现观察
 * 代码写起来更加连贯和优雅
 */
fun <Data> LiveResult<Data>.vmObserver(owner: LifecycleOwner, result: VmResult<Data>.() -> Unit) {
    val vmResult = VmResult<Data>()
    // Callbacks are filled in before observing, so a value the LiveData already holds reaches
    // them.
    result(vmResult)
    observe(owner) {
        when (it) {
            is VmState.Loading -> {
                vmResult.loading()
            }
            is VmState.Success -> {
                vmResult.success(it.data)
                // complete gets true after success and false after error; Loading never reaches
                // it.
                vmResult.complete(true)
            }
            is VmState.Error -> {
                vmResult.error(it.error)
                vmResult.complete(false)
            }
        }
    }
}


/**
 * 观察LiveData并返回所注册的Observer
 */
inline fun <T> LiveData<T>.observeVm(owner: LifecycleOwner, crossinline onChanged: (t: T) -> Unit): Observer<T> {
    val wrappedObserver = Observer<T> { t -> onChanged.invoke(t) }
    observe(owner, wrappedObserver)
    return wrappedObserver
}


fun <T> LiveResult<T>.paresVmResult(result: IResponse<T>) {
    // Success carries repData unchanged; otherwise repMsg and repCode become the ReqError.
    value = if (result.isSuccess()) {
        VmState.Success(result.repData)
    } else {
       VmState.Error(ReqError(result.repMsg,result.repCode))
    }
}

fun <T> LiveResult<T>.paresVmException(e: Throwable) {
    value = VmState.Error(ReqError(e))
}

@Deprecated("不要用了，统一请求方式")
typealias VmLiveData<T> = MutableLiveData<VmState<T>>
