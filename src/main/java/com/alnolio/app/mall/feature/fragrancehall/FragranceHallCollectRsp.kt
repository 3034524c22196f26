/*
 * Server reply to a collect change, also the event the detail popup observes.
 */
package com.alnolio.app.mall.feature.fragrancehall

data class FragranceHallCollectRsp(
    var id: String = "",
    val collectStatus: Boolean,
    val collectNum: Int?,
)
