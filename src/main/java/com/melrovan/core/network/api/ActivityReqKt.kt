/*
 * Starts a request in an Activity's or Fragment's lifecycleScope, which cancels it when the
 * lifecycle is destroyed, by forwarding to the CoroutineScope launchRequest.
 */
package com.melrovan.core.network.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.melrovan.core.network.internal.IResponse

/**
 * 在 Activity 的 lifecycleScope 中发起网络请求
 */
fun <Data> FragmentActivity.launchRequest(
    request: suspend () -> IResponse<Data?>,
    vmResult: VmResult<Data>.() -> Unit
) {
    // The cast widens the callback to VmResult<Data?> to match the scope overload's nullable data
    // type.
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launchRequest(request, vmResult as VmResult<Data?>.() -> Unit)
}

/**
 * 在 Fragment 的 lifecycleScope 中发起网络请求
 */
fun <Data> Fragment.launchRequest(
    request: suspend () -> IResponse<Data?>,
    vmResult: VmResult<Data>.() -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launchRequest(request, vmResult as VmResult<Data?>.() -> Unit)
}
