@file:JvmName("StoreLocationKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.LongitudeLatitudeVO

/**
 * 将经纬度VO转换为领域层门店位置数据
 */
fun LongitudeLatitudeVO.toDomain(): StoreLocation {
    // All three fields are copied as they are, without defaults.
    return StoreLocation(
        longitude = this.longitude,
        latitude = this.latitude,
        type = this.type
    )
}
