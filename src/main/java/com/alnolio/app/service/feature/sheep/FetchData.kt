/*
 * Loads game data on the IO dispatcher. It posts the data when the response carries it, and
 * otherwise shows the server message.
 */
package com.alnolio.app.service.feature.sheep

import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SheepViewModel.fetchData(showLoading: Boolean) {
    return withContext(Dispatchers.IO) {
        if (showLoading) {
            _loading.postValue(true)
        }

        val repModel = api.fetchGameData()
        if (repModel.repData != null) {
            _gameData.postValue(repModel.repData!!)
        } else {
            Toaster.show(repModel.message)
        }
        // Loading is reset to false even when showLoading was false, which also clears a flag that
        // another request set.
        _loading.postValue(false)
        // This is posted after both branches, so the exception pop-up is hidden once a fetch
        // completes.
        _hideExceptionPop.postValue(true)
    }
}
