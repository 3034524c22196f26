/*
 * Requests weekly reward data with the given parameters. Only the first list entry is published,
 * under the weekly-reward loading flag.
 */
package com.alnolio.app.service.feature.sheep

import com.hjq.toast.Toaster

suspend fun SheepViewModel.fetchWeeklyRewardRequest(params: Map<String, String>) {
        _weeklyRewardLoading.postValue(true)
        val repModel = api.fetchWeeklyReward(params)
        // A null list and an empty list both go to the toast branch.
        if (!repModel.repData.isNullOrEmpty()) {
            _weeklyReward.postValue(repModel.repData!!.get(0))
        } else {
            Toaster.show(repModel.message)
        }
        _weeklyRewardLoading.postValue(false)
    }
