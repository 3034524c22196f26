package com.alnolio.app.mall.feature.fragrancehall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.utils.kotlinext.toast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragranceHallVM : BaseViewModel() {
    private val _uiState = MutableStateFlow(ViewStatusEnum.LOADING)
    private val _detail = MutableLiveData<List<FragranceHallDetailRsp>>()
    /**
     * StateFlow needs a start value; collectors receive this placeholder before any collect
     * result.
     */
    private val _collected = MutableStateFlow(FragranceHallCollectRsp("", false, 0))

    val uiState: StateFlow<ViewStatusEnum> get() = _uiState.asStateFlow()
    val detail: LiveData<List<FragranceHallDetailRsp>> get() = _detail
    val collected: StateFlow<FragranceHallCollectRsp> get() = _collected.asStateFlow()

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
            // Shares uiState with detail(), so collecting also drives the page loading state.
            _uiState.value =ViewStatusEnum.LOADING

            try {
                var result = fragranceApi.collect(id,collect)
                if (result.success) {
                    result.model?.let { model ->
                        model.id = id
                        _collected.value = model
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
