/*
 * Loads coupons for the selected CouponTag and posts each result to couponsLiveData. refresh()
 * resets the page number and the store cursor, while loadMore() keeps them. Both go through query,
 * which picks the store endpoint for STORE or STORE_COUPON types and the general endpoint
 * otherwise. Requests run on Dispatchers.IO, and any exception is shown as a toast on the main
 * thread.
 */
package com.alnolio.app.feature.coupons

import androidx.lifecycle.viewModelScope
import com.melrovan.data.model.toCouponInfo
import com.melrovan.utils.kotlinext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponsVm : androidx.lifecycle.ViewModel() {
  private val api by lazy {
    com.melrovan.core.network.RemoteApi.getApi(
      com.alnolio.app.model.api.MainApi::class.java,
      com.melrovan.commonlib.config.urls.apiHostWeb
    )
  }

  /**
   * The number of the last requested page. queryCoupon pre-increments it, so after refresh() the
   * first request asks for page 1 and the next loadMore asks for page 2.
   */
  var currentPage = 0

  var pageSize = 20

  var selectType: CouponTag? = null

  /**
   * A cursor taken from the store endpoint's last response and sent back on the next request.
   * refresh() clears both values to empty.
   */
  var storeParameterType = ""
  var storeParameterValue = ""
  var refresh = true

  private val _couponsLiveData =
    androidx.lifecycle.MutableLiveData<List<com.melrovan.data.model.CouponInfo>>()
  val couponsLiveData: androidx.lifecycle.LiveData<List<com.melrovan.data.model.CouponInfo>>
    get() = _couponsLiveData

  fun refresh() {
    currentPage = 0
    storeParameterType = ""
    storeParameterValue = ""
    refresh = true
    query()
  }

  fun loadMore() {
    refresh = false
    query()
  }

  // Store coupons come from a separate endpoint than the other coupon types
  private fun query() {
    if ("STORE" == selectType?.type || "STORE_COUPON" == selectType?.type.orEmpty())
      queryStoreCoupon()
    else
      queryCoupon()
  }

  private fun queryCoupon() {
    // The page is incremented before the request is sent, so a request that fails still advances
    // currentPage.
    val m = mutableMapOf<String, Any>(
      "currentPage" to ++currentPage,
      "pageSize" to pageSize,
    ).apply {
      // When no tag is selected, couponType is left out of the request.
      selectType?.let {
        put("couponType", it.type)
      }
    }
    viewModelScope.launch(Dispatchers.IO) {
      try {


        val r = api.queryCoupons(
          m
        )
        // A null model posts an empty list, so observers still receive a result.
        r.model?.let {
          _couponsLiveData.postValue(it)
        } ?: _couponsLiveData.postValue(emptyList())
      } catch (e: Exception) {
        withContext(Dispatchers.Main) { toast(e.message) }
      }
    }

  }

  private fun queryStoreCoupon() {
    val m = mutableMapOf<String, Any>(
      "parameterType" to storeParameterType,
      "parameterValue" to storeParameterValue
    )
    viewModelScope.launch(Dispatchers.IO) {
      try {

        val r = api.queryStoreCoupons(
          m
        )
        // When the model is null, nothing is posted and the previous cursor is kept.
        r.model?.let {
          _couponsLiveData.postValue(it.myStoreCouponListVOS?.map { item ->
            item.toCouponInfo()
          } ?: emptyList())
          // Stores the returned cursor so that the next loadMore sends it back to the store
          // endpoint.
          storeParameterType = it.parameterType.orEmpty()
          storeParameterValue = it.parameterValue.orEmpty()
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) { toast(e.message) }
      }
    }
  }
}
