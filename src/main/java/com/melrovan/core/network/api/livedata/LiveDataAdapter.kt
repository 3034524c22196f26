package com.melrovan.core.network.api.livedata

import com.melrovan.core.network.internal.IResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * retrofit 生产 返回LiveResult类型对象 的适配器
 * @param T 泛型类型
 * @param responseType 返回值类型
 */
class LiveDataAdapter<T>(private val responseType: Type) : CallAdapter<IResponse<T>, Any> {
    /**
     * Retrofit converts the body to this type, so it must be the inner IResponse type.
     */
    override fun responseType(): Type {
        return responseType
    }

    /**
     * Always returns a LiveResult; the factory sends both LiveResult and LiveData return types
     * here.
     */
    override fun adapt(call: Call<IResponse<T>>): Any {
        //如果返回值是LiveResult<T>类型
        return LiveResult(call)
    }

}
