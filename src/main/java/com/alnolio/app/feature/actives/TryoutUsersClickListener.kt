/*
 * On a debounced click, requests the tryout user list for the current activity id and shows it in
 * a popup. On error, ShowErrorToast toasts the message. On success, ApplySuccessListAction
 * receives the list. Nothing is requested until the view model holds a detail.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.TextView

import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.model.api.NalaApi

class TryoutUsersClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as TextView
            // The loaded detail is only checked for presence. The request itself uses vm.activeId,
            // not a field of the detail.
            if (detail.vm.detail.value == null) {
                return
            }
            NalaApi.tryoutUsers(detail.vm.activeId)
                .dispatchDefault()
                .subscribeNext(
                    onError = ShowErrorToast,
                    onSuccess = ApplySuccessListAction(detail)
                )
        } else {
            v.setTag(key, nowTime)
            val button = target as TextView
            if (detail.vm.detail.value == null) {
                return
            }
            NalaApi.tryoutUsers(detail.vm.activeId)
                .dispatchDefault()
                .subscribeNext(
                    onError = ShowErrorToast,
                    onSuccess = ApplySuccessListAction(detail)
                )
        }
    }
}
