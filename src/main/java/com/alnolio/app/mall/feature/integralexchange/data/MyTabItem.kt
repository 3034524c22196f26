/*
 * A label paired with a mutable selected flag that starts false.
 */
package com.alnolio.app.mall.feature.integralexchange.data

data class MyTabItem(
    val label: String,
    var selected: Boolean = false)
