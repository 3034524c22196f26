/*
 * Immutable screen state for one exchange detail: load status, the exchange id, and the fetched
 * detail.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.state

import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeDetail

/**
 * Defaults mean not yet loaded: Initializing status, empty id, and null detail until data arrives.
 */
data class ExchangeDetailState(
    val status: AluUiStatus = AluUiStatus.Initializing,
    val exchangeDetailId: String = "",
    val detail: GoodsExchangeDetail? = null
)
