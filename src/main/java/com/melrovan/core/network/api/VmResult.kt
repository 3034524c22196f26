/*
 * Holds the callbacks a caller registers for one launchRequest run, each a no-op by default, plus
 * the response once the request returns.
 */
package com.melrovan.core.network.api

import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

open class VmResult<Data> {
    var response: IResponse<Data>? = null

    internal var loading: () -> Unit = { }
    internal var success: (data: Data) -> Unit = { }
    internal var error: (error: ReqError) -> Unit = { }
    internal var complete={_:Boolean->}

    /**
     * Each on method replaces the stored callback, so registering twice keeps only the last one.
     */
    fun onLoading(loading: () -> Unit) = run { this.loading = loading }
    fun onSuccess(success: (data: Data) -> Unit) = run { this.success = success }
    fun onError(error: (error: ReqError) -> Unit) = run { this.error = error }
    fun onComplete(complete: (success:Boolean) -> Unit) = run { this.complete = complete }


}
