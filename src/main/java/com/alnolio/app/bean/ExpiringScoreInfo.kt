/*
 * Carries expiring integral data, with every field kept as a string.
 */
package com.alnolio.app.bean

data class ExpiringScoreInfo(
    val expireIntegral: String,
    val expireTime: String,
    val interval: String,
    val copy: String
)
