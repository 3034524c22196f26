/*
 * Holds the state of one tryout activity's detail screen and sends its requests. Callers set
 * activeId, and activeType where it matters, before any request. queryActiveDetail loads the
 * detail into detail, and the other methods read it through detail.value, so before it loads they
 * either do nothing or send blanks. Results reach the screen as posts to shareSuccess and
 * questionFilled or as toasts, and each address change reloads the detail afterwards.
 */
package com.alnolio.app.feature.actives

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.ActivityUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.utils.shareActive
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutDetailInfo
import com.alnolio.app.order.OrdersDetailActivity

class ViewModelTryoutDetail : ViewModel() {

    val detail by lazy { MutableLiveData<TryoutDetailInfo>() }
    val shareSuccess by lazy { MutableLiveData<Boolean>() }
    val questionFilled by lazy { MutableLiveData<Boolean>() }
    /**
     * Only shareActive reads this, where "groupRaffle" turns on the share filters and any other
     * value leaves them off.
     */
    var activeType = "tryUse"
    var activeId = ""
    var isAgree = false

    /**
     * Runs block only once a detail has loaded; before that the call does nothing.
     */
    fun useModel(block: (TryoutDetailInfo) -> Unit) {
        detail.value?.run(block)
    }

    fun queryActiveDetail() {
        NalaApi.queryTryoutDetail(activeId)
            .dispatchDefault()
            .subscribeNext {
                // postValue lets the result be set from a thread other than the main one.
                detail.postValue(it)
            }
    }

    fun raffleShare(groups: List<String>, friends: List<String>) {
        val param = mapOf(
            "activityPackageId" to activeId,
            "groupIds" to groups,
            "accountIds" to friends,
            "accountId" to (NimUIKit.getAccount() ?: "")
        )
        NalaApi.raffleShare(param).dispatchTotal().subscribeNext {
            // Only a success posts true; nothing is posted on failure.
            shareSuccess.postValue(true)
        }
    }

    fun checkQuesFill() {
        val param = mapOf(
            "userPhone" to userApi.phone(),
            "beforeQuestionUrl" to (detail.value?.beforeQuestionUrl ?: "")
        )
        NalaApi.checkQuestion(param).dispatchDefault().subscribeNext {
            // A reply of "Y" posts true; any other reply posts false.
            questionFilled.postValue(it == "Y")
        }
    }

    fun checkCommend(commend: String, block: (Boolean) -> Unit) {
        val param = mapOf(
            "activityPackageId" to activeId,
            "command" to commend
        )
        // block is called only from the last handler, with true just for "Y"; the other handlers
        // never call it.
        NalaApi.checkActiveCommend(param).dispatchDefault().subscribeNext({
            toast(it.message)
        }, {}, {
            if (it == "Y") {
                toast("口令正确")
                block(true)
            } else {
                toast("口令错误")
                block(false)
            }
        })
    }

    fun modifyAddressForActive(addressId: String) {
        launchVmRequest(this, {
            val param = mapOf(
                "activityPackageId" to activeId,
                "addressId" to addressId
            )
            NalaApi.modifyAddressForActive(param)
        }) {
            onSuccess {
                toast("修改地址成功")
                // Reloads the detail so that observers of detail see the changed address.
                queryActiveDetail()
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    fun confirmAddress() {
        launchVmRequest(this, {
            NalaApi.confirmAddressForActive(activeId)
        }) {
            onSuccess {
                toast("已确认")
                // Reloads the detail so that observers see the confirmed state.
                queryActiveDetail()
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    /** Shows the prize's logistics in a sheet over the screen in front. */
    fun queryLogistics() {
        val info = detail.value ?: return
        PopWuliu.show(ActivityUtils.getTopActivity(), info.logisticStr())
    }

    /** Opens the prize's order, or says the prize is still being issued. */
    fun queryOrderNum() {
        val info = detail.value ?: return
        if (info.showOrderNumBtnStatus == 1) {
            toast("奖品正在发放中")
            return
        }
        // When batchOrderNum is null, nothing opens and no toast is shown.
        info.batchOrderNum?.let { OrdersDetailActivity.open(ActivityUtils.getTopActivity(), it) }
    }

    /**
     * Lets the user pick chats to share the activity to and reports the share. A group raffle can
     * go to no friend, and only to the groups it invites when it names any.
     */
    fun shareActive(activity: Activity) {
        val info = detail.value ?: return
        val groupRaffle = activeType == "groupRaffle"
        // For "groupRaffle" with invited = [g1, g2], both filters are passed, the second built
        // from [g1, g2]. With an empty list only the first filter is passed, and other types pass
        // neither.
        val invited = info.groupIdList.orEmpty()
        shareActive(
            if (groupRaffle) NoGroupFilter else null,
            if (groupRaffle && invited.isNotEmpty()) GroupShareFilter(invited) else null
        ) { items ->
            val sessionIds = items.mapNotNull { it.team?.id } + items.mapNotNull { it.superTeam?.id }
            raffleShare(sessionIds, items.mapNotNull { it.user?.account })
        }
    }
}
