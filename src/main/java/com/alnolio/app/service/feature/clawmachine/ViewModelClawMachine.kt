/*
 * Backs the claw-machine game screen. It loads a machine's detail, sends claw attempts, checks how
 * a won prize can be collected, and loads claw history. The detail, claw results and remaining
 * plays go out through LiveData, while actionClaw, fetchHistory and prizeInfo report back through
 * callbacks or navigation. actionClaw and updateTimes work from the detail that fetchDetail
 * stores, and they return without doing anything until that detail exists. The inherited
 * viewStatus carries the screen's loading, success and error state.
 */
package com.alnolio.app.service.feature.clawmachine

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.feature.clawmachine.model.ClawDetailRsp
import com.alnolio.app.service.feature.clawmachine.model.ClawRecordItem
import com.alnolio.app.service.feature.clawmachine.model.ClawResult
import com.alnolio.app.service.feature.clawmachine.model.clawApi

class ViewModelClawMachine : BaseViewModel() {
    private val _detail = MutableLiveData<ClawDetailRsp>()
    val detail: LiveData<ClawDetailRsp> get() = _detail

    private val _clawResult = MutableLiveData<ClawResult>()
    val clawResult: LiveData<ClawResult> get() = _clawResult

    private val _history = MutableLiveData<ClawRecordItem>()
    val history: LiveData<ClawRecordItem> get() = _history

    private val _clawTimes = MutableLiveData<Int>()
    val clawTimes: LiveData<Int> get() = _clawTimes

    /**
     * The detail is posted only when the response succeeds and its model is non-null; a successful
     * empty model still sets SUCCESS but leaves the current detail as it was.
     */
    fun fetchDetail(id: String) {
        launch({
            toast(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val result = clawApi.fetchDetail(id)
            if (result.success) {
                viewStatus.postValue(ViewStatusEnum.SUCCESS)
                result.model?.let { _detail.postValue(it) }
            } else {
                viewStatus.postValue(ViewStatusEnum.ERROR)
                toast(result.message)
            }
        }
    }

    /**
     * This takes id and integral from the caller instead of the cached detail and has no in-flight
     * guard; a failed response sets ERROR but shows no toast.
     */
    fun claw(userId: String, pwd: String, id: String, integral: String) {
        launch({
            Toaster.show(it.message)
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            viewStatus.postValue(ViewStatusEnum.LOADING)
            val map = mapOf(
                "id" to id,
                "integral" to integral
            )
            val result = clawApi.claw(pwd, map)
            if (result.success) {
                viewStatus.postValue(ViewStatusEnum.SUCCESS)
                result.model?.let { _clawResult.postValue(it) }
            } else {
                viewStatus.postValue(ViewStatusEnum.ERROR)
            }
        }
    }

    /**
     * This is set while an actionClaw request is running so that repeated taps do not send
     * overlapping claws; it is cleared by either onError or onComplete.
     */
    private var isRequesting = false
    fun actionClaw(pwd: String, callBack: (ClawResult) -> Unit) {
        // Both guards return without calling callBack, so the caller gets no signal that the tap
        // was ignored.
        if (detail.value == null) return
        if (isRequesting) return
        val id = detail.value!!.id ?: return
        val integral = detail.value!!.integral
        isRequesting = true
        val map = mapOf(
            "id" to id,
            "cardId" to "",
            "integral" to integral
        )
        launchRequest({
            // LOADING is posted inside the request block, so it is set only once the request
            // actually starts.
            viewStatus.postValue(ViewStatusEnum.LOADING)
            clawApi.claw(pwd, map)
        }) {
            onSuccess {
                // A null model skips the callback; isRequesting is reset only by the onError and
                // onComplete handlers.
                it?:return@onSuccess
                callBack(it)
            }
            onError {
                viewStatus.postValue(ViewStatusEnum.ERROR)
                toast(it.errorMsg)
                isRequesting = false
            }
            onComplete {
                viewStatus.postValue(ViewStatusEnum.SUCCESS)
                isRequesting = false
            }
        }
    }

    fun prizeInfo(count: Int, type: String, gamePrizeRecordId: String,skuId: String) {
        LogUtils.e("gamePrizeRecordId == " + gamePrizeRecordId)
        val map = mapOf("gamePrizeRecordId" to gamePrizeRecordId)
        launchRequest({
            clawApi.fetchPrizeAcquireInfo(map)
        }) {
            onSuccess {
                it ?: return@onSuccess
                val receivedStatus = it.receivedStatus
                // Status 1 opens order confirmation with the prize's count, skuId, record id and
                // type, and status 2 opens the existing order by its batch number. Any value not
                // handled here does nothing.
                when (receivedStatus) {
                    1 -> {
                        //确认订单
                        LogUtils.i("确认订单:" + count)
                        toConfirmOrderFromGame(count,skuId, gamePrizeRecordId,type)
                    }

                    2 -> {
                        val orderId = it.batchOrderNum
                        if (orderId != null) {
                            LogUtils.e("gamePrizeRecordId == 22" + " orderId = " + orderId)
                            var activity: android.app.Activity? = topActivity()
                            // The order detail screen opens only if the claw machine is still the
                            // top activity, so nothing opens after the user has left it.
                            activity =if (activity is ClawMachineActivity) activity else null
                            activity?.apply {
                                // The target class is looked up by name at runtime, so renaming it
                                // would throw ClassNotFoundException here.
                                val intent = Intent(this, Class.forName("com.alnolio.app.order.OrdersDetailActivity"))
                                intent.putExtra("orderNum", orderId)
                                startActivity(intent)
                            }
                        }

                    }

                    0 -> {
                        //0 已超时，奖品失效
                        toast("已超时，奖品失效")
                    }
                }
            }
            onError {
                toast(it.message)
            }
        }

    }

    /**
     * success is called only with a non-null list; on error the message is toasted before error()
     * runs.
     */
    fun fetchHistory(map: Map<String, Any>,error:()->Unit,success:(List<ClawRecordItem>)->Unit) {
        launchRequest({clawApi.clawHistory(map)}) {
            onSuccess {
                it?:return@onSuccess
                success(it)
            }
            onError {
                toast(it.errorMsg)
                error()
            }
        }
    }

    /**
     * userNum is changed in place on the cached detail, and then the remaining plays are
     * published, for example num 5 and userNum 2 become userNum 3 and clawTimes 2. Observers of
     * detail are not notified, and setting value means this must run on the main thread.
     */
    fun updateTimes() {
        val value = _detail.value ?: return
        value.userNum = value.userNum.plus(1)
        _clawTimes.value = value.num - value.userNum
    }
}
