/*
 * Loads fragrance hall details and toggles collection through fragranceApi, and both calls report
 * progress on one uiState. Each call sets LOADING first, then SUCCESS or ERROR. A failed response
 * also toasts its message, and a thrown exception is printed. Detail lists go out as LiveData,
 * while collect results pass through a buffered channel so each is consumed once.
 */
package com.alnolio.app.mall.feature.fragrancehall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.utils.kotlinext.toast
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FragranceHallVM : BaseViewModel() {
    /**
     * Starts in LOADING, and detail and collect both write to it, so whichever call finishes last
     * decides the state shown.
     */
    private val _uiState = MutableStateFlow(ViewStatusEnum.LOADING)
    private val _detail = MutableLiveData<List<FragranceHallDetailRsp>>()
    /**
     * Each collect result is received once: by the running collector, or by the next one when the
     * screen is not started.
     */
    private val _collected = Channel<FragranceHallCollectRsp>(Channel.BUFFERED)

    val uiState: StateFlow<ViewStatusEnum> get() = _uiState.asStateFlow()
    val detail: LiveData<List<FragranceHallDetailRsp>> get() = _detail
    /**
     * All collectors share the one channel, so with two collectors each result reaches only one of
     * them.
     */
    val collected: Flow<FragranceHallCollectRsp> get() = _collected.receiveAsFlow()

    fun detail() {
        launch {
            _uiState.value =ViewStatusEnum.LOADING

            try {
                var result = fragranceApi.detailList()
                if (result.success) {
                    // A successful response with a null model ends in ERROR.
                    result.model?.let { model ->
                        _detail.postValue(model)
                        _uiState.value = ViewStatusEnum.SUCCESS
                    } ?: run { _uiState.value = ViewStatusEnum.ERROR }
                } else {
                    result.message.toast()
                    _uiState.value = ViewStatusEnum.ERROR
                }
            } catch (e: Exception) {
                _uiState.value =ViewStatusEnum.ERROR

                e.printStackTrace()
            }
        }
    }

    fun collect(id:String,collect:Boolean) {
        launch {
            _uiState.value =ViewStatusEnum.LOADING

            try {
                var result = fragranceApi.collect(id,collect)
                if (result.success) {
                    result.model?.let { model ->
                        model.id = id
                        // send suspends while the buffer is full, so SUCCESS is set only once the
                        // result is queued.
                        _collected.send(model)
                        _uiState.value = ViewStatusEnum.SUCCESS
                    } ?: run { _uiState.value = ViewStatusEnum.ERROR }
                } else {
                    result.message.toast()
                    _uiState.value = ViewStatusEnum.ERROR
                }
            } catch (e: Exception) {
                _uiState.value =ViewStatusEnum.ERROR

                e.printStackTrace()
            }
        }
    }
}
