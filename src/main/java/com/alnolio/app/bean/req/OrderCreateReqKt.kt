/*
 * Extension building a PageItemSeq from a PackageGoods, passing four of its fields.
 */
package com.alnolio.app.bean.req

import com.melrovan.commonlib.router.app.routes.PageItemSeq
import com.melrovan.data.model.PackageGoods

/**
 * 将PackageGoods转换为PageItemSeq
 */
fun PackageGoods.toPageItemSeq(): PageItemSeq {
    // Arguments are positional and must follow PageItemSeq's parameter order.
    return PageItemSeq(
        skuId,
        activitySkuId,
        groupNum ?: "1", // 默认为"1"
        skuCount
    )
}
