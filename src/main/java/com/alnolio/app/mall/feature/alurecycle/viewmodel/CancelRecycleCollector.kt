/*
 * Handles the result of cancelling a recycle order. On success it waits 400 ms, then stamps the
 * matching record as canceled with the current local time, both in the recycle detail and in the
 * recycle record list. Both changes are made in one atomic state update. On failure it reports the
 * error and returns one of the two sections to Loaded, chosen by whether a record was supplied.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleDetail
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleRecords

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class CancelRecycleCollector<T>(
    private val stateForCancel: MutableStateFlow<AluUiState>,
    private val recordId: String,
    private val viewModel: AluViewModel,
    private val record: RecycleRecordItem?
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            // Formats local time as year-month-day hours:minutes:seconds, for example 2 becomes
            // "02". Date() is read separately for the detail and the list, so the two stamps can
            // differ if a second boundary falls between them.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            delay(400L)
            stateForCancel.update { state ->
                state.updateRecycleDetail { detail ->
                    if (detail.detail.id == recordId) {
                        detail.copy(
                            status = AluUiStatus.Success,
                            detail = detail.detail.copy(
                                status = "CANCELED",
                                updateTime = formatter.format(Date())
                            )
                        )
                    } else {
                        detail
                    }
                }.updateRecycleRecords { records ->
                    records.copy(
                        status = AluUiStatus.Success,
                        recordList = records.recordList.map { item ->
                            if (item.id == recordId) {
                                item.copy(
                                    status = "CANCELED",
                                    updateTime = formatter.format(Date())
                                )
                            } else {
                                item
                            }
                        }
                    )
                }
            }
        } else {
            val exception = value.exceptionOrNull() ?: return
            viewModel.emitError("cancelRecycle", exception)
            stateForCancel.update { state ->
                if (record == null) {
                    state.updateRecycleDetail { detail ->
                        detail.copy(status = AluUiStatus.Loaded)
                    }
                } else {
                    state.updateRecycleRecords { records ->
                        records.copy(status = AluUiStatus.Loaded)
                    }
                }
            }
        }
    }

}
