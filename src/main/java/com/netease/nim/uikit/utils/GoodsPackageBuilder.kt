/*
 * Holds six string fields, each empty by default, and build copies them into a new
 * PackageAttachment on each call, so unset fields stay empty in the result.
 */
package com.netease.nim.uikit.utils

import com.netease.nim.uikit.business.session.extension.PackageAttachment

class GoodsPackageBuilder {
    var activityPackageId: String = ""
    var activitySkuId: String = ""
    var title: String = ""
    var picUrl: String = ""
    var integral: String = ""
    var totalPrice: String = ""

    fun build(): PackageAttachment {
        return PackageAttachment().apply {
            // The qualifier is needed because inside apply the bare names would refer to the
            // attachment's own properties.
            this.activityPackageId = this@GoodsPackageBuilder.activityPackageId
            this.activitySkuId = this@GoodsPackageBuilder.activitySkuId
            this.title = this@GoodsPackageBuilder.title
            this.picUrl = this@GoodsPackageBuilder.picUrl
            this.integral = this@GoodsPackageBuilder.integral
            this.totalPrice = this@GoodsPackageBuilder.totalPrice
        }
    }
}
