/*
 * Submits a write-off for the current verification. Based on isExchangeGoods, it turns either the
 * exchange records with their count or the recycle records with their selectNum into write-off
 * items. It wraps them with the store id and record id and passes each confirm result to
 * VerifyConfirmCollector.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.ConfirmWriteOffParams
import com.alnolio.app.mall.domain.alurecycle.entity.WriteOffConfigItem
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun verifyConfirmAction(
    state: MutableStateFlow<AluUiState>,
    viewModel: AluViewModel,
) {
    val v = state.value.verification
    val list = if (v.isExchangeGoods)
        v.exchangeRecords.map { WriteOffConfigItem(it.id, it.count) }
    else
        v.recycleRecords.map { WriteOffConfigItem(it.id, it.selectNum) }
    val params = ConfirmWriteOffParams(
        v.storeInfo.id,
        v.recordId,
        list,
    )
    viewModel.storeUseCases.confirmWriteOff(params)
        .collect(VerifyConfirmCollector(state, viewModel))
}
