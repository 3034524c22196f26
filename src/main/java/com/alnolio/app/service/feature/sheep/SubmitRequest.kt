/*
 * Submits a finished game's result. The result is posted when returned, and otherwise the server
 * message is shown. Loading is set around the call.
 */
package com.alnolio.app.service.feature.sheep

import com.hjq.toast.Toaster
import com.melrovan.commonlib.feature.um.apm.APM

suspend fun SheepViewModel.submitRequest(body: SheepSubmitBean) {
        _loading.postValue(true)
        // The APM report is sent before the submit, so it is logged whether the request succeeds
        // or fails.
        APM.reportException(generateReport("/sm/userFunction/matchThreeEnd", body.matchThreeId), "sheepAndSheep")
        val repModel = api.gameSubmit(body)
        if (repModel.repData != null) {
            _submitResult.postValue(repModel.repData!!)
        } else {
            Toaster.show(repModel.message)
        }
        _loading.postValue(false)
    }
