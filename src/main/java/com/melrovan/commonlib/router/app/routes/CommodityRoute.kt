/*
 * Opens the commodity group screen, passing the group and SKU ids as string extras under these two
 * keys.
 */
package com.melrovan.commonlib.router.app.routes

import com.melrovan.commonlib.router.navActivityDefault

const val KEY_GROUP_ID = "KEY_GROUP_ID"
const val KEY_SKU_ID = "KEY_SKU_ID"

fun toCommodityGroup(groupId: String, skuId: String) {
    navActivityDefault("/Mall/commodityGroupActivity") {
        putString(KEY_GROUP_ID, groupId)
        putString(KEY_SKU_ID, skuId)
    }
}
