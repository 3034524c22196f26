/*
 * Fetches the latest app notification over the network and exposes it as LiveData, hiding one that
 * has already been marked. The createTime of the marked notification is persisted in mmkv under
 * detCacheNotice and loaded into memory at construction. fetchAppNotification drops a result whose
 * createTime equals that stored time, or equals the value already held.
 * detectCacheNotificationFromTime records the held value's createTime, so later fetches of that
 * same notification are ignored, even after a restart.
 */
package com.netease.nim.uikit.business.recent

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.config.app
import com.melrovan.commonlib.utis.mmkv
import com.netease.nim.uikit.custom.bean.AppNotificationBean
import com.netease.nim.uikit.custom.http.IMApiManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RecentContactViewModel(application: Application) : AndroidViewModel(application) {
    private val _appNotification = MutableLiveData<AppNotificationBean>()
    val appNotification: LiveData<AppNotificationBean>
        get() = _appNotification
    /**
     * In-memory copy of the persisted time, so each response can be compared without reading
     * storage.
     */
    private var detCacheNotificationTime: String = ""

    init {
        detCacheNotificationTime = mmkv.decodeString(det_cache_notice, "") ?: ""
    }

    @SuppressLint("CheckResult")
    fun fetchAppNotification() {
        val params = HashMap<String, String>()
        params["detailsFlag"] = "true"
        IMApiManager.getInstance(app)?.fetchAppNotification(params,
            object : Observer<AppNotificationBean> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(value: AppNotificationBean) {
                    // A notification that was already marked is never posted again.
                    if (detCacheNotificationTime == value.createTime) {
                        return
                    }
                    // postValue applies the value later on the main thread, so the value read here
                    // may not yet include a post from an earlier response.
                    _appNotification.value?.let {
                        if (value.createTime == it.createTime) {
                            Log.d("RecentContactViewModel", "cache same")
                            // return@let leaves only the let block; let then yields Unit rather
                            // than null, so the run branch below is not taken.
                            return@let
                        }
                        // post new
                        _appNotification.postValue(value)
                    } ?: run {
                        // cache null
                        _appNotification.postValue(value)
                    }
                }

                // Errors are only printed, so the LiveData keeps its previous value.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    fun detectCacheNotificationFromTime() {
        // Does nothing when no notification has been delivered yet.
        val data = _appNotification.value ?: return
        val cacheTime = data.createTime
        // Persisted so that the check in onNext still holds after the process restarts.
        mmkv.encode(det_cache_notice, cacheTime)
        detCacheNotificationTime = cacheTime
    }
    companion object {
        private const val det_cache_notice = "detCacheNotice"
    }
}
