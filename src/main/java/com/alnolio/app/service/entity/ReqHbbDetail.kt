package com.alnolio.app.service.entity

//请求数据:
data class ReqHbbDetail(
    val blackboardReportId: String,
    val currentPage: Int,
    val pageSize: Int,
    val lastCommentId: String? = null
)
