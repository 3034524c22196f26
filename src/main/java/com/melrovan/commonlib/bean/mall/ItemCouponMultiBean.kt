package com.melrovan.commonlib.bean.mall

import java.io.Serializable

/**
 * Amounts stay strings, so parse them before arithmetic; only skuPicUrlList may be null.
 */
data class ItemCouponMultiBean
    (
    val couponId: String,//优惠券非活动唯一ID
    val couponDetailId: String,//优惠券活动唯一ID
    val itemId: String,//适用商品id
    val skuPicUrlList: List<String>?,//SKU 图片地址列表
    val feeRule: String,//满减条件字符串
    val couponDiscount: String,//优惠券减免金额
    val itemPrice: String,//商品原价
    val createTime: String//生效时间

) : Serializable
