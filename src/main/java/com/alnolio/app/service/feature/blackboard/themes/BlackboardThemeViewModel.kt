/*
 * Fetches a theme's detail through PublishesRepository and publishes it on themeData for every
 * screen sharing this ViewModel. checkThemeValid fetches the same theme again to report whether it
 * is running and valid.
 */
package com.alnolio.app.service.feature.blackboard.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository

/**
 * 留言墙专题页
 */

class BlackboardThemeViewModel : ViewModel() {

    private val _themeData = MutableLiveData<BlackBoardThemeInfo>()

    val themeData: LiveData<BlackBoardThemeInfo> get() = _themeData

    fun loadThemeData(tmpThemeId: String = "") {
        // postValue lets the repository callback publish from any thread.
        with(PublishesRepository) { this@BlackboardThemeViewModel.getThemeDetail(tmpThemeId) {
            onSuccess {
                // A null success result leaves the previous value in place.
                it ?: return@onSuccess
                _themeData.postValue(it)
            }
            onError {
                toast(it.errorMsg)
                // On error, observers still get a value: a theme with both statuses set to 0.
                _themeData.postValue(BlackBoardThemeInfo(onStatus = 0, effectiveStatus = 0))
            }
        } }
    }

    fun checkThemeValid(callback: ((Boolean, Boolean) -> Unit)) {
        // Relies on a theme having been loaded first.
        val tmpThemeID = themeData.value!!.themeId
        with(PublishesRepository) { this@BlackboardThemeViewModel.getThemeDetail(tmpThemeID) {
            onSuccess {
                it ?: return@onSuccess
                // The callback runs only on a non-null success; after an error it is never called.
                callback.invoke(it.isRunning, it.isValid)
            }
            onError {
                toast(it.errorMsg)
            }
        } }
    }
}
