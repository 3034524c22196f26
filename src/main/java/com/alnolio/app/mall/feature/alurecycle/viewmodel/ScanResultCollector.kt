/*
 * Applies each scan verification result to the shared UI state. On success, the returned
 * verification data goes into the verification section with Loaded status. On failure, the error
 * is reported through the view model's emitError under "scan", and verification is then reset to
 * its initial state carrying this collector's code.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.AluVerificationInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialVerificationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateVerification
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ScanResultCollector(
    private val state: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
    private val code: String
) : FlowCollector<Result<AluVerificationInfo>> {
    override suspend fun emit(value: Result<AluVerificationInfo>) {
        // A Result is either a success or a failure, so exactly one branch runs, and getOrThrow
        // cannot throw after the isSuccess check.
        if (value.isSuccess) {
            val info = value.getOrThrow()
            val storeInfo = info.storeInfo
            // update may rerun this lambda under concurrent writes, so the lambda must stay free
            // of side effects.
            state.update {
                it.updateVerification {
                    // The unnamed false arguments fill the sixth and tenth parameters of copy by
                    // position.
                    copy(
                        status = AluUiStatus.Loaded,
                        code = this.code,
                        alumTubeRecordId = info.alumTubeRecordId,
                        storeInfo = storeInfo,
                        recycleItems = info.recycleItems,
                        false,
                        totalEnergyValue = info.totalEnergyValue,
                        exchangeItems = info.exchangeItems,
                        type = info.type,
                        false
                    )
                }
            }
        }
        value.exceptionOrNull()?.let { error ->
            viewModel.emitError("scan", error)
            state.update {
                it.updateVerification {
                    initialVerificationState.copy(code = this@ScanResultCollector.code)
                }
            }
        }
    }
}
