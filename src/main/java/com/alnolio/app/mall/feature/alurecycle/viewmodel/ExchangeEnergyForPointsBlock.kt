/*
 * Runs one energy-to-points exchange. It marks the energy profile Exchanging, then calls the
 * exchange use case with predictEnergy and handles each result it emits. On success it calls
 * refreshEnergySnapshot and queryEnergyDetailList(true) on the view model, then shows a toast. On
 * failure it stores an Error status holding the exception message and reports the error through
 * the view model.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ExchangeEnergyForPointsBlock(
    private val stateForExchange: MutableStateFlow<AluUiState>,
    private val model: AluViewModel,
    private val predictEnergy: String,
) {
    suspend fun run() {
        // The status is set before the request, so the UI shows Exchanging during both the call
        // and the 500 ms pause.
        stateForExchange.update { it.updateEnergyProfile { state -> state.copy(status = AluUiStatus.Exchanging) } }
        model.energyUseCases.exchangeCredits.invoke(
            com.alnolio.app.mall.domain.alurecycle.entity.EnergyExchangeParams(
                predictEnergy
            )
        )
            .collect { result ->
                delay(500)
                // Each emitted result is handled only after the delay. At most one branch fires
                // per result.
                if (result.isSuccess) {
                    model.refreshEnergySnapshot()
                    model.queryEnergyDetailList(true)
                    // The toast is switched to Dispatchers.Main because collection may run on
                    // another dispatcher.
                    withContext(Dispatchers.Main) {
                        "兑换成功".toast()
                    }
                }
                result.exceptionOrNull()?.let { throwable ->
                    stateForExchange.update { state ->
                        state.updateEnergyProfile { profile ->
                            profile.copy(
                                status = AluUiStatus.Error(throwable.message.orEmpty())
                            )
                        }
                    }
                    throwable.printStackTrace()
                    // A null exception message becomes an empty string in the Error status, but
                    // the full throwable still goes to emitError.
                    model.emitError("exchangeEnergyForPoints", throwable)
                }
            }
    }
}
