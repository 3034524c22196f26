/*
 * Handles a debounced apply click by reading the view model's current detail and choosing one of
 * three outcomes: apply, ask for the agreement, or open the after-question popup. Only result
 * codes 3 and 4 with the agreement accepted reach preApply. For result code 1, the PopQuestionList
 * instance is kept on the fragment, and AfterQuestionPopDismiss clears it when the popup closes.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

import com.melrovan.data.model.isTrue
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast

class ApplyClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            // Clicks within intervalTime ms of the last accepted one, inclusive, are dropped
            // without moving the stored time, so a burst of taps counts once.
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as TextView
            // With no detail loaded, the click is consumed anyway: its timestamp is already
            // stored, so a retry must wait out the interval.
            val detailInfo = detail.vm.detail.value ?: return
            // An activityStatusEnum of 1 blocks every outcome of this button.
            if (detailInfo.activityStatusEnum == 1) {
                return
            }
            if (detailInfo.resultCode == 3 || detailInfo.resultCode == 4) {
                // For result codes 3 and 4 the agreement checkbox must be ticked. Otherwise a
                // toast asks the user to accept it and nothing is applied.
                if (!detail.vm.isAgree) {
                    toast("请阅读并同意勾选协议")
                    return
                }
                LogUtils.i("needCommend:${detailInfo.needCommend()}")
            } else if (detailInfo.resultCode == 1) {
                val showAfterQuestion = detailInfo.isAfterQuesWaitFill()
                        || detailInfo.isAfterQuesFilled()
                        || detailInfo.isAfterQuesExpired()
                // The popup opens only when isOpen is true and the after-question is waiting,
                // filled or expired. A null question list becomes an empty one. Result code 1
                // never reaches preApply.
                if (detailInfo.isOpen.isTrue() && showAfterQuestion) {
                    detail.afterQuestionPop = PopQuestionList.obtain(
                        detailInfo.activityPackageId,
                        detailInfo.afterQuestionList ?: emptyList(),
                        detail.vm.activeType
                    )
                    detail.afterQuestionPop?.let {
                        it.showPop(AfterQuestionPopDismiss(detail))
                    }
                    return
                }
                return
            } else {
                return
            }
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            val detailInfo = detail.vm.detail.value ?: return
            if (detailInfo.activityStatusEnum == 1) {
                return
            }
            if (detailInfo.resultCode == 3 || detailInfo.resultCode == 4) {
                if (!detail.vm.isAgree) {
                    toast("请阅读并同意勾选协议")
                    return
                }
                LogUtils.i("needCommend:${detailInfo.needCommend()}")
            } else if (detailInfo.resultCode == 1) {
                val showAfterQuestion = detailInfo.isAfterQuesWaitFill()
                        || detailInfo.isAfterQuesFilled()
                        || detailInfo.isAfterQuesExpired()
                if (detailInfo.isOpen.isTrue() && showAfterQuestion) {
                    detail.afterQuestionPop = PopQuestionList.obtain(
                        detailInfo.activityPackageId,
                        detailInfo.afterQuestionList ?: emptyList(),
                        detail.vm.activeType
                    )
                    detail.afterQuestionPop?.let {
                        it.showPop(AfterQuestionPopDismiss(detail))
                    }
                    return
                }
                return
            } else {
                return
            }
        }
        // Reached only for result code 3 or 4 with isAgree true and activityStatusEnum not 1.
        detail.preApply()
    }
}
