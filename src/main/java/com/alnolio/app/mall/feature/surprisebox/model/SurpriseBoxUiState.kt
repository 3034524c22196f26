/*
 * Read-only bundle of the text, image, rule and identifier values one screen shows, with
 * numeric-looking values such as counts kept as strings.
 */
package com.alnolio.app.mall.feature.surprisebox.model

/**
 * Every field defaults to an empty string or list, so SurpriseBoxUiState() needs no arguments; all
 * fields are val, so changing one means building a new instance, such as with copy().
 */
data class SurpriseBoxUiState(
    val activityTitle: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val giftImg: String = "",
    val giftName: String = "",
    val userInfoVos: List<BoxUserItem> = emptyList(),
    val blindBoxRuleList: List<String> = emptyList(),
    val deliveryRuleList: List<String> = emptyList(),
    val activitySkuId: String = "",
    val associatedActivityId: String = "",
    val associatedActivityType: String = "",
    val skuId: String = "",
    val bindType: String = "",
    val showImg: String = "",
    val skuCount: String = "",
    val buttonType: String = "",
    val batchOrderNum: String = "",
)
