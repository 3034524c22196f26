/*
 * Passes all four nullable arguments unchanged to appTempService.openActive.
 */
package com.alnolio.app.mall.feature.home

import com.melrovan.commonlib.router.app.appTempService

object StoreActiveTool {
    fun actionActive(type: String?, paramNullable: String?, peopleType: String?, skuId: String?) {
        appTempService.openActive(type,paramNullable,peopleType,skuId)
    }

}
