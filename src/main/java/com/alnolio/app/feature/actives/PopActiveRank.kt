package com.alnolio.app.feature.actives

import android.content.Context
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.model.api.NalaApi

/**
 * The winners of an activity: fetches them and lists them in a bottom sheet; a failure toasts.
 */
object PopActiveRank {
    fun show(context: Context, activeId: String) {
        NalaApi.tryoutUsers(activeId)
            .dispatchDefault()
            .subscribeNext(onError = ShowErrorToast) {
                PopListForApplySuccess.show(context, it.filterNotNull())
            }
    }
}
