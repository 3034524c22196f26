/*
 * Response holder whose nullable card list defaults to empty when not passed.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class MixCardRsp(
    val isSuccess: Boolean,
    val synthesizeTime: String?,
    val prizeTime: String?,
    val synthesisStatus: String?,
    val cardList: List<CardDetailItem>? = emptyList()
)
