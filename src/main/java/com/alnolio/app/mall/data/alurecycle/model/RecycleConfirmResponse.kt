package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 回收确认的响应
 */
data class RecycleConfirmResponse(
    @SerializedName("id")                                      val id:               String,
    @SerializedName("totalEnergy")                             val totalEnergy:      Int,
    @SerializedName("submitTime")                              val submitTime:       String,
    @SerializedName("cancelTime")                              val cancelTime:       String?,
    @SerializedName("verificationTime")                        val verificationTime: String?,
    @SerializedName("appointmentStatus")                       val appointmentStatus: String,
    @SerializedName("randomCode")                              val randomCode:       String,
    @SerializedName("storeInfoSubVO")                          val storeInfoSubVO:   StoreInfoSubVO,
    @SerializedName("alumTubeConfigSubWebVOList")              val alumConfigItemVOList: List<AlumConfigItemVO>,
)
