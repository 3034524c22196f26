/*
 * Holds LiveData state for the match-three screen and launches its requests in viewModelScope, so
 * requests are cancelled with the ViewModel. Each public request method wraps one request function
 * in runCatching. On failure it clears the matching loading flag, then posts either a fixed
 * load-error message or the failing endpoint path. generateReport turns an endpoint into a JSON
 * error report with the time and network state.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melrovan.commonlib.config.app
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.entity.PuzzleWeekRankInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 消消乐：开局、提交、排行、周任务、领取奖励
 *
 * 请求本身写在 FetchData / SubmitRequest / FetchRankListRequest / FetchWeeklyRewardRequest /
 * AcquireRewardRequest 的扩展函数里，这里持有它们回写的状态，并在 viewModelScope 中发起请求。
 */
class SheepViewModel : ViewModel() {

    /** 整页加载（开局、提交、排行） */
    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /** 周任务弹窗内的加载 */
    val _weeklyRewardLoading = MutableLiveData<Boolean>()
    val weeklyRewardLoading: LiveData<Boolean> get() = _weeklyRewardLoading

    val _gameData = MutableLiveData<SheepBean>()
    val gameData: LiveData<SheepBean> get() = _gameData

    val _submitResult = MutableLiveData<SheepCompleteResp>()
    val submitResult: LiveData<SheepCompleteResp> get() = _submitResult

    val _rankData = MutableLiveData<PuzzleWeekRankInfo>()
    val rankData: LiveData<PuzzleWeekRankInfo> get() = _rankData

    val _weeklyReward = MutableLiveData<WeeklyRewardResp>()
    val weeklyReward: LiveData<WeeklyRewardResp> get() = _weeklyReward

    /** first 为任务 id，second 为是否领取成功 */
    val _acquireTaskResult = MutableLiveData<Pair<String, Boolean>>()
    val acquireTaskResult: LiveData<Pair<String, Boolean>> get() = _acquireTaskResult

    val _hideExceptionPop = MutableLiveData<Boolean>()
    val hideExceptionPop: LiveData<Boolean> get() = _hideExceptionPop

    /** 请求异常（网络等），值为出错的接口 */
    private val _requestError = MutableLiveData<String>()
    val requestError: LiveData<String> get() = _requestError

    /** 开局失败 */
    private val _loadError = MutableLiveData<String>()
    val loadError: LiveData<String> get() = _loadError

    /** 开始新的一局 */
    fun loadGame(showLoading: Boolean = true) {
        viewModelScope.launch {
            // runCatching catches every Throwable, cancellation included, so any failure of
            // fetchData ends in this branch.
            runCatching { fetchData(showLoading) }.onFailure {
                LogUtils.e("sheep fetchData error ${it.message}")
                _loading.postValue(false)
                // The posted message is fixed text, not the exception's message, which is only
                // logged.
                _loadError.postValue("游戏加载失败，请检查网络后重试")
            }
        }
    }

    /** 提交本局结果 */
    fun submit(body: SheepSubmitBean) {
        viewModelScope.launch {
            runCatching { submitRequest(body) }.onFailure {
                LogUtils.e("sheep submit error ${it.message}")
                _loading.postValue(false)
                // requestError carries the endpoint path, not the error, so observers can tell
                // which call failed and pass it to generateReport.
                _requestError.postValue("/sm/userFunction/matchThreeEnd")
            }
        }
    }

    fun fetchRank() {
        viewModelScope.launch {
            runCatching { fetchRankListRequest() }.onFailure {
                // Rank failures clear the page loading flag, like the game and submit requests.
                _loading.postValue(false)
                _requestError.postValue("/sm/userFunction/matchThreeRank")
            }
        }
    }

    fun fetchWeeklyReward(params: Map<String, String>) {
        viewModelScope.launch {
            runCatching { fetchWeeklyRewardRequest(params) }.onFailure {
                // Weekly-task failures clear only the popup's loading flag and leave the page flag
                // alone.
                _weeklyRewardLoading.postValue(false)
                _requestError.postValue("/sm/userFunction/getGameTask")
            }
        }
    }

    fun acquireReward(taskId: String) {
        viewModelScope.launch {
            runCatching { acquireRewardRequest(taskId) }.onFailure {
                _weeklyRewardLoading.postValue(false)
                _requestError.postValue("/sm/userFunction/receiveGameTask")
            }
        }
    }

    /**
     * 异常上报内容：当前时间、网络是否可用、接口、游戏 id
     */
    fun generateReport(request: String, gameId: String = ""): String {
        // The timestamp uses the device's current time zone and default locale.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        return Gson().toJson(SheepErrorReportBean(time, isNetAvailable(), request, gameId))
    }

    /**
     * Any exception while querying connectivity reports the network as unavailable.
     */
    private fun isNetAvailable(): Boolean = runCatching {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        // Only a network that reports internet capability counts. With no active network, caps is
        // null and the result is false.
        caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }.getOrDefault(false)
}
