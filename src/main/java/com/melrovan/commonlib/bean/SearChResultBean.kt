/*
 * Wraps a list of search items under the field itemV2VOList.
 */
package com.melrovan.commonlib.bean

data class SearChResultBean(
    val itemV2VOList: List<SearchItemBean>
)
