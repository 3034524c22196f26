/*
 * Lets activities, fragments and view models start a request through the shared
 * CoroutineScope.launchRequest, each using the scope whose lifetime bounds the call. The
 * owner-first variants only forward to the receiver forms, so every path ends in one of three
 * scope launches.
 */
package com.melrovan.core.network.api.commenreq

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.api.VmResult
import com.melrovan.core.network.internal.IResponse

fun <Data> FragmentActivity.launchRequest(
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) {
    lifecycleScope.launchRequest(request, vmResult)
}

fun <Data> Fragment.launchRequest(
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) {
    // Uses the view's lifecycle, not the fragment's, so the request is cancelled when the view is
    // destroyed; reading viewLifecycleOwner while no view exists throws.
    viewLifecycleOwner.lifecycleScope.launchRequest(request, vmResult)
}

fun <Data> ViewModel.launchVmRequest(
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) {
    viewModelScope.launchRequest(request, vmResult)
}


/**
 * @see launchVmRequest
 */
fun <Data> ViewModel.launchRequest(
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) {
    // Same as launchVmRequest: both launch in viewModelScope and are cancelled when the view model
    // is cleared.
    viewModelScope.launchRequest(request, vmResult)
}

/*
 * The same requests with the owner passed first, for call sites written in that form.
 */

@JvmName("launchRequestOf")
fun <Data> launchRequest(
    activity: FragmentActivity,
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) = activity.launchRequest(request, vmResult)

/**
 * On the JVM an owner-first function has the same signature as its extension, so a distinct JVM
 * name avoids the clash; the overloads differ by first parameter type.
 */
@JvmName("launchRequestOf")
fun <Data> launchRequest(
    fragment: Fragment,
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) = fragment.launchRequest(request, vmResult)

@JvmName("launchRequestOf")
fun <Data> launchRequest(
    viewModel: ViewModel,
    request: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) = viewModel.launchRequest(request, vmResult)

@JvmName("launchVmRequestOf")
fun <Data> launchVmRequest(
    viewModel: ViewModel,
    requestBlock: suspend () -> IResponse<Data>,
    vmResult: VmResult<Data>.() -> Unit
) = viewModel.launchVmRequest(requestBlock, vmResult)
