package com.melrovan.data.model

/**
 * Maps a store coupon item onto a CouponInfo of type "STORE_COUPON", copying descriptions, end
 * time, uid, name, code, status and store data, with constants in the remaining slots.
 */
fun StoreCouponItem.toCouponInfo() :CouponInfo{

    return CouponInfo(
        "",
        "0.00",
        "TODO()",
        descriptions,
        endTime,
        "TODO()",
        "",
        0,
        "TODO()",
        "STORE_COUPON",
        "TODO()",
        false,
        false,
        uid,
        name?.takeIf { it.isNotEmpty() }?:"",
        "TODO()",
        code ?: "",
        status?.takeIf { it.isNotEmpty() }?:"",
        storeNames,
        storeList,
        unionStatus
    )
}
