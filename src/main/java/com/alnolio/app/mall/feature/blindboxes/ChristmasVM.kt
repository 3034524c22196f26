/*
 * Loads the activity detail for an id and exposes it as read-only LiveData, while the inherited
 * viewStatus reports loading, success or error.
 */
package com.alnolio.app.mall.feature.blindboxes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel

class ChristmasVM : BaseViewModel() {

    private val _detail = MutableLiveData<ChristmasDetailResp>()
    val detail: LiveData<ChristmasDetailResp>
        get() = _detail

    /**
     * Each call posts LOADING before the request; postValue lets this run off the main thread.
     */
    fun fetchChrisDetail(id: String) {
        launch(
            {
                // The first lambda passed to launch shows the error message as a toast and sets
                // ERROR.
                Toaster.show(it.message)
                viewStatus.postValue(ViewStatusEnum.ERROR)
            }
        ) {
            viewStatus.postValue(ViewStatusEnum.LOADING)

            val r = christmasApi.christmasDetail(id)
            if (r.success) {
                viewStatus.postValue(ViewStatusEnum.SUCCESS)
                // A successful result with a null model still posts SUCCESS but leaves detail
                // unchanged, so observers keep the previous value or none.
                r.model?.let { m ->
                    _detail.postValue(m)
                }
            } else {
                viewStatus.postValue(ViewStatusEnum.ERROR)
            }
        }
    }
}
