package com.melrovan.core.network.api.livedatareq

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

import com.melrovan.core.network.api.launchReqLiveData
import com.melrovan.core.network.internal.IResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T> FragmentActivity.launchRequestLiveData(request: () -> IResponse<T>, vmLiveData: LiveResult<T>) {
    // The request is not suspend here (a blocking call), so it runs on the IO dispatcher inside
    // the suspend lambda for launchReqLiveData.
    lifecycleScope.launchReqLiveData({ withContext(Dispatchers.IO) { request() } }, vmLiveData)
}

fun <T> Fragment.launchRequestLiveData(request: suspend () -> IResponse<T>, vmLiveData: LiveResult<T>) {
    // Tied to the view lifecycle: the request stops when the view is destroyed, and the fragment
    // must have a view when this is called.
    viewLifecycleOwner.lifecycleScope.launchReqLiveData(request, vmLiveData)
}

/**
 * @see launchVmRequest
 */
@Deprecated("use launchVmRequest", ReplaceWith(expression = "launchVmRequest"))
fun <T> ViewModel.launchRequestLiveData(request: suspend () -> IResponse<T>, vmLiveData: LiveResult<T>) {
    // Runs in viewModelScope and is cancelled when the ViewModel is cleared.
    viewModelScope.launchReqLiveData(request, vmLiveData)
}
