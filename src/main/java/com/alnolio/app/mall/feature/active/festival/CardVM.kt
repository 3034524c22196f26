/*
 * Backs a festival card screen: each public method starts a coroutine through the base view
 * model's launch, sets viewStatus to LOADING, calls festivalApi and posts the model into a private
 * MutableLiveData that the view reads through its LiveData twin. Failed responses usually become
 * toasts, while thrown errors go to the first launch lambda. mixCard builds on the detail that
 * fetchDetail posted earlier, copying its current value.
 */
package com.alnolio.app.mall.feature.active.festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.feature.active.festival.model.FetchCardResult
import com.alnolio.app.mall.feature.active.festival.model.FestivalDetailRsp
import com.alnolio.app.mall.feature.active.festival.model.MixCardRsp
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.mall.feature.active.festival.model.festivalApi
import kotlinx.coroutines.delay

class CardVM : BaseViewModel() {
    private val _detail = MutableLiveData<FestivalDetailRsp>()
    val detail: LiveData<FestivalDetailRsp> = _detail

    private val _mixResult = MutableLiveData<MixCardRsp>()
    val mixResult: LiveData<MixCardRsp> = _mixResult

    private val _fetchCardResult = MutableLiveData<FetchCardResult>()
    val fetchCardResult: LiveData<FetchCardResult> = _fetchCardResult

    private val _punchInfoBean = MutableLiveData<PunchInfoBean>()
    val punchInfoBean: LiveData<PunchInfoBean> = _punchInfoBean

    private val _punchResult = MutableLiveData<String>()
    val punchResult: LiveData<String> = _punchResult

    private val _groupSignInfo = MutableLiveData<ScoreTaskBean>()
    val groupSignInfo: LiveData<ScoreTaskBean> = _groupSignInfo

    /**
     * Only type "task" marks the posted detail with task = true; the default "init" and any other
     * value post the model unchanged, and a successful call with a null model posts nothing.
     */
    fun fetchDetail(id: String, type: String = "init") {
        launch({
            // Unlike the other methods, this error handler sets ERROR without a toast.
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val result = festivalApi.detail(id)
            if (result.success) {
                result.model?.let {
                    if (type == "task") {
                        _detail.postValue(it.copy(task = true))
                    } else {
                        _detail.postValue(it)
                    }
                }
            } else {
                toast(result.message)
            }
        }
    }

    fun drawCard(id: String) {
        launch({
            toast(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val result = festivalApi.fetchCard(id)
            if (result.success) {
                result.model?.let {
                    _fetchCardResult.postValue(it)
                }
            } else {
                toast(result.message)
            }
        }
    }

    fun mixCard(id: String) {
        launch({
            toast(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val result = festivalApi.mixCard(id)
            if (result.success) {
                result.model?.let { it ->
                    if (it.isSuccess) {
                        // Reads the held value instead of refetching, so a postValue still pending
                        // is not seen; if detail was never set, the copy is null and null is
                        // posted to observers.
                        val detailValue = _detail.value
                        _detail.postValue(
                            detailValue?.copy(
                                mixed = true,
                                synthesisStatus = it.synthesisStatus,
                                cardList = it.cardList
                            )
                        )
                    }
                }
            } else {
                toast(result.message)
            }
        }
    }

    fun fetchPunchInfo() {
        launch({
            toast(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            // A non-success result is ignored here, with no toast.
            val result = festivalApi.getPunchInfo()
            if (result.success) {
                result.model?.let { it ->
                    _punchInfoBean.postValue(it)
                }
            }
        }
    }

    fun punch() {
        launch({
            // This handler only toasts, using the fixed text when the message is null, and leaves
            // viewStatus unchanged.
            toast(it.message ?: "签到失败")
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val result = festivalApi.punch()
            if (result.success) {
                // Posts the fixed marker "success" rather than a model, so observers react to the
                // marker itself.
                _punchResult.postValue("success")
            }
        }
    }

    fun queryGroupSignInfo() {
        launch({
            toast(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            // Unlike the other methods, this posts the model even when it is null.
            val result = festivalApi.scoreTask(chatService.accountId)
            if (result.success) {
                _groupSignInfo.postValue(result.model)
            } else {
                toast(result.message)
            }
        }
    }

    fun mockCount(id: String) {
        launch {
            // Makes 101 calls 600 ms apart, about 60.6 s in all. Results are discarded, and no
            // error lambda is passed to launch.
            repeat(101) {
                delay(600)
                festivalApi.storeBrowse(id)
            }
        }
    }
}
