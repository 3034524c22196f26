/*
 * Carries the logistics company and tracking number for one refund.
 */
package com.alnolio.app.bean

/**
 * All three fields are non-null strings, so each must be supplied.
 */
data class UploadLogisticsRequest(
    val refundId: String,
    val logisticsCompany: String,  // 物流公司
    val logisticsCode: String       // 物流单号
)
