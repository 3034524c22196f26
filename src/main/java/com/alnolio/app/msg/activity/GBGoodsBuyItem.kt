/*
 * One purchase line: a quantity of a SKU inside an activity package.
 */
package com.alnolio.app.msg.activity

import java.io.Serializable

data class GBGoodsBuyItem(
    val count: Int,//购买数量
    val skuId: String,//规格ID
    val activityPackageId: String//活动包id
) : Serializable
