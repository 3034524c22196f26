/*
 * Keeps one auto-convert response and turns the shop picked by curIndex into an AutoConvertState
 * that the screen observes, alongside two order-number inputs and the loading and result flags.
 * Data comes in through setDetail, either from the caller or from a successful detail(index) or
 * apply() call. updateModel then copies the shared steps, requirement, start time and shop names,
 * plus the chosen shop's fields, into model. Each updateModel run clears both inputs. Network
 * calls run in viewModelScope and show the response or exception message as a toast when they
 * fail.
 */
package com.alnolio.app.feature.applyintegral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.feature.applyintegral.model.AutoConvertResp
import com.alnolio.app.feature.applyintegral.model.AutoConvertState
import com.alnolio.app.feature.applyintegral.model.autoConvertApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AutoConvertViewModel:ViewModel() {
    /**
     * Stays null until setDetail runs; until then updateModel returns without touching inputs or
     * model.
     */
    private var detail: AutoConvertResp? = null

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    private val _curIndex = MutableStateFlow(0)
    val curIndex: StateFlow<Int> = _curIndex

    private val _input1 = MutableStateFlow("")
    val input1: StateFlow<String> = _input1
    private val _input2 = MutableStateFlow("")
    val input2: StateFlow<String> = _input2

    private val _model = MutableStateFlow(AutoConvertState())
    val model: StateFlow<AutoConvertState> = _model

    private var _applyResult = MutableStateFlow(false)
    val applyResult = _applyResult

    /**
     * Stores the response and rebuilds model for whatever index is currently selected.
     */
    fun setDetail(bean: AutoConvertResp) {
        detail = bean
        if (detail != null) {
            updateModel(_curIndex.value)
        }
    }

    fun detail() {

    }
    /**
     * Inputs are cleared before the range check. With three shops, index 5 falls back to 0. With
     * an empty or null list, getOrNull(0) is null, so model is left unchanged but the inputs are
     * still cleared.
     */
    fun updateModel(index: Int) {
        if (detail == null) return
        initInput()
        // Fall back to the first shop when the index is out of range
        val i = if (index < (detail?.shopList?.size ?: 0)) index else 0
        detail?.shopList?.getOrNull(i).let {
            if (it == null) return@let
            // shopItem is copied from the previous one, so any field not set here keeps its
            // earlier value.
            _model.update { model ->
                    model.copy(
                    steps = detail?.steps ?: emptyList() ,
                    orderRequirement = detail?.orderRequirement ?: "",
                    orderStartTime = detail?.orderStartTime  ?: "",
                    shopNames = detail?.shopList?.map { it.shopName ?: "" } ?: emptyList(),
                    shopItem = model.shopItem.copy(
                        shopId = (it.shopId ?: ""),
                        shopName = it.shopName ?: "",
                        auditStatus = it.auditStatus ?: "",
                        validity = it.validity ?: "",
                        auditReason = it.auditReason ?: "",
                        orderNos = it.orderNos ?: emptyList()
                    )
                )
            }
        }
    }

    /**
     * isApplyCancel is true for PASSED or AUDITING. EXPIRED, REJECTED and UNBOUND need both inputs
     * to be non-empty and send them as orderNos. Other statuses send no orderNos.
     */
    fun apply() {
        // Captured before the request. setDetail rebuilds for the index current when the response
        // arrives, and the comparison adds a second update only if the selection is still this
        // one.
        val index = _curIndex.value
        val item = model.value.shopItem
        val needApplyCancel = item.auditStatus == "PASSED" || item.auditStatus == "AUDITING"
        val params = mutableMapOf<String, Any>()
        params["shopId"] = item.shopId ?: ""
        params["isApplyCancel"] = needApplyCancel
        // These states require both order numbers to be entered
        if (item.auditStatus == "EXPIRED" || item.auditStatus == "REJECTED" || item.auditStatus == "UNBOUND") {
            if (input1.value.isEmpty() || input2.value.isEmpty()) {
                "请输入订单号".toast()
                return
            }
            params["orderNos"] = listOf(input1.value, input2.value)
        }

        viewModelScope.launch {
            _loading.update { true }
            try {
                val response = autoConvertApi.apply(params)
                if (response.success) {
                    // Set to true on success and never set back to false in this class.
                    _applyResult.update { true }
                    response.model?.also { autoConvertModel ->
                        setDetail(autoConvertModel)
                        if (index == _curIndex.value) {
                            updateModel(index)
                        }
                    }
                } else {
                    response.message.toast()
                }
                _loading.update { false }
            } catch (e: Throwable) {
                _loading.update { false }
                e.message.toast()
            }
        }
    }

    /**
     * Does not set loading to true, but clears it once the call finishes or fails.
     */
    fun detail(index: Int) {
        viewModelScope.launch {
            try {
                val response = autoConvertApi.detail()
                if (response.success) {
                    response.model?.also { autoConvertModel ->
                        setDetail(autoConvertModel)
                        if (index == _curIndex.value) {
                            updateModel(index)
                        }
                    }
                } else {
                    response.message.toast()
                }
                _loading.update { false }
            } catch (e: Throwable) {
                _loading.update { false }
                e.message.toast()
            }
        }
    }

    fun updateIndex(newIndex: Int) {
        // Re-selecting the same shop is skipped, so typed inputs survive it.
        if (_curIndex.value != newIndex){
            _curIndex.value = newIndex
            updateModel(newIndex)
        }
    }

    /**
     * A label matching neither case is ignored.
     */
    fun updateInput(label: String, newValue: String) {
        when(label) {
            "订单1" -> _input1.value = newValue
            "订单2" -> _input2.value = newValue
        }
    }

    private fun initInput() {
        _input1.value = ""
        _input2.value = ""
    }
}
