/*
 * Holds the details of one item redeemed with points and turns its raw fields into display text.
 * It implements Serializable, so the object can be stored or passed as one value. The label
 * helpers read type, surplusCount and everyoneCount. isConditionBuy and exceptStr check the same
 * blocking flags: the first decides whether exchange is allowed, and the second picks the reason
 * text.
 */
package com.melrovan.data.model

import java.io.Serializable

data class IntergralGoodsDetail(
    val name: String, //权益名称
    val activityPackageId: String,   //活动套装ID
    val endTime: String, //活动结束时间
    val startTime: String, //活动开始时间
    val everyoneCount: Int, //每人最多可兑换数量
    val integral: Int, //权益所需积分
    val surplusCount: Int, //权益剩余库存，小于0为不限量
    val picUrl: String, //权益图片
    val type: String, //权益类型 头像挂件AVATAR_PENDANT,优惠券COUPON,门店优惠券STORE_COUPON,商品ITEM,其余按聊天背景处理
    val exchangeCountIsNotEnough: Int, //兑换数量不足，1代表不足
    val integralIsNotEnough: Int, //积分不足，1代表不足
    val skuStockIsNotEnough: Int, //库存不足，1代表不足
    val count: Int,
    val bindType: String?, //绑定类型
    val packageSkuList: List<PackageSku>?, //权益组品信息
    val skuId: String?, // 权益ID
    val coupon: CouponInfo?, //优惠券
    val couponId: String?, //优惠券id
    val haveMaterialUrl: Int, //判断是否已兑换，1为已兑换
    val totalPrice: String?, //商品价格
    val activitySkuId: String, //权益ID
    val packageType: Int, //组品类型
    val groupSkuVOList: List<PackageCategory>?,//组品分类列表
    val gradeLimitStr: String? = "", //商品绑定年级展示信息
    val userGradeLimit: String? = "", //用户年级限制：NO_EXCHANGE、MIN_GRADE、ONLY_GRADE 时不可兑换，NO_LIMIT 不受限制
) : Serializable {


    /**
     * Both coupon types share one label, and any type not listed gets the chat-background label.
     */
    fun typeStr(): String {
        return when (type) {
            "STORE_COUPON", "COUPON" -> "优惠券"
            "ITEM" -> "商品"
            "AVATAR_PENDANT" -> "头像挂件"
            else -> "聊天背景"
        }
    }


    fun cover(): String {
        return picUrl
    }

    fun itemName(): String {
        return name
    }

    /**
     * Negative stock means unlimited, so -1 gives the unlimited label, while 0 prints "0" and 5
     * prints "5".
     */
    fun inventory(): String {
        return if (surplusCount < 0) "不限量" else surplusCount.toString()
    }

    fun price(): String {
        return  integral.toString()
    }

    fun dateRange(): String {
        return "可兑换时间: ${startTime} - ${endTime}"
    }

    /**
     * A count of 0 or below means no limit, and a count of 3 gives the text allowing 3 exchanges.
     */
    fun exchangeLimit(): String {
        return if (everyoneCount > 0) "可兑换数量: 同一用户id/手机号，仅可兑换${everyoneCount}次。" else "可兑换数量: 同一用户id/手机号，次数不限。"
    }


    /**
     * Unlike typeStr, this gives the two coupon types separate texts, and unknown types again get
     * the chat-background text.
     */
    fun exchangeDes(): String {
        return when (type) {
            "ITEM" -> {
                "兑换成功后，可在【我的-订单】查看详情。本权益兑换后支持售后，售后完成后学分予以退还。"
            }
            "STORE_COUPON" -> {
                "兑换成功后,可在【我的-礼券】查看详情。本权益兑换后不支持售后。"
            }
            "AVATAR_PENDANT" -> {
                "头像框：前往【会话名片-我的头像框】查看奖品发放。本权益兑换后不支持售后"
            }
            "COUPON" -> {
                "兑换成功后,可在【我的-礼券】查看详情。本权益兑换后不支持售后，该优惠券参与下单后不支持售后退还。"
            }
            else -> {
                "聊天背景：可在【会话-聊天背景】查看奖品发放。本权益兑换后不支持售后"
            }
        }
    }


    /**
     * This is true only when no block applies. A surplusCount of 0 blocks but a negative
     * (unlimited) one does not, and a null or NO_LIMIT userGradeLimit passes.
     */
    fun isConditionBuy(): Boolean {
        return !(this.haveMaterialUrl == 1 || this.exchangeCountIsNotEnough == 1 || this.surplusCount == 0 || this.integralIsNotEnough == 1
            || this.skuStockIsNotEnough == 1 || this.userGradeLimit == "NO_EXCHANGE" || this.userGradeLimit == "MIN_GRADE" || this.userGradeLimit == "ONLY_GRADE")
    }


    /**
     * The checks run in order and the first match wins, so an item that is already obtained and
     * also short on points reports "obtained". The else branch returns the same text as
     * NO_EXCHANGE.
     */
    fun exceptStr(): String {
        return when {
            this.haveMaterialUrl == 1 -> "我已获得"
            this.exchangeCountIsNotEnough == 1 -> "兑换次数已用完"
            this.integralIsNotEnough == 1 -> "学分不足"
            this.skuStockIsNotEnough == 1 || this.surplusCount == 0 -> "库存不足"
            this.userGradeLimit == "NO_EXCHANGE" -> "不可兑换，请升级APP"
            this.userGradeLimit == "MIN_GRADE" || this.userGradeLimit == "ONLY_GRADE"  -> "该年级不可兑换"
            else -> "不可兑换，请升级APP"
        }
    }


}
