/*
 * Holds country, area, city and ISP strings that must be present, while province alone may be
 * null.
 */
package com.melrovan.commonlib.data.entity

data class IPArea(
    val country: String,
    val area: String,
    val province: String?,
    val city: String,
    val isp: String
)
