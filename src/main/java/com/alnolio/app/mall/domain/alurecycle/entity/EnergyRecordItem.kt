/*
 * Holds one energy record row: store, appointment status and times, a nullable total energy, a
 * type and a random code.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class EnergyRecordItem(
    val id: String,
    val storeInfoId: String,//门店ID
    val storeName: String,//门店名称
    val appointmentStatus: String,//状态
    val appointTime: String,//预约时间
    val finishTime: String,//完成时间
    val totalEnergy: Int?,//总能量
    val type: String,
    val randomCode: String,
)
