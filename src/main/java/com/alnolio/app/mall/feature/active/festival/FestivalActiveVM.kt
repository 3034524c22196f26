/*
 * Holds a festival activity's state: its id, a LiveResult that receives the detail fetched from
 * MemberDayApi, and start and end times that callers fill in using the shared date parser. Both
 * queryActivityDetail and shareNormalActive send the current activityId, so it must be assigned
 * before either is called.
 */
package com.alnolio.app.mall.feature.active.festival

import com.melrovan.commonlib.base.vm.BaseViewModel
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

class FestivalActiveVM : BaseViewModel() {

    var startTime = 0L
    var endTime = 0L

    /**
     * A getter, so memberDayApi is read again on every access rather than captured once.
     */
    private val api: MemberDayApi get() = memberDayApi

    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss on a 24-hour clock and is created on first use.
     */
    val simpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }


    // 活动id
    var activityId: String = ""

    // 活动数据
    val activityInfo = LiveResult<NormalActivityInfo>()


    val id: String get() = activityId

    fun queryActivityDetail() {
        launchRequestLiveData({
            api.getActivityDetail(activityId)
        }, activityInfo)
    }

    /**
     * Friends go out as accountIds and groups as groupIds, with the activity id as
     * activityPackageId. Success shows a fixed toast and failure toasts the error's errorMsg.
     */
    fun shareNormalActive(friends: List<String>, groups: List<String>) {
        launchVmRequest({
            api.shareNormalActive(
                mapOf<String, Any>(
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
