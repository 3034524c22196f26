/*
 * Retrofit callback that converts each outcome into a VmState posted to its LiveResult.
 */
package com.melrovan.core.network.api.livedata

import com.melrovan.core.network.api.vm.VmState
import com.melrovan.core.network.internal.IResponse
import com.melrovan.core.network.internal.ReqError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求回调，将结果转成 VmState 发送给 LiveResult
 */
class LiveDataCall<T>(private val ls: LiveResult<T>) : Callback<IResponse<T>> {

    override fun onResponse(call: Call<IResponse<T>>, response: Response<IResponse<T>>) {
        //匹配网络请求成功/失败
        ls.originRep = response
        // Stored first so response() and repBody() already hold them when observers receive the
        // posted state.
        ls.originBody = response.body()
        // A null body, as on non-2xx replies, becomes an Error with code -1.
        if(response.body() ==null) ls.postValue(VmState.Error(ReqError("body null","-1")))
        else {
            val iRep = response.body()!!
            val rep = parseReqResult(iRep)
            ls.postValue(rep)
        }
    }

    override fun onFailure(call: Call<IResponse<T>>, t: Throwable) {
        val rep = parseException(t)
        ls.postValue(rep)
    }
}
