/*
 * Maps the confirm response into a RecycleDetailInfo and provides a blank detail value. entity()
 * flattens the nested store, location and item lists, picks a single finished time, and fills in
 * defaults for null locations and counts.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmResponse

/**
 * The getter builds a new blank instance on every access, with empty strings, zero energy and
 * empty lists; only the store location is set.
 */
val emptyRecycleDetailInfo: RecycleDetailInfo
    get() = RecycleDetailInfo(
        id = "",
        totalEnergyValue = 0,
        submitTime = "",
        finishedTime = "",
        appointmentStatus = "",
        randomCode = "",
        storeInfo = StoreInfo(
            id = "",
            storeName = "",
            city = "",
            locations = listOf(),
            location = "育才西苑"
        ),
        recycledItems = listOf()
    )

fun RecycleConfirmResponse.entity(): RecycleDetailInfo {
    // 取消时间优先，为空时使用核销时间
    val time = when {
        // A non-empty cancel time wins. An empty cancel time falls back to the verification time,
        // so cancel "" with verification "t" gives "t".
        cancelTime != null -> cancelTime.ifEmpty { verificationTime?.ifEmpty { "" } ?: "" }
        verificationTime != null -> verificationTime.ifEmpty { "" }
        else -> ""
    }
    val info = StoreInfo(
        id = storeInfoSubVO.id,
        storeName = storeInfoSubVO.storeName,
        city = storeInfoSubVO.city,
        locations = storeInfoSubVO.longitudeLatitudeVOList?.map {
            StoreLocation(longitude = it.longitude, latitude = it.latitude, type = it.type)
        } ?: emptyList(),
        location = storeInfoSubVO.location,
    )
    // A null count becomes a selected number of 0.
    val recycledItems = alumConfigItemVOList.map {
        AlumRecycleConfigItem(
            id = it.id,
            itemName = it.itemName,
            specification = it.specification,
            energy = it.energy,
            selectNum = it.count ?: 0
        )
    }
    return RecycleDetailInfo(
        id = id,
        totalEnergyValue = totalEnergy,
        submitTime = submitTime,
        finishedTime = time,
        appointmentStatus = appointmentStatus,
        randomCode = randomCode,
        storeInfo = info,
        recycledItems = recycledItems
    )
}
