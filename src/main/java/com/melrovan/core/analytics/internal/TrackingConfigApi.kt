/*
 * Form-encoded Retrofit POST that sends the given fields to look up a config value, typed here as
 * Long.
 */
package com.melrovan.core.analytics.internal

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface TrackingConfigApi {
    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    suspend fun fetchTrackingEventTime(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>,
    ): TrackingConfigResponse<Long>
}
