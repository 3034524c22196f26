/*
 * Holds state for one tryout activity's detail screen: activeId must be set before
 * queryActiveDetail or raffleShare, which send it to the API and post the detail or a share
 * success flag.
 */
package com.alnolio.app.feature.tryout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.netease.nim.uikit.api.NimUIKit
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutDetailInfo

class TryoutDetailVm : ViewModel() {

    val detail by lazy { MutableLiveData<TryoutDetailInfo>() }
    val shareSuccess by lazy { MutableLiveData<Boolean>() }

    val groupIds = MutableLiveData<MutableList<String>>()

    var activeId: String = ""
    var isAgree = false

    fun queryActiveDetail() {
        NalaApi.queryTryoutDetail(activeId)
            .dispatchDefault()
            .subscribeNext {
                detail.postValue(it)
            }
    }

    fun updateGroupIds(groups: List<String>) {
        // Empties the current list in place, so observers still holding it see it cleared, before
        // the copy of groups is posted.
        if (groupIds.value.isNullOrEmpty().not()) {
            groupIds.value?.clear()
        }
        groupIds.postValue(groups.toMutableList())
    }

    fun raffleShare(groups: List<String>) {
        val accountId = NimUIKit.getAccount()
        val params = mapOf(
            "activityPackageId" to activeId,
            "groupIds" to groups,
            "accountId" to (accountId ?: "")
        )
        NalaApi.raffleShare(params)
            .dispatchTotal()
            .subscribeNext {
                shareSuccess.postValue(true)
            }
    }
}
