/*
 * Immutable value type; the Logistics list may be null, not just empty.
 */
package com.alnolio.app.bean

data class LogisticsInfo(
    val logisticsCode: String,
    val logisticsCompany: String,
    val companyIcon: String,
    val logisticsId: String,
    val updateTime: String,
    val logistics: List<Logistics>?
)
