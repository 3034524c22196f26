/*
 * Fetches score-task and check-in data through NalaApi and posts each response into one of three
 * MutableResult holders that observers read. The two list builders turn fetched beans into display
 * rows. fetchPunchInfo sends the same response type to either punchInfoBean or punchInfoBean2,
 * depending on the caller's flag, so observers of each holder see only their own case.
 */
package com.alnolio.app.activity

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.PunchStatue
import com.alnolio.app.mall.feature.active.festival.model.PunchStepItemBean
import com.alnolio.app.mall.feature.active.festival.model.ScoreTaskBean
import com.alnolio.app.model.api.NalaApi

class PunchViewModel : ViewModel() {
    val scoreTaskBean = MutableResult<ScoreTaskBean>()
    val punchInfoBean = MutableResult<PunchInfoBean>()
    val punchInfoBean2 = MutableResult<PunchInfoBean>()

    fun acquireMoreScore() {
        // A null imAccountId is replaced before the call, so the request is still made. postValue
        // lets the result arrive from a background thread.
        NalaApi.scoreTask(UserManager.imAccountId ?: "").dispatchDefault().subscribeNext { t: ScoreTaskBean ->
            scoreTaskBean.postValue(t)
        }
    }

    /**
     * With the default false, the result goes to punchInfoBean; true routes it to punchInfoBean2
     * instead.
     */
    fun fetchPunchInfo(punched: Boolean = false) {
        NalaApi.getPunchInfo().dispatchDefault().subscribeNext { t ->
            if (punched) {
                punchInfoBean2.postValue(t)
            } else {
                punchInfoBean.postValue(t)
            }
        }
    }

    /**
     * Builds the same six entries in the same order on every call. Each entry gets an icon
     * resource, two literal strings and an integer, passed as written.
     */
    fun getAcquireScoreItemList(bean: ScoreTaskBean): List<AcquireScoreItem> {
        val acquireScoreItemList = mutableListOf<AcquireScoreItem>()
        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_acquire_score_sign, "官方群签到得学分", "去签到", 1))
        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_acquire_score_buy, "下单获得学分", "看商品", 3))
        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_more_score_tag_blackboard, "共创黑板报", "去发布", 7))

        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_acquire_score_praise, "被老师群内表扬", "去表现", 4))


        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_acquire_score_featured, "官方群内发言被精选", "找思路", 5))


        acquireScoreItemList.add(AcquireScoreItem(R.mipmap.ic_acquire_score_other, "其他平台下单申请学分", "去申请", 6))

        return acquireScoreItemList
    }

    /**
     * Makes one step per element of userSignIntegralSettingVOS, in order; an empty list yields an
     * empty result. Each label is singNum followed by the 天 suffix.
     */
    fun getPunchItemList(bean: PunchInfoBean): List<PunchStepItemBean> {
        val punchItemList = mutableListOf<PunchStepItemBean>()
        val maxCount = bean.userSignIntegralSettingVOS.size
        for (i in 0 until maxCount) {
            val dayItem = bean.userSignIntegralSettingVOS[i]
            punchItemList.add(
                PunchStepItemBean(
                    dayItem.quantity, when {
                        // For example, with seven settings, continuitySignNum 2 and isignToday
                        // false, steps 0 and 1 are PUNCHED, step 2 is CURRENT and steps 3 to 6 are
                        // UNPUNCHED. With isignToday true, step 2 is UNPUNCHED instead.
                        i < bean.continuitySignNum -> PunchStatue.PUNCHED
                        i == bean.continuitySignNum -> {
                            if (bean.isignToday) {
                                PunchStatue.UNPUNCHED
                            } else {
                                PunchStatue.CURRENT
                            }
                        }
                        else -> PunchStatue.UNPUNCHED
                    }, "${dayItem.singNum}天"
                )
            )
        }
        return punchItemList
    }
}
