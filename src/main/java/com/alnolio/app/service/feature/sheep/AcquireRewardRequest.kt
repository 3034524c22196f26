/*
 * Claims the reward for one task through the API. Success posts the task id with true, and failure
 * shows the server message. The weekly-reward loading flag is set around the call.
 */
package com.alnolio.app.service.feature.sheep

import com.hjq.toast.Toaster

suspend fun SheepViewModel.acquireRewardRequest(taskId: String) {
        _weeklyRewardLoading.postValue(true)
        val repModel = api.acquireReward(taskId)
        if (repModel.success) {
            _acquireTaskResult.postValue(Pair(taskId, true))
        } else {
            Toaster.show(repModel.message)
        }
        _weeklyRewardLoading.postValue(false)
    }
