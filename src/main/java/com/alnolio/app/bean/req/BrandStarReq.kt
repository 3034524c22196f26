/*
 * Immutable request data pairing a brand identifier with an integer follow value.
 */
package com.alnolio.app.bean.req

data class BrandStarReq(
    val brandId:String,
    val follow:Int
)
