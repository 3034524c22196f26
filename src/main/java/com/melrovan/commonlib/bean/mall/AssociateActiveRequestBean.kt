package com.melrovan.commonlib.bean.mall

import com.melrovan.commonlib.router.app.routes.PageItemSeq
import java.io.Serializable

/**
 * 加车请求实体
 */
data class AssociateActiveRequestBean(
    val skuCount: String, // 加车的商品数量
    val skuId: String,
    val associatedActivityRecordId: String,
    val associatedActivityId: String,
    val activitySkuId: String,
    val associatedActivityType: String,//	关联活动类型
    val bindType: String,//	绑定类型
    val childSkuList: List<PageItemSeq> = emptyList()//	可选商品
) : Serializable
