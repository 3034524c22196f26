/*
 * Holds a rank number with a prize text that may be null.
 */
package com.alnolio.app.service.feature.sheep

data class SheepRank(
    val rank: Int,
    val prize:String?
)
