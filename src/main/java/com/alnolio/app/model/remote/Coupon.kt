/*
 * A Serializable coupon with a checked flag, an integer discount, a fee rule, its ItemX list, and
 * untyped title and type.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class Coupon(
    val couponChecked: Boolean,
    val couponDiscount: Int,
    val feeRule: Int,
    val id: String,
    val skuList: List<ItemX>,
    val lackPrice: String,
    val name: String,
    val title: Any,
    val type: Any
) : Serializable
