/*
 * Retrofit suspend endpoint that POSTs a list of event JSON objects and reads the reply as a
 * TrackingResponse.
 */
package com.melrovan.core.analytics.internal

import com.google.gson.JsonObject
import com.melrovan.core.network.SkipUnifiedRequestProcessing
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

internal interface TrackingApi {
    /**
     * The default tag object travels with the request as a Retrofit request tag.
     */
    @POST("/api/tracking/events")
    suspend fun uploadEvents(
        @Body events: List<JsonObject>,
        @Tag skipUnifiedRequestProcessing: SkipUnifiedRequestProcessing = SkipUnifiedRequestProcessing,
    ): TrackingResponse
}
