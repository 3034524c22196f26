/*
 * Wraps a nullable list of BaseGoodData, so callers must handle null as well as empty.
 */
package com.alnolio.app.bean

data class BaseListGoodData(
    val favoriteVOList: List<BaseGoodData>?,
)
