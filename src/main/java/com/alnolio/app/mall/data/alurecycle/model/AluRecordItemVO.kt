package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 预约记录项
 */
data class AluRecordItemVO(
    @SerializedName("id") val id: String,
    @SerializedName("appointmentStatus") val appointmentStatus: String,
    @SerializedName("submitTime") val submitTime: String?,
    @SerializedName("storeInfoId") val storeInfoId: String?,
    @SerializedName("cancelTime") val cancelTime: String? = null,
    @SerializedName("verificationTime") val verificationTime: String? = null,
    @SerializedName("type") val type: String?,
    @SerializedName("appointmentTime") val appointmentTime: String? = null,
    @SerializedName("storeInfoSubVO") val storeInfoSubVO: StoreInfoSubVO? = null,
    @SerializedName("totalEnergy") val totalEnergy: Int?,
    @SerializedName("randomCode") val randomCode: String?,
    @SerializedName("picInfoParamList") val picInfoParamList: List<PicInfoParam>? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("alumTubeRecycleConfigList") val alumTubeRecycleConfigList: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
)
