/*
 * Cart entry state in which only skuChecked can change after construction.
 */
package com.alnolio.app.bean.req

data class SkuCart(

    val id: String,

    var skuChecked: Boolean,

    val skuCount: Int,

    val storage: Int

)
