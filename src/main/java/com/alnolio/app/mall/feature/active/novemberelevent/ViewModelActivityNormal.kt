/*
 * Loads one activity's details and shares that activity to chosen friends and groups. Callers set
 * activityId first, because both requests read it when they are made, and an unset id sends the
 * empty default. Detail results flow into activityInfo through launchRequestLiveData, while the
 * share call reports its outcome only as a toast.
 */
package com.alnolio.app.mall.feature.active.novemberelevent

import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.launchRequestLiveData
import com.melrovan.data.model.NormalActivityInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.MemberDayApi
import com.alnolio.app.mall.data.api.memberDayApi
import java.text.SimpleDateFormat
import java.util.Locale

class ViewModelActivityNormal : ViewModel() {
    val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    var activityId: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    val activityInfo: LiveResult<NormalActivityInfo> = LiveResult()
    private val api: MemberDayApi
        get() = memberDayApi

    /**
     * Read-only view of activityId, read again on each access, so it follows later changes to the
     * id.
     */
    val id: String
        get() = activityId


    fun queryActivityDetail() {
        launchRequestLiveData(
            {
                api.getActivityDetail(activityId)
            },
            activityInfo,
        )
    }

    fun shareNormalActive(friends: List<String>, groups: List<String>) {
        // The activityId is sent as the package id, along with a fixed activity type and the
        // account id taken from chatService.
        launchVmRequest(this, {
            api.shareNormalActive(
                mapOf(
                    "accountId" to chatService.accountId,
                    "activityPackageId" to activityId,
                    "groupIds" to groups,
                    "accountIds" to friends,
                    "type" to "FESTIVAL_ACTIVITY"
                )
            )
        }) {
            onSuccess {
                "分享成功".toast()
            }
            onError {
                it.errorMsg.toast()
            }
        }
    }
}
