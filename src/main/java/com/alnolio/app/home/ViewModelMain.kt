/*
 * Holds home-screen state as LiveData and fills it from network requests: member day, surprise-box
 * id, floating activity lists, the AI entry switch and a game switch. Most query methods throttle
 * themselves with their own timestamp field. The request-based ones save that time only when a
 * result is accepted, so a failed or empty reply lets the next call retry at once. Those requests
 * run through launchVmRequest bound to this ViewModel, while the two suspend floating-icon queries
 * run in the caller's coroutine. Results go out with postValue, so they can be set from any
 * thread.
 */
package com.alnolio.app.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.data.entity.AIOpenResp
import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.mall.memberDayService
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.CheckMemberDayResult
import com.melrovan.utils.isHuaweiDevice
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.home.homepage.getHomeApi
import com.alnolio.app.mall.feature.active.festival.model.festivalApi
import com.alnolio.app.mall.feature.surprisebox.surpriseBoxApi
import com.alnolio.app.model.api.NalaApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelMain : ViewModel() {

    val memberDayResult: MutableLiveData<CheckMemberDayResult> by lazy {
        MutableLiveData()
    }

    val redPackActiveID: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val floatingActive: MutableLiveData<List<DefaultActive>> by lazy {
        MutableLiveData()
    }

    val floatingAIEnterPoint: MutableLiveData<AIOpenResp> by lazy {
        MutableLiveData()
    }

    val homeFloatingIcon: MutableLiveData<List<DefaultActive>> by lazy {
        MutableLiveData()
    }

    val serviceFloatingIcon: MutableLiveData<List<DefaultActive>> by lazy {
        MutableLiveData()
    }

    /**
     * Time of the last accepted member-day result; 0 lets the first call through.
     */
    private var lastCheckTime = 0L

    init {
        viewModelScope.launch {
            // Waits 400 ms after creation before the game-switch query; the wait is cancelled with
            // viewModelScope if the ViewModel is cleared first.
            delay(400)
            queryGameOpen()
        }
    }

    /*
     * 验证会员日
     * */
    fun checkMemberDay(ignoreTimeLimit: Boolean = false) {
        val currentTm = System.currentTimeMillis()
        // Skips calls within 5 seconds of the last accepted result unless ignoreTimeLimit is set;
        // e.g. accepted at 10000 ms, a call at 13000 ms gives 3000 < 5000 and returns.
        if (currentTm - lastCheckTime < 5000 && !ignoreTimeLimit) {
            return
        }
        launchVmRequest(
            viewModel = this,
            requestBlock = {
                memberDayService.checkIsMemberDay()
            }
        ) {
            onSuccess {
                if (it == null) return@onSuccess
                memberDayResult.postValue(it)
                // Stores the time captured before the request, so the window counts from when the
                // call was made; a null result leaves it unchanged and allows an immediate retry.
                lastCheckTime = currentTm
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    private var lastChristQuestTime = 0L

    /*
     * 验证盲盒
     * */
    fun checkRedPackOpen() {
        val currentTm = System.currentTimeMillis()

        if (currentTm - lastChristQuestTime < 8000) {
            return
        }
        launchVmRequest(
            viewModel = this,
            requestBlock = {
                surpriseBoxApi.fetchId()
            }
        ) {
            onSuccess {
                // Null or empty ids are neither posted nor counted, so the 8-second window starts
                // only after a usable id.
                if (it.isNullOrEmpty()) return@onSuccess
                redPackActiveID.postValue(it)
                lastChristQuestTime = currentTm
            }
            onError {
            }
        }
    }

    private var lastQueryTime = 0L

    /*
    * 验证抽卡活动
    * */
    fun drawCardOpen() {
        val currentTm = System.currentTimeMillis()

        // Same 8-second throttle as checkRedPackOpen, but any successful reply is posted
        // unfiltered and starts the window, while errors are ignored and leave it open.
        if (currentTm - lastQueryTime < 8000) {
            return
        }
        launchVmRequest(
            viewModel = this,
            requestBlock = {
                festivalApi.getSquareBanner("MY_FLOATING_ICON")
            }
        ) {
            onSuccess {
                floatingActive.postValue(it)
                lastQueryTime = currentTm
            }
            onError {
            }
        }
    }

    //ai开关
    private var aiLastQueryTime = 0L

    fun aiEnterPointOpen() {
        val currentTm = System.currentTimeMillis()

        if (currentTm - aiLastQueryTime < 8000) {
            return
        }
        launchVmRequest(
            viewModel = this,
            requestBlock = {
                NalaApi.fetchAIOpen("public.ai.switch")
            }
        ) {
            onSuccess {
                floatingAIEnterPoint.postValue(it)
                aiLastQueryTime = currentTm
            }
            onError {
            }
        }
    }

    /*
    * 验证开盲盒
    * */
    fun checkRedPackOpen(context: Context, id: String) {

        launchVmRequest(
            viewModel = this,
            requestBlock = {
                surpriseBoxApi.fetchDetail(id)
            }
        ) {
            onSuccess {
                appTempService.toSurpriseBox(context, id)
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    //是否很开启游戏
    var gameOpen = true

    private fun queryGameOpen() {
        // noCheck is a constant true declared at the end of the class, so this returns at once and
        // gameOpen keeps its default.
        if (noCheck) {
            return
        }
        //如果不是华为设备。游戏直接默认开启
        val huawei = isHuaweiDevice()
        if (!huawei) {
            this.gameOpen = true
            return
        }

        launchVmRequest(
            viewModel = this,
            requestBlock = {
                surpriseBoxApi.queryGameOpen("GAME_SWITCH_HW")
            }
        ) {
            onSuccess { hashMap ->
                this@ViewModelMain.gameOpen = hashMap?.let {
                    it["GAME_SWITCH_HW"] == true
                } ?: false
            }

            onError {
                this@ViewModelMain.gameOpen = true
            }
        }
    }

    private var homeIconLastQueryTime = 0L
    /**
     * Suspends in the caller's coroutine. homeFloatingIcon turns request failures into an empty
     * list, so a failure still posts an empty list and starts the 8-second window.
     */
    suspend fun queryHomeFloatingIcon() {
        val currentTm = System.currentTimeMillis()

        if (currentTm - homeIconLastQueryTime < 8000) {
            return
        }
        try {
            val floating = homeFloatingIcon()
            // Drops entries whose ejectTypeEnum is IM before posting.
            val result = floating.filter { it.ejectTypeEnum != "IM" }
            homeFloatingIcon.postValue(result)
            homeIconLastQueryTime = currentTm
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun homeFloatingIcon(): List<DefaultActive> {
        return try {
            val data = getHomeApi().getHomeBanner("HOME_PAGE_FLOATING_ICON")
            // A null response or a null model becomes an empty list.
            data?.model ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private var serviceIconLastQueryTime = 0L

    /**
     * Works like queryHomeFloatingIcon, but for the PARK_FLOATING_ICON banner and without
     * filtering.
     */
    suspend fun queryServiceFloatingIcon() {
        val currentTm = System.currentTimeMillis()

        if (currentTm - serviceIconLastQueryTime < 8000) {
            return
        }
        try {
            val floating = serviceFloatingIcon()
            serviceFloatingIcon.postValue(floating)
            serviceIconLastQueryTime = currentTm
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun serviceFloatingIcon(): List<DefaultActive> {
        return try {
            val data = getHomeApi().getHomeBanner("PARK_FLOATING_ICON")
            data?.model ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private val noCheck = true
}
