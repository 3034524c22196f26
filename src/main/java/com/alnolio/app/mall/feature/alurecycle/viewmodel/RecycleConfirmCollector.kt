/*
 * Handles each recycle confirmation result after a 400 ms pause. On success it shows a toast,
 * moves the recycle config to Success with every selectNum reset to 0, and stores the returned
 * detail as Loaded. On failure it reports the error through the view model under confirmRecycle
 * and puts the config back to Loaded. Each state change is a compare-and-set retry loop over the
 * shared MutableStateFlow.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSubmitting
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleConfig
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleDetail

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class RecycleConfirmCollector(
    private val stateForConfirm: MutableStateFlow<AluUiState>,
    private val viewModel: AluViewModel,
) : FlowCollector<Result<RecycleDetailInfo>> {

    override suspend fun emit(result: Result<RecycleDetailInfo>) {
        delay(400)
        result.fold(
            onSuccess = { info ->
                toast("预约成功，可在我的回收记录查看")
                while (true) {
                    val current = stateForConfirm.value
                    // If the status has already left Submitting, the success update is dropped
                    // instead of overwriting the newer status.
                    if (!current.recycleConfig.status.isSubmitting()) break
                    val updated = current
                        .updateRecycleConfig { it.copy(status = AluUiStatus.Success, configList = it.configList.map { item -> item.copy(selectNum = 0) }) }
                        .updateRecycleDetail { it.copy(status = AluUiStatus.Loaded, info = info) }
                    if (stateForConfirm.compareAndSet(current, updated)) break
                }
            },
            onFailure = {
                viewModel.emitError("confirmRecycle", it)
                while (true) {
                    val current = stateForConfirm.value
                    // On failure only the status changes, and configList keeps its selections.
                    val updated = current.updateRecycleConfig {
                        it.copy(status = AluUiStatus.Loaded)
                    }
                    if (stateForConfirm.compareAndSet(current, updated)) break
                }
            },
        )
    }
}
