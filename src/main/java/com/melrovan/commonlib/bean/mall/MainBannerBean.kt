/*
 * Immutable holder for one banner entry's display, timing and targeting fields, where the eject
 * fields, people type, vip and training type may be null.
 */
package com.melrovan.commonlib.bean.mall

data class MainBannerBean(val id: String,
                          val title: String,
                          val startTime: String,
                          val endTime: String,
                          val picUrl: String,
                          val ejectTypeEnum: String?,
                          val ejectParam: String?,
                          val peopleType: String?,   // 投放范围
                          val bannerUrl: String,      // 弹框地址
                          val vip: String?,
                          val trainingType:String?
)
