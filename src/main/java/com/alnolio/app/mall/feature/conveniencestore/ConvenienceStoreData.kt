package com.alnolio.app.mall.feature.conveniencestore

import com.melrovan.commonlib.bean.mall.CommodityBean
import com.melrovan.data.model.PackageGoods

const val CONVEN_TYPE_SURPRISE = "SURPRISE"
const val CONVEN_TYPE_SIMPLE = "OPEN_SAMPLE"
const val CONVEN_TYPE_DAMAGED = "DAMAGE"

/**
 * Activity stock fills both stock fields, null text fields become empty strings, and groupNum
 * is always empty.
 */
fun CommodityBean.toPackageGoods(): PackageGoods {
    return PackageGoods(
        skuId = id,
        activitySkuId = activitySkuId ?: "",
        skuCount = activityStock,
        skuPic = mainPicUrl ?: "",
        specification = specification ?: "",
        spuTitle = title ?: "",
        stock = activityStock,
        groupNum = ""
    )
}
