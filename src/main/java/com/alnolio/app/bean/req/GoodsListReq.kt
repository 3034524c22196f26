/*
 * Paging request parameters; only currentPage is mutable, pageSize stays fixed.
 */
package com.alnolio.app.bean.req

data class GoodsListReq(
    val pageSize: Int,
    var currentPage: Int
)
