/*
 * Holds a card's name, url and a count that can change in place.
 */
package com.alnolio.app.mall.feature.active.festival

data class CardItem(
    val name: String,
    val url: String,
    var count: Int,
    )
