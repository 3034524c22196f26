/*
 * Holds state for the member-day screen and wraps four requests against memberDayApi.
 * queryMemberDay stores the id that actionRaffle, queryApplyList and coverExchangeCoupon later
 * send, so it has to run first, or those calls go out with the empty starting id. The detail
 * result is published to the memberDayDetail LiveResult. The other three requests report back
 * through callbacks and show the server's error message as a toast on failure.
 */
package com.alnolio.app.mall.feature.active.member_day

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.launchRequestLiveData
import com.melrovan.data.model.MemberDayDetailInfo
import com.melrovan.data.model.MemberDayRaffleResult
import com.melrovan.data.model.RaffleWinnerItem
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.MemberDayApi
import com.alnolio.app.mall.data.api.memberDayApi

import java.text.SimpleDateFormat
import java.util.Locale

class ViewModelMemberDay : ViewModel() {
    /**
     * Getter, so memberDayApi runs on every access.
     */
    private val api: MemberDayApi get() = memberDayApi
    val simpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }
    val memberDayDetail by lazy {
        LiveResult<MemberDayDetailInfo>()
    }
    var memberDayId: String = ""
    val changeAgreeScore by lazy { MutableLiveData<Boolean>(false) }
    var startTime = 0L
    var myScore = 0
    /**
     * A null value counts as false; because postValue applies later on the main thread, reading
     * value right after this call still gives the old state.
     */
    fun changeAgree() {
        changeAgreeScore.postValue(!(changeAgreeScore.value ?: false))
    }

    fun queryMemberDay(memberDayId: String) {
        // Stored before the request so that the lambda, and every later call, reads this id.
        this.memberDayId = memberDayId
        launchRequestLiveData({
            api.queryMemberDayDetail(
                mapOf(
                    "memberDayId" to this@ViewModelMemberDay.memberDayId,
                    "userId" to userApi.usrId()
                )
            )
        }, memberDayDetail)
    }

    fun actionRaffle(pwd: String = "", block: (result: MemberDayRaffleResult?) -> Unit) {//开奖
        launchVmRequest(this, {
            api.actionRaffle(pwd, mapOf("memberDayId" to this.memberDayId))
        }) {
            // A success with no body returns without calling block, so block(null) only ever means
            // the request failed.
            onSuccess {
                it ?: return@onSuccess
                block(it)
            }
            onError {
                toast(it.errorMsg)
                block(null)
            }
        }
    }

    fun queryApplyList(block: (result: MutableList<RaffleWinnerItem>) -> Unit) {//我的报名详情列表
        launchVmRequest(this, {
            api.raffleApplyList(mapOf("memberDayId" to this.memberDayId, "userId" to userApi.usrId()))
        }) {
            onSuccess {
                it ?: return@onSuccess
                block(it.toMutableList())
            }
            // On error only the toast runs; block is never called, so callers get no callback for
            // a failed request.
            onError {
                toast(it.errorMsg)
            }
        }
    }

    fun coverExchangeCoupon(pwd: String = "", integral: Int, activityPackageId: String, block: (result: Int) -> Unit) {//会员日兑换优惠券
        launchVmRequest(this, {
            api.covertStudyCoupon(
                pwd, mapOf(
                    "activityPackageId" to activityPackageId,
                    "integral" to integral.toString(),
                    "memberDayId" to this@ViewModelMemberDay.memberDayId
                )
            )
        }) {
            onSuccess {
                // Success is reported as 1 even when the body is empty; failure is reported as 0
                // after the toast.
                block(1)
            }
            onError {
                toast(it.errorMsg)
                block(0)
            }
        }
    }
}
