/*
 * Applies each write-off confirmation result to the verification part of the shared UI state. On
 * success it waits 400 ms, shows a completion toast, and marks the verification Verified with
 * verified set to true. On failure it reports the error under confirmVerify and returns the status
 * to Loaded. Both paths use a compare-and-set retry loop, so a concurrent state change is
 * reapplied rather than lost.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateVerification

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class VerifyConfirmCollector(
    private val state: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
) : FlowCollector<Result<Any>> {

    override suspend fun emit(result: Result<Any>) {
        result.fold(
            onSuccess = {
                delay(400)
                toast("核销完成")
                while (true) {
                    val current = state.value
                    val updated = current.updateVerification {
                        it.copy(status = AluUiStatus.Verified, verified = true)
                    }
                    if (state.compareAndSet(current, updated)) break
                }
            },
            onFailure = {
                viewModel.emitError("confirmVerify", it)
                while (true) {
                    val current = state.value
                    val updated = current.updateVerification {
                        it.copy(status = AluUiStatus.Loaded)
                    }
                    if (state.compareAndSet(current, updated)) break
                }
            },
        )
    }
}
