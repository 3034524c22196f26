package com.melrovan.data.model

/**
 * 积分兑换项目模型
 */
data class ScoreExchangeItem(
    val activityId: String, // 兑换活动id
    val activityPackageId: String,
    val name: String, // 兑换名称
    val picUrl: String, // 兑换封面
    val type: String, // 兑换类型 STORE_COUPON-店铺优惠券  ITEM-实物商品 COUPON-优惠券 CHAT_BACKGROUND-聊天背景商品 AVATAR_PENDANT-头像挂件商品
    val couponDiscount: Double, // 优惠面值
    val feeRule: String, // 使用规则
    val integral: Int, // 兑换积分
    val totalPrice: String, // 商品原价
    val count: Int, // 兑换数量 0-不限制
    val everyoneCount: Int, // 每人可兑换数量 0-不限制
    val exchangeCount: Int,
    val startTime: String, // 开始时间
    val endTime: String, // 结束时间
    val memberDayType: String
){

    companion object {
        const val TYPE_COUPON_STORE = "STORE_COUPON"
        const val TYPE_ITEM = "ITEM"
        const val TYPE_COUPON = "COUPON"
        const val TYPE_CHAT_BACKGROUND = "CHAT_BACKGROUND"
        const val TYPE_AVATAR_PENDANT = "AVATAR_PENDANT"
    }

    fun typeStr(): String {
        // Any unknown type falls to else and gets the chat background label.
        return when(type) {
            TYPE_ITEM -> "商品"
            TYPE_COUPON, TYPE_COUPON_STORE -> "优惠券"
            TYPE_AVATAR_PENDANT -> "头像挂件"
            else -> "聊天背景"
        }
    }

    fun cover(): String = picUrl

    fun itemName():String = name

    // 剩余库存，count 为 0 时不限量
    fun inventory(): String {
        // Remaining stock, e.g. count 10 with exchangeCount 3 gives "7". Any count of 0 or below
        // shows the unlimited label.
        return if(count > 0) (count - exchangeCount).toString() else "不限量"
    }

    fun price(): String {
        // The integral count as digits, e.g. 500 gives "500".
        return integral.toString()
    }

    fun dateRange(): String {
        return "可兑换时间: $startTime - $endTime"
    }

    fun exchangeLimit(): String {
        // An everyoneCount of 0 or below shows no per-user limit.
        return if(everyoneCount > 0) {
            "可兑换数量: 同一用户id/手机号，仅可兑换${everyoneCount}次。"
        }else{
            "可兑换数量: 同一用户id/手机号，次数不限。"
        }
    }

    fun exchangeDes(): String {
        // As in typeStr, unknown types get the chat background text.
        return when(type) {
            TYPE_ITEM -> "兑换成功后，可在【我的-订单】查看详情。本权益兑换后支持售后，售后完成后学分予以退还。"
            TYPE_COUPON -> "兑换成功后,可在【我的-礼券】查看详情。本权益兑换后不支持售后，该优惠券参与下单后不支持售后退还。"
            TYPE_COUPON_STORE -> "兑换成功后,可在【我的-礼券】查看详情。本权益兑换后不支持售后。"
            TYPE_AVATAR_PENDANT -> "头像框：前往【会话名片-我的头像框】查看奖品发放。本权益兑换后不支持售后"
            else -> "聊天背景：可在【会话-聊天背景】查看奖品发放。本权益兑换后不支持售后"
        }
    }
}
