/*
 * Confirm-order request for one skuId with its child items; count defaults to 1 and bindType
 * defaults to PACKAGE.
 */
package com.alnolio.app.bean.req

import com.melrovan.commonlib.router.app.routes.PageItemSeq

data class SkuConfirmOrderReq(
    val skuId: String,
    val activitySkuId: String,
    val childSkuList: List<PageItemSeq>,
    val count: Int = 1,
    val bindType: String = "PACKAGE",
)
