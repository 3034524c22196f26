/*
 * Maps a store VO to StoreInfo. A null coordinate list becomes empty and null picture or hours
 * text becomes "", while location and distance may stay null.
 */
@file:JvmName("StoreInfoKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.StoreInfoSubVO

/**
 * 将门店信息子VO转换为领域层门店信息数据
 */
fun StoreInfoSubVO.toDomain(): StoreInfo {
    return StoreInfo(
        id = this.id,
        storeName = this.storeName,
        city = this.city,
        locations = this.longitudeLatitudeVOList?.map { it.toDomain() } ?: emptyList(),
        location = this.location,
        distanceFromUser = this.distance,
        picUrls = this.picUrls ?: "",
        businessHours = this.businessHours ?: ""
    )
}
