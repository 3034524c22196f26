package com.melrovan.core.network.api.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * retrofit接口调用方法返回值是某类型的回调
 */
class ReqLiveDataFactory : CallAdapter.Factory() {
    /**
     *returnType = LiveResult<ResponseData<DataDto?>>
     *annotations = 是get请求地址 例如 @GET("/wxarticle/chapters/json")
     *retrofit = retrofit类
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        //封装的 liveResult泛型类型 例如我们的返回值是 LiveResult<ResponseData<DataDto?>> 那么 getRawType 返回的就是LiveResult<>
        val rawType: Class<*> = getRawType(returnType)
        //接口返回值是否为 LiveResult 类型
        val isLiveResult = rawType == LiveResult::class.java
        // Any other raw type returns null, so Retrofit tries the next registered
        // CallAdapter.Factory.
        val isLiveData = rawType == LiveData::class.java

        //其他返回值类型交给别的适配器处理
        if (!isLiveResult && !isLiveData) return null

        //返回值是 LiveResult<>,取<>内部的类型
        val resultType: Type = if (isLiveResult) {
            // For LiveResult<ResponseData<DataDto>>, resultType is ResponseData<DataDto>. The cast
            // throws on a bare LiveResult with no type argument.
            getParameterUpperBound(0, returnType as ParameterizedType)
        } else {
            //返回值是 LiveData<>,取<>内部的类型
            getParameterUpperBound(0, returnType as ParameterizedType)
        }

        //返回值类型的raw type，例如 我们的返回值是 LiveResult<ResponseData<DataDto>> 那么 getRawType 返回的就是ResponseData
        val responseRawType: Class<*> = getRawType(resultType)

        return when {
            isLiveResult -> {
                /**
                 * returnType 中的类型为 LiveResult<T>， 其中范型T的类型为 resultType
                 * 返回值类型为 LiveResult<T>
                 */
                LiveDataAdapter<Any?>(resultType)
            }

            isLiveData -> {
                LiveDataAdapter<Any?>(resultType)
            }

            else -> null
        }
    }
}
