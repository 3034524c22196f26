package com.alnolio.app.chat.domain.repository

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.data.remote.AiHistoryApi
import com.alnolio.app.chat.data.remote.getAiConfigApi

/**
 * 请求AI配置仓库类
 */
class AiConfigRepository(
    private val historyApi: AiHistoryApi = getAiConfigApi()
) {

    /**
     * Fetch AI configuration from the network.
     *
     * @return AiConfigModel or null if the request failed
     */
    suspend fun fetchConfig(): AiConfigModel? {

        val request = mapOf("key" to "public.ai.context")
        val response = historyApi.fetchAiConfig(request)
        // On failure the server message is shown as a toast and null is returned, so callers must
        // cope with a missing config.
        if (!response.isSuccess()) {
            response.repMsg.toast()
            return null
        }
        return response.repData
    }
}
