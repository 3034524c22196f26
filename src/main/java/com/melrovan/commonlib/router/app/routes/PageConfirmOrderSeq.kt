package com.melrovan.commonlib.router.app.routes

/**
 * 从积分兑换页格式化过来的数据
 */
data class PageConfirmOrderSeq(
    val skuId: String,
    val activitySkuId: String,
    val childSkuList: List<PageItemSeq>,
    val count: Int = 1,
    val bindType: String = "PACKAGE",
    val activityPackageId: String = "",

    )
