/*
 * Immutable banner record with image, link, time window and type; trainingType and vip accept
 * values of any type.
 */
package com.alnolio.app.bean

data class BannerVO(
    val bannerUrl: String,
    val endTime: String,
    val id: String,
    val picUrl: String,
    val startTime: String,
    val title: String,
    val trainingType: Any,
    val typeEnum: String,
    val vip: Any
)
