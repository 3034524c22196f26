/*
 * Mutable pair of minimum and maximum prices, both kept as strings.
 */
package com.alnolio.app.bean

data class PriceRangeVO(
    var minPrice : String,
    var maxPrice : String
)
