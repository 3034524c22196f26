/*
 * Launches a request in the receiver scope and routes its outcome into one of two places. One is
 * VmResult callbacks, called as loading, then success or error, then complete. The other is a
 * LiveResult that moves from Loading to the parsed outcome. Cancellation is rethrown in both paths
 * so the scope can stop the coroutine.
 */
package com.melrovan.core.network.api

import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.paresVmException
import com.melrovan.core.network.api.livedatareq.paresVmResult
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <Data> CoroutineScope.launchRequest(
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) {
    launch {
        var result = VmResult<Data>().apply(vmResult)
        var success = false
        // loading runs inside runCatching, so an exception it throws is reported through error
        // like a failed request.
        runCatching {
            result.loading()
            return@runCatching request()
        }.onSuccess {
            // Exceptions thrown by the success or error callbacks themselves are not caught here
            // and escape the coroutine.
            result.response = it
            if (it.isSuccess()) {
                result.success(it.repData)
                success = true
            } else ReqError(it.repMsg, it.repCode).also { re -> re.printStackTrace() }.also {
                result.error(it)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            ReqError(it).also { re -> re.printStackTrace() }.also {
                result.error(it)
            }
        }
        // Runs after either branch unless the scope was cancelled; success is true only when isSuccess() held.
        result.complete(success)
    }
}

fun <Data> CoroutineScope.launchReqLiveData(
    request: suspend () -> IResponse<Data>,
    vmLiveData: LiveResult<Data>
) {
    launch {
        runCatching {
            // Loading is published before the request starts, so observers see it first.
            vmLiveData.value = VmState.Loading
            request()
        }.onSuccess {
            vmLiveData.paresVmResult(it)
        }.onFailure {
            if (it is CancellationException) throw it
            vmLiveData.paresVmException(it)
        }
    }
}

/**
 * launchRequest with the scope passed first, for call sites written in that form.
 */
@JvmName("launchRequestIn")
fun <Data> launchRequest(
    scope: CoroutineScope,
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) = scope.launchRequest(request, vmResult)
