package com.alnolio.app.mall.feature.surprisebox.model

/** 盲盒详情响应 */
data class SurpriseBoxResp(
    val activityTitle: String?,           // 活动标题
    val startTime: String?,               // 开始时间
    val endTime: String?,                 // 结束时间
    val giftImg: String?,                 // 礼品图
    val giftName: String?,                // 礼品名称
    val userInfoVos: List<BoxUserItem>?,  // 用户参与列表
    val blindBoxRuleList: List<String>?,  // 活动规则
    val deliveryRuleList: List<String>?,  // 配送规则
    val activitySkuId: String?,           // 活动 SKU ID
    val associatedActivityId: String?,    // 关联活动 ID
    val associatedActivityType: String?,  // 关联活动类型
    val skuId: String?,                   // SKU ID
    val bindType: String?,                // 绑定类型
    val showImg: String?,                 // 展示图
    val skuCount: String?,                // SKU 数量
    val buttonType: String?,              // 按钮类型
    val batchOrderNum: String?,           // 批次序号
)
