/*
 * Links LiveResult holders of VmState to callers: the pares functions set a Success or Error from
 * a response or throwable, and vmObserver routes each state to VmResult handlers, completing with
 * true or false.
 */
package com.melrovan.core.network.api.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

fun <T> LiveResult<VmState<T>>.successValue(): T? {
    // Gives null for Loading, Error or no value yet, not only when the data itself is null.
    val post = (value as? VmState.Success)
    return post?.data
}

fun <Data> LiveResult<VmState<Data>>.vmObserver(
    owner: LifecycleOwner, result: VmResult<Data>.() -> Unit) {
    VmResult<Data>().apply {
        // Handlers are registered before observing, since LiveData can deliver the current value
        // at once.
        result(this)
        observe(owner, Observer {
            when (it) {
                is VmState.Loading -> {
                    loading()
                }
                is VmState.Success -> {
                    success(it.data)
                    complete(true)
                }
                is VmState.Error -> {
                    error(it.error)
                    complete(false)
                }
            }
        })
    }
}

//LiveData 扩展 监听
fun <T> LiveData<T>.observeVm(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    // A fresh wrapper is returned so the caller can later pass it to removeObserver.
    val wrappedObserver = Observer<T> {
        onChanged.invoke(it)
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}

fun <T> LiveResult<VmState<T>>.paresVmResult(
    result: IResponse<T>): Unit {
    value = if (result.isSuccess()) {
        VmState.Success(result.repData)
    }else{
        VmState.Error(ReqError(result.repCode,result.repMsg))
    }
}

fun <T> LiveResult<VmState<T>>.paresVmException(
    e: Throwable): Unit {
    value = VmState.Error(ReqError(e))
}
