/*
 * Runs the fountain open query: queryOpens sends the exhibitionHallVrH5 key through GardenApi
 * inside launchVmRequest.
 */
package com.alnolio.app.service.feature.garden

import androidx.lifecycle.ViewModel
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.alnolio.app.service.entity.GardenOpenInfo
import com.alnolio.app.service.model.net.GardenApi
import com.alnolio.app.service.model.net.getGardenApi

class GardenVm : ViewModel() {
    /**
     * The getter calls getGardenApi() on every access instead of keeping one instance.
     */
    private val api: GardenApi get() = getGardenApi()

    /**
     * 喷泉是否开着（开放）
     */
    fun queryOpens(block: (info: GardenOpenInfo) -> Unit) {
        launchVmRequest({
            api.queryOpens("exhibitionHallVrH5")
        }) {
            onSuccess {
                // A null success result returns early, so the block runs only with real data.
                block(it ?: return@onSuccess)
            }
        }
    }
}
