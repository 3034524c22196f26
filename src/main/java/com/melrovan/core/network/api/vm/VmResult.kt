/*
 * Collects the callbacks that the vmObserver block sets and then invokes for each state.
 */
package com.melrovan.core.network.api.vm

import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

open class VmResult<Data> {
    var response: IResponse<Data>? = null
    /**
     * Each handler defaults to a no-op, so unset ones are simply skipped.
     */
    internal var loading: (() -> Unit) = {}
    internal var success: (Data) -> Unit = {}
    internal var error: (ReqError) -> Unit = {}
    internal var complete: (Boolean) -> Unit = {}
    /**
     * Each on-call replaces the earlier handler rather than adding another.
     */
    fun onLoading(loading: () -> Unit) {
        this.loading = loading
    }
    fun onSuccess(success: (Data) -> Unit) {
        this.success = success
    }
    fun onError(error: (ReqError) -> Unit) {
        this.error = error
    }
    fun onComplete(complete: (Boolean) -> Unit) {
        this.complete = complete
    }
}
