package com.melrovan.data.model

import com.google.gson.annotations.SerializedName

/**
 * 正常活动数据
 */
data class NormalActivityInfo(
    @SerializedName("memberDayId")
    val memberDayId: String,              // 活动ID
    @SerializedName("title")
    val title: String,                    // 标题
    @SerializedName("startTime")
    val startTime: String,                // 开始时间
    @SerializedName("endTime")
    val endTime: String,                  // 结束时间
    @SerializedName("headImg")
    val headImg: String,                  // 头部图片
    @SerializedName("headImgRatio")
    val headImgRatio: Double,             // 头部图片比例
    @SerializedName("bgColor")
    val bgColor: String,                  // 背景颜色
    @SerializedName("activityAddMoneyList")
    val activityAddMoneyList: List<ActivityGoodsItem>,  // 加钱商品列表
    @SerializedName("activityDiscountList")
    val activityDiscountList: List<ActivityGoodsItem>,  // 折扣商品列表
    @SerializedName("status")
    val status: Int                       // 状态
)
