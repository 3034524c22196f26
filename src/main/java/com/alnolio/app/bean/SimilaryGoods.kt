/*
 * Holds a goods reference: two text identifiers and its units.
 */
package com.alnolio.app.bean

data class SimilaryGoods(
    val id: String,
    val numId: String,
    val units: String
)
