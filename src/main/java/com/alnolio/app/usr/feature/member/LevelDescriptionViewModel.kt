/*
 * Loads the member level description as soon as the view model is built, then exposes the result,
 * a loading flag and an error message as state flows. Each fetch runs on the view model's own IO
 * coroutine scope. onCleared cancels that scope, so pending requests stop with the view model.
 */
package com.alnolio.app.usr.feature.member

import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.RemoteApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LevelDescriptionViewModel : ViewModel() {

    private val _levelInfo = MutableStateFlow<IntegralAccumulateInfo?>(null)
    val levelInfo: StateFlow<IntegralAccumulateInfo?> = _levelInfo

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val apiService = RemoteApi.getApi(ApiService::class.java, UrlConfig.apiHostWeb)

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        fetchLevelDescription()
    }

    /**
     * Can be called again to reload, which reuses the same scope and state flows.
     */
    fun fetchLevelDescription() {
        coroutineScope.launch {
            _isLoading.value = true
            try {
                val response: BaseResult<IntegralAccumulateInfo> = apiService.getLevelDesc()
                if (response.isSuccess()) {
                    val data: IntegralAccumulateInfo? = response.model
                    // Data is published only when the result reports success and its code equals
                    // "100001". A successful result with any other code surfaces its message as
                    // the error instead.
                    if (response.code == "100001") {
                        _levelInfo.value = data
                    } else {
                        _error.value = response.message
                    }
                } else {
                    _error.value = "Error: ${response.code}"
                }
            } catch (e: Exception) {
                _error.value = e.message
            } finally {
                // Runs after success, failure, exception or cancellation alike, so the loading
                // flag always drops back to false.
                _isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }
}
