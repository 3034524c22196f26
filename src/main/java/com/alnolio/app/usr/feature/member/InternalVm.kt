/*
 * Holds the state behind a membership screen. queryMembership loads membership data, replaces the
 * level list and publishes the data through memberInfoObserve. changePresentLevel then picks a
 * level and loads its benefits. fillMemberCoupons picks one of those benefits and loads its
 * coupons. drawAwardBenefit claims the picked benefit, and its request reads both the present
 * level and the picked benefit, so the calls must run in that order.
 */
package com.alnolio.app.usr.feature.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.internal.ReqError
import com.melrovan.data.model.CouponInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.model.net.MemberRemoteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InternalVm : ViewModel() {
    val memberInfoObserve = MutableLiveData<MembershipInfo>()

    private val api: MemberRemoteApi
        get() = MemberRemoteApi.api
    private val memberInfo: MembershipInfo
        get() = memberInfoObserve.value!!

    private val _levels = arrayListOf<MemberLevelItem>()
    val levels: List<MemberLevelItem>
        get() = _levels
    private val _benefits = arrayListOf<IBenefitItem>()
    val benefits: List<IBenefitItem>
        get() = _benefits
    private val _memberCoupons = arrayListOf<CouponInfo>()
    val memberCoupons: List<CouponInfo> get() = _memberCoupons

    /**
     * On non-null data the levels are replaced, using an empty list when memberBenefitDetailList
     * is absent, before the LiveData update, so observers already see the new levels. Null data is
     * reported through error with code "-1".
     */
    fun queryMembership(error: (ReqError) -> Unit) {
        launchVmRequest(request = { api.queryMembership() }) {
            onSuccess { data ->
                if (data != null) {
                    _levels.clear()
                    _levels.addAll(data.memberBenefitDetailList.orEmpty())
                    memberInfoObserve.value = data
                } else
                    error(ReqError("null data", "-1"))
            }
            onError { error.invoke(it) }
        }
    }

    private var presentLevel: MemberLevelItem? = null

    /**
     * When no level has the given id, the benefits become empty and presentLevel becomes null, so
     * a later claim sends an empty academicLevelId.
     */
    fun changePresentLevel(levelId: String) {
        val nextLevel = levels.find { it.academicLevelId == levelId }
        _benefits.clear()
        _benefits.addAll(nextLevel?.subList.orEmpty())
        presentLevel = nextLevel
    }

    /**
     * fillMemberCoupons must set this before drawAwardBenefit runs, or reading it throws.
     */
    lateinit var selectBenefit: BenefitItem

    fun fillMemberCoupons(benefitItem: BenefitItem) {
        selectBenefit = benefitItem
        _memberCoupons.clear()
        _memberCoupons.addAll(benefitItem.academicLevelCouponList.orEmpty())
    }

    /**
     * Returns without calling block when buttonType is already 3. Success sets it to 3, so a
     * repeated claim skips the request.
     */
    fun drawAwardBenefit(block: (Boolean) -> Unit) {
        if (selectBenefit.buttonType == 3) return
        launchVmRequest(::internalDrawAwardBenefit) {
            onSuccess {
                selectBenefit.buttonType = 3
                block.invoke(true)
                "领取成功".toast()
            }
            onError {
                it.errorMsg.toast()
                block.invoke(false)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and sends null optional ids as empty strings.
     */
    private suspend fun internalDrawAwardBenefit() = withContext(Dispatchers.IO) {
        val map = mapOf(
            "benefitType" to selectBenefit.benefitType,
            "academicLevelId" to (presentLevel?.academicLevelId ?: ""),
            "memberBenefitId" to selectBenefit.memberBenefitId,
            "memberSubBenefitId" to (selectBenefit.memberSubBenefitId ?: "")
        )
        return@withContext api.awardBenefit(map)
    }

}
