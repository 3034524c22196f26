/*
 * Holds the reward-page state for one grade id as three StateFlows (loading flag, error message
 * and response) and fills them from a network request. That request starts as soon as the view
 * model is built and can be run again through reLoad. Each load clears the old error and raises
 * the loading flag. It stores the response on success, records and toasts the message on failure,
 * and lowers the flag when it completes. A separate share call posts the grade id with chosen
 * friend and group ids and reports the result only by toast. The nested Factory passes the grade
 * id to the constructor when the view model is obtained through ViewModelProvider.
 */
package com.alnolio.app.usr.feature.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.entity.HighSchoolRewardResponse
import com.alnolio.app.usr.model.net.highSchoolRewardNetApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 高中等级奖励页面的ViewModel。
 *
 * 该类负责管理高中等级奖励页面的数据和业务逻辑，
 * 包括从服务器获取高中等级奖励数据、处理加载状态和错误信息。
 */
class HighSchoolRewardViewModel(private val _gradeId: String) : ViewModel() {

    // 私有状态：加载状态，用于控制UI的加载指示器显示
    private val _isLoading = MutableStateFlow(false)
    // 公开状态：加载状态的只读版本，供UI层观察
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 私有状态：错误信息，用于显示详细的错误消息
    private val _error = MutableStateFlow<String?>(null)
    // 公开状态：错误信息的只读版本，供UI层观察
    val error: StateFlow<String?> = _error.asStateFlow()

    // 私有状态：高中等级奖励响应数据，包含从服务器获取的实时数据
    private val _rewardData = MutableStateFlow<HighSchoolRewardResponse?>(null)
    // 公开状态：高中等级奖励响应数据的只读版本，供UI层观察
    val rewardData: StateFlow<HighSchoolRewardResponse?> = _rewardData.asStateFlow()

    /**
     * 构造函数块，在ViewModel创建时自动执行。
     *
     * 该块在实例化时自动加载高中等级奖励数据。
     */
    init {
        // 加载高中等级奖励数据
        loadHighSchoolRewardData()
    }

    /**
     * 等级ID是否有效（非空）。
     */
    private fun isGradeValid() = _gradeId.isNotEmpty()

    /**
     * 重新加载高中等级奖励数据。
     */
    fun reLoad() {
        // Starts a new request with the same grade id; rewardData keeps its earlier value until
        // the new response arrives, because onLoading does not clear it.
        loadHighSchoolRewardData()
    }

    /**
     * 从服务器加载高中等级奖励数据。
     *
     * 该方法负责调用API获取高中等级奖励数据，
     * 处理加载、成功和错误状态。
     */
    private fun loadHighSchoolRewardData() {
        // The request block waits 600 ms before calling the API, so every load, including the
        // first one from init, takes at least that long.
        viewModelScope.launchRequest(
            request = {
                // 记录开始请求的日志信息
                LogUtils.i("开始请求高中等级奖励数据")
                delay(600)
                highSchoolRewardNetApi().getHighSchoolRewardList(_gradeId)
            }
        ) {
            onLoading {
                _isLoading.value = true
                _error.value = null
            }

            // The response is nullable here, so a successful request can set rewardData back to
            // null.
            onSuccess {
                LogUtils.i("高中等级奖励数据请求成功: ${it?.title}")
                _rewardData.value = it
            }

            // The error message stays in the error flow until the next load clears it in
            // onLoading.
            onError {
                LogUtils.e("高中等级奖励数据请求失败: ${it.errorMsg}")
                _error.value = it.errorMsg
                toast(it.errorMsg)
            }

            // Resets the flag that onLoading raised, so the UI's loading indicator stops after the
            // request ends.
            onComplete {
                _isLoading.value = false
            }
        }
    }

    /**
     * 将等级奖励活动分享给好友和群组。
     */
    fun shareGradeActive(
        friends: List<String>,
        groups: List<String>
    ) {
        // With an empty grade id, sharing is skipped silently, with no toast or request.
        if (!isGradeValid()) return

        // For example, friends ["a"] and groups ["g1"] send accountIds ["a"] and groupIds ["g1"]
        // together with the current chat account id, the grade id as activityPackageId, and type
        // UPGRADE_REWARD.
        launchVmRequest(request = {
            highSchoolRewardNetApi().shareNormalActive(
                mapOf(
                    "accountId" to chatService.accountId,
                    "activityPackageId" to _gradeId,
                    "groupIds" to groups,
                    "accountIds" to friends,
                    "type" to "UPGRADE_REWARD"
                )
            )
        }) {
            onSuccess {
                toast("分享成功")
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    /**
     * 工厂类，用于创建HighSchoolRewardViewModel实例。
     *
     * 该类实现了ViewModelProvider.Factory接口。
     */
    class Factory(val gradeId: String) : ViewModelProvider.Factory {
        /**
         * 创建ViewModel实例的方法。
         *
         * 当需要创建ViewModel时，ViewModelProvider会调用此方法。
         *
         * @param modelClass ViewModel的类类型
         * @return 创建的ViewModel实例
         * @throws IllegalArgumentException 如果modelClass不是HighSchoolRewardViewModel
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes for this class and for its supertypes; a request for
            // ViewModel::class.java also returns this view model, while any unrelated class
            // throws.
            if (modelClass.isAssignableFrom(HighSchoolRewardViewModel::class.java)) {
                return HighSchoolRewardViewModel(gradeId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


}
