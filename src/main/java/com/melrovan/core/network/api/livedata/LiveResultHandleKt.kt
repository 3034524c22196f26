/*
 * Maps request outcomes to VmState, logging every failure under the RequestError tag.
 */
package com.melrovan.core.network.api.livedata

import android.util.Log
import com.melrovan.core.network.api.vm.VmState
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError

internal fun <Data> parseReqResult(iRep: IResponse<Data>): VmState<IResponse<Data>> {
    // isSuccess decides the branch; a failed business result keeps its repMsg and repCode in the
    // ReqError.
    val rep = if (iRep.isSuccess()) {
        VmState.Success(iRep)
    } else {
        val errorInfo = ReqError(iRep.repMsg, iRep.repCode)
        Log.i("RequestError", "请求错误:${errorInfo.logCodeAndMsg}")
        VmState.Error(errorInfo)
    }
    return rep
}

internal fun parseException(t: Throwable): VmState.Error {
    // Exceptions are wrapped whole in ReqError.
    val errorInfo = ReqError(t)
    Log.i("RequestError", "请求错误:${errorInfo.logCodeAndMsg}")
    return VmState.Error(errorInfo)
}
