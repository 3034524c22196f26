/*
 * Immutable value holder: a nullable Logistics list, a non-null OrderSkuBean list, and six string
 * fields.
 */
package com.alnolio.app.bean

data class Parcel(
    val logistics: List<Logistics>?,
    val skus: List<OrderSkuBean>,
    val logisticsId: String,
    val updateTime: String,
    val logisticsCode: String,
    val logisticsCompany: String,
    val companyIcon: String,
    val realLogisticState: String,
)
