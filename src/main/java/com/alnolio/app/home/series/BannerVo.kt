/*
 * Holds one banner's fields as strings; only vip and trainingType may be null.
 */
package com.alnolio.app.home.series

data class BannerVo(
    val id:String,
    val title:String,
    val startTime:String,
    val endTime:String,
    val picUrl:String,
    val typeEnum:String,
    val bannerUrl:String,
    val vip:String?,
    val trainingType:String?
)
