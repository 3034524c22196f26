/*
 * Loads the store page data and single-goods details from convenienceApi inside coroutines started
 * with launch, publishing the results through flows. Both queries share one loading flow: each
 * call sets LOADING first, then SUCCESS only when the response succeeds with a non-null model, and
 * ERROR on every other path, including a thrown exception. Store data stays in a state flow that
 * keeps its latest value, while goods details are emitted once on a shared flow with no replay.
 */
package com.alnolio.app.mall.feature.conveniencestore

import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.utils.kotlinext.toast
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConvenienceStoreVM : BaseViewModel() {

    /**
     * Starts at LOADING, so observers see a loading state before any query has run.
     */
    private val _loading = MutableStateFlow(ViewStatusEnum.LOADING)
    val loading = _loading.asStateFlow()

    /**
     * Null until queryStore gets a successful response with a model; later failures leave the last
     * value in place.
     */
    private val _store = MutableStateFlow<ConvenienceStoreDataRsp?>(null)
    val store = _store.asStateFlow()

    /**
     * No replay and no buffer: a detail emitted while nothing collects is dropped.
     */
    private val _goods = MutableSharedFlow<ConvenienceGoodsDetail>()
    val goods = _goods

    fun queryStore() {
        launch {
            _loading.value = ViewStatusEnum.LOADING
            try {
                val serverData = convenienceApi.storeDetail()
                if (serverData.success) {
                    val model = serverData.model
                    if (model != null) {
                        _store.value = model
                        _loading.value = ViewStatusEnum.SUCCESS
                    } else {
                        // A successful response without a model counts as an error and shows no
                        // toast.
                        _loading.value = ViewStatusEnum.ERROR
                    }
                } else {
                    serverData.message.toast()
                    _loading.value = ViewStatusEnum.ERROR
                }
            } catch (e: Exception) {
                _loading.value = ViewStatusEnum.ERROR
                e.printStackTrace()
            }
        }
    }

    fun queryGoods(id: String) {
        launch {
            _loading.value = ViewStatusEnum.LOADING
            try {
                val serverData = convenienceApi.goodsDetail(id)
                if (serverData.success) {
                    val model = serverData.model
                    if (model != null) {
                        // emit suspends until current collectors take the value, so SUCCESS is set
                        // only after delivery.
                        _goods.emit(model)
                        _loading.value = ViewStatusEnum.SUCCESS
                    } else {
                        _loading.value = ViewStatusEnum.ERROR
                    }
                } else {
                    serverData.message.toast()
                    _loading.value = ViewStatusEnum.ERROR
                }
            } catch (e: Exception) {
                _loading.value = ViewStatusEnum.ERROR
                e.printStackTrace()
            }
        }
    }

}
