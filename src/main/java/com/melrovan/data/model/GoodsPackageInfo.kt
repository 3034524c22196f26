/*
 * Holds one package offer as received data, including its price, stock flag, type code and the
 * categories it groups. Activity and banner fields are nullable and may be absent.
 */
package com.melrovan.data.model

/**
 * packageType and stockStatus are plain Int codes, so callers must interpret them; stockStatus can
 * be read with isTrue.
 */
data class GoodsPackageInfo(
    val activityStatusEnum: Int,
    val bindType: String,
    val integral: Int,
    val numId: String,
    val packageName: String,
    /*
    * 包装封面
    * */
    val packagePicUrl: String,
    //0标准套餐、1固定套餐、2单品套餐
    val packageType: Int,
    val resultCode: Int,
    val skuCount: Int,
    val skuId: String,
    //是否可用
    val stockStatus: Int,
    val totalPrice: String,
    /*
    * 包装列表
    * */
    val groupSkuVOList: List<PackageCategory>,
    val activitySkuId: String?,
    val memberDayId: String?,
    val memberDayType: String?,
    val associatedActivityRecordId: String?,
    val associatedActivityId: String?,
    val associatedActivityType: String?,
    val bannerUrl: String?,
    val activityDesc: String?,
    val bannerUrlWidth: Float?,
    val bannerUrlHeight: Float?
) {
}
