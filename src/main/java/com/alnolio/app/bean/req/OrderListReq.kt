package com.alnolio.app.bean.req

/**
 * 订单列表请求参数
 */
data class OrderListReq(
    val currentPage: Int = 1,         // 当前页码
    val status: String = "all",      // 订单状态
    val orderType: String = "normal", // 订单类型
    val searchKey: String = ""        // 搜索关键字
)
