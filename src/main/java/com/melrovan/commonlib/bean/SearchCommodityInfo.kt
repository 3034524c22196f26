/*
 * Holds HotProduct entries under the same itemV2VOList field name as SearChResultBean.
 */
package com.melrovan.commonlib.bean

data class SearchCommodityInfo(
    val itemV2VOList: List<HotProduct>
)
