/*
 * Keeps the flip raffle detail in LiveData and runs its network calls. queryDetail publishes a
 * whole detail object. updateDetail only copies isAddress onto the current object in place,
 * without posting, so observers are not notified. actionRaffle needs a loaded detail and allows
 * one draw request at a time through isFlipRaffling.
 */
package com.alnolio.app.mall.feature.active.flip_raffle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.FlipRaffleDetail
import com.melrovan.data.model.FlipRaffleResult
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.FlipRaffleApi

class ViewModelFlipRaffle : ViewModel() {

    private var isFlipRaffling = false
    var isForAddress = false
    val detailObserve by lazy { MutableLiveData<FlipRaffleDetail?>() }
    /**
     * The API is fetched from RemoteApi on every access.
     */
    private val api: FlipRaffleApi
        get() = RemoteApi.getApi(FlipRaffleApi::class.java, apiHostWeb)

    /**
     * Stays null until queryDetail succeeds; postValue is asynchronous, so this can lag behind a
     * just-finished request.
     */
    val detail: FlipRaffleDetail?
        get() = detailObserve.value

    fun queryDetail() {
        launchVmRequest<FlipRaffleDetail>(this, {
            api.queryFlipRaffleDetail()
        }) {
            onSuccess {
                // A null body keeps the old value, while an error posts null.
                it ?: return@onSuccess
                detailObserve.postValue(it)
            }
            onError {
                toast(it.errorMsg)
                detailObserve.postValue(null)
            }
        }
    }

    fun updateDetail() {
        launchVmRequest<FlipRaffleDetail>(this, {
            api.queryFlipRaffleDetail()
        }) {
            onSuccess {
                it ?: return@onSuccess
                // If no detail is loaded, nothing is patched, but isForAddress is still reset.
                detail?.isAddress = it.isAddress
                isForAddress = false
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    fun actionRaffle(cardId: String, pwd: String, block: (result: FlipRaffleResult) -> Unit) {
        // Returns without calling block when no detail is loaded or a draw is already running.
        val detail = detail ?: return
        if (isFlipRaffling) return
        val id = detail.id
        isFlipRaffling = true
        launchVmRequest<FlipRaffleResult>(this, {
            api.takeRaffle(pwd, mapOf("id" to id, "cardId" to cardId))
        }) {
            onSuccess {
                it ?: return@onSuccess
                block(it)
            }
            onError {
                toast(it.errorMsg)
            }
            onComplete {
                // The flag is cleared only here, so another draw can start only after this request
                // completes.
                isFlipRaffling = false
            }
        }
    }

}
