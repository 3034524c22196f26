/*
 * Holds one packaged good and serves it through IOrderPackageGoods, with the picture URL as cover.
 */
package com.melrovan.data

data class OrderPackageGoodsBean(
    val name:String,
    val picUrl:String,
    val count:Int
):IOrderPackageGoods {

    override fun cover(): String {
        return picUrl
    }

    override fun name(): String {
        return name
    }

    override fun count(): String {
        // Count 3 shows as "x3".
        return "x$count"
    }
}
