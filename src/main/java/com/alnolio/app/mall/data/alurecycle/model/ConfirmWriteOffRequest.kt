/*
 * Request body for confirming a write-off; the item list is sent under the key
 * alumTubeConfigSubWebVOList, the same key the response uses.
 */
package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

data class ConfirmWriteOffRequest(
    @SerializedName("storeInfoId")
    val storeInfoId: String,
    @SerializedName("alumTubeRecordId")
    val alumTubeRecordId: String,
    @SerializedName("alumTubeConfigSubWebVOList")
    val alumConfigItemVOList: List<AlumConfigItemVO>
)
