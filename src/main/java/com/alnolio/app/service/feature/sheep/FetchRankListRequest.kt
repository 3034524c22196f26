/*
 * Fetches the rank list and posts it when present, otherwise showing the server message. The
 * shared loading flag is set around the request.
 */
package com.alnolio.app.service.feature.sheep

import com.hjq.toast.Toaster

suspend fun SheepViewModel.fetchRankListRequest() {
        _loading.postValue(true)
        val repModel = api.fetchRankList()
        if (repModel.repData != null) {
            _rankData.postValue(repModel.repData!!)
        } else {
            Toaster.show(repModel.message)
        }
        _loading.postValue(false)
    }
