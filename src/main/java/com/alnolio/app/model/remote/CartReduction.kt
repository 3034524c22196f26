/*
 * An immutable, Serializable reduction entry that pairs a decimal discount with a fee rule and a
 * name.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class CartReduction(
    val couponDiscount: Double,
    val feeRule: Int,
    val name: String
) : Serializable
