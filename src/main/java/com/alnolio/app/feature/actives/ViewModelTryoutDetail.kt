package com.alnolio.app.feature.actives

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.kotlinext.toast
import com.netease.nim.uikit.api.NimUIKit
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutDetailInfo

class ViewModelTryoutDetail : ViewModel() {

    val detail by lazy { MutableLiveData<TryoutDetailInfo>() }
    val shareSuccess by lazy { MutableLiveData<Boolean>() }
    val questionFilled by lazy { MutableLiveData<Boolean>() }
    var activeType = "tryUse"
    var activeId = ""
    var isAgree = false

    fun useModel(block: (TryoutDetailInfo) -> Unit) {
        // Does nothing until detail has a value, so block never sees a missing model.
        detail.value?.run(block)
    }

    fun queryActiveDetail() {
        // activeId must be set first.
        NalaApi.queryTryoutDetail(activeId)
            .dispatchDefault()
            .subscribeNext {
                detail.postValue(it)
            }
    }

    fun raffleShare(groups: List<String>, friends: List<String>) {
        // accountId falls back to an empty string when NimUIKit has no account.
        val param = mapOf(
            "activityPackageId" to activeId,
            "groupIds" to groups,
            "accountIds" to friends,
            "accountId" to (NimUIKit.getAccount() ?: "")
        )
        NalaApi.raffleShare(param).dispatchTotal().subscribeNext {
            shareSuccess.postValue(true)
        }
    }

    fun checkQuesFill() {
        val param = mapOf(
            "userPhone" to userApi.phone(),
            "beforeQuestionUrl" to (detail.value?.beforeQuestionUrl ?: "")
        )
        NalaApi.checkQuestion(param).dispatchDefault().subscribeNext {
            // Any reply other than "Y" counts as not filled; an empty URL is sent if detail has
            // not loaded.
            questionFilled.postValue(it == "Y")
        }
    }

    fun checkCommend(commend: String, block: (Boolean) -> Unit) {
        val param = mapOf(
            "activityPackageId" to activeId,
            "command" to commend
        )
        // block is called only from the last handler, with true only for "Y"; the first handler
        // just shows a toast, so a caller waiting on block gets no callback on that path.
        NalaApi.checkActiveCommend(param).dispatchDefault().subscribeNext({
            toast(it.message)
        }, null, {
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
                // Reloads the detail so observers see the changed address.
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
                queryActiveDetail()
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }
}
