/*
 * Uploads stored event strings on the IO dispatcher and maps each outcome to a TransportResult. It
 * resolves the base URL, parses every payload into a JSON object, posts the batch, and turns
 * business, HTTP or other errors into short reason strings.
 */
package com.melrovan.core.analytics.internal

import com.google.gson.JsonParser
import com.melrovan.core.analytics.TrackingConfig
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.SkipUnifiedRequestProcessing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class TrackingTransport(
    private val config: TrackingConfig,
) {
    suspend fun upload(payloads: List<String>): TransportResult = withContext(Dispatchers.IO) {
        val baseUrl = runCatching { config.baseUrl() }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?: return@withContext TransportResult.Failure("base_url_not_configured")

        // One malformed or non-object payload fails the whole batch before any request is sent.
        val events = try {
            payloads.map { JsonParser.parseString(it).asJsonObject }
        } catch (e: Exception) {
            return@withContext TransportResult.Failure("invalid_local_payload")
        }

        try {
            val response = RemoteApi.getApi(TrackingApi::class.java, baseUrl).uploadEvents(
                events = events,
                skipUnifiedRequestProcessing = SkipUnifiedRequestProcessing,
            )
            if (response.success) {
                TransportResult.Success
            } else {
                // Server codes are capped at 64 characters, and a null code becomes
                // business_failed.
                TransportResult.Failure(reason = response.code?.take(64) ?: "business_failed")
            }
        } catch (e: HttpException) {
            // For example, a 503 reply gives http_503.
            TransportResult.Failure("http_${e.code()}")
        } catch (e: Exception) {
            TransportResult.Failure(e::class.java.simpleName.take(64))
        }
    }
}
