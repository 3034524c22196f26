/*
 * Extensions that start a LiveResult request and route its states to VmResult callbacks, plus
 * accessors for the raw response and body.
 */
package com.melrovan.core.network.api.livedata

import androidx.lifecycle.LifecycleOwner
import com.melrovan.core.network.api.vm.VmResult
import com.melrovan.core.network.api.vm.VmState
import com.melrovan.core.network.internal.IResponse
import retrofit2.Response

/**
 * 发起请求并观察请求状态，按状态分发到 VmResult 中配置的回调
 * @param owner 绑定liveData的生命周期容器类，不必是ViewModel
 */
fun <T> LiveResult<T>.reqAndObserve(
    owner: LifecycleOwner,
    result: VmResult<T>.() -> Unit
) {
    // Callbacks are configured once here and reused for every state the observer receives.
    val vmResponseInfo = VmResult<T>().also(result)
    this.observe(owner) { state: VmState<IResponse<T>> ->
        when (state) {
            is VmState.Loading -> vmResponseInfo.loading()
            is VmState.Success -> {
                vmResponseInfo.success(state.data.repData)
                // complete follows success or error with the outcome flag; Loading never triggers
                // it.
                vmResponseInfo.complete(true)
            }

            is VmState.Error -> {
                vmResponseInfo.error(state.error)
                vmResponseInfo.complete(false)
            }
        }
    }
}

/**
 * Null until a response arrives.
 */
fun <T> LiveResult<T>.response(): Response<out IResponse<T>>? {
    return this.originRep
}

/**
 * 取到原始接口返回体
 */
fun <T> LiveResult<T>.repBody(): IResponse<T>? {
    return this.originBody
}
