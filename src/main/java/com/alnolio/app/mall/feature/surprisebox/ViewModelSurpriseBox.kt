/*
 * Loads one surprise box activity's detail from surpriseBoxApi and publishes it as a
 * SurpriseBoxUiState, together with a loading flag and a flag that asks the screen to close.
 * fetchDetail should run before toBuy, because toBuy reads the SKU and bind fields from the
 * current uiState value. toBuy sends a PACKAGE purchase through mallApi.packageCommon. Otherwise
 * it builds a GoodsBuyNowRequestBean directly, but only when bindType is ITEM. Both paths end in
 * toConfirmOrderFromCommon.
 */
package com.alnolio.app.mall.feature.surprisebox

import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.bean.mall.AssociateActiveRequestBean
import com.melrovan.commonlib.bean.mall.GoodsBuyNowRequestBean
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromCommon
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.feature.surprisebox.model.BoxUserItem
import com.alnolio.app.mall.feature.surprisebox.model.SurpriseBoxUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 惊喜夺宝
 */

class ViewModelSurpriseBox: BaseViewModel() {

    /**
     * The screen's data lives here and is replaced as a whole through copy; until fetchDetail
     * succeeds, it holds SurpriseBoxUiState defaults.
     */
    private val _uiState = MutableStateFlow(SurpriseBoxUiState())
    val uiState: StateFlow<SurpriseBoxUiState> get() = _uiState.asStateFlow()
    /**
     * Set true when fetchDetail starts, and cleared on a usable model, on a failed response or on
     * a thrown error.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = _loading.asStateFlow()

    /**
     * Set true only when the response has no model or reports failure, and nothing in this class
     * resets it.
     */
    private val _needFinish = MutableStateFlow(false)
    val needFinish: StateFlow<Boolean> get() = _needFinish.asStateFlow()

    /**
     * Callers assign this field, and toBuy reads it. fetchDetail's local value of the same name
     * only goes into uiState and does not change this field.
     */
    var associatedActivityId = ""

    fun fetchDetail(id: String) {
        // A thrown error only shows its message and clears loading, so needFinish stays false on
        // this path.
        launch(onError = {
            it.message.toast()
            _loading.update { false }
        }) {
            _loading.update { true }
            val result = surpriseBoxApi.fetchDetail(id)
            // Every null field becomes an empty string or an empty list, so the state never holds
            // nulls from the response.
            result.model?.let { resp ->
                _loading.update { false }
                _uiState.update {
                    val activityTitle = resp.activityTitle ?: ""
                    val activitySkuId = resp.activitySkuId ?: ""
                    val startTime = resp.startTime ?: ""
                    val endTime = resp.endTime ?: ""
                    val giftImg = resp.giftImg ?: ""
                    val giftName = resp.giftName ?: ""
                    val userInfoVos = resp.userInfoVos ?: listOf()
                    // The user list stored in state always has 10 entries; see userInfo10.
                    val userInfo10 = userInfo10(userInfoVos)
                    val blindBoxRuleList = resp.blindBoxRuleList ?: listOf()

                    val deliveryRuleList = resp.deliveryRuleList ?: listOf()
                    val associatedActivityType = resp.associatedActivityType ?: ""
                    val associatedActivityId = resp.associatedActivityId ?: ""
                    val skuId = resp.skuId ?: ""
                    val bindType = resp.bindType ?: ""
                    val showImg = resp.showImg ?: ""
                    val skuCount = resp.skuCount ?: ""
                    val buttonType = resp.buttonType ?: ""
                    val batchOrderNum = resp.batchOrderNum ?: ""
                    it.copy(
                        activityTitle = activityTitle,
                        startTime = startTime,
                        endTime = endTime,
                        giftImg = giftImg,
                        giftName = giftName,
                        userInfoVos = userInfo10,
                        blindBoxRuleList = blindBoxRuleList,
                        deliveryRuleList = deliveryRuleList,
                        activitySkuId = activitySkuId,
                        associatedActivityId = associatedActivityId,
                        associatedActivityType = associatedActivityType,
                        skuId = skuId,
                        bindType = bindType,
                        showImg = showImg,
                        skuCount = skuCount,
                        buttonType = buttonType,
                        batchOrderNum = batchOrderNum,
                    )
                }
            }

            // This check also runs after a model was applied. A response with a model but success
            // false updates the state and then still toasts and asks the screen to close.
            if (result.model == null || !result.success) {
                result.message.toast()
                _loading.update { false }
                _needFinish.update { true }
            }
        }
    }

    // Always returns exactly 10 items, padding with placeholder entries
    private fun userInfo10(originalList: List<BoxUserItem>): List<BoxUserItem> {
        // For example, 3 users give 3 real entries plus 7 of type "localAdd", and 12 users keep
        // only the first 10.
        val list = originalList.take(10).toMutableList()
        while (list.size < 10) {
            list.add(BoxUserItem(type = "localAdd"))
        }
        return list
    }

    /**
     * For any type other than PACKAGE, nothing happens unless bindType is ITEM.
     */
    fun toBuy(type: String) {
        val value = uiState.value
        if (type == "PACKAGE") {
            val skuId = value.activitySkuId
            val packageSkuId = value.skuId
            val associatedActivityId = associatedActivityId
            val associatedActivityType = value.associatedActivityType
            // The last argument is passed as an empty string, and the callback's result goes
            // straight to order confirmation.
            mallApi.packageCommon(skuId, packageSkuId, associatedActivityId, associatedActivityType, "") {
                toConfirmOrderFromCommon(it)
            }
        } else {
            if (value.bindType == "ITEM") {
                LogUtils.e("pop... $associatedActivityId")
                val skuId = value.skuId
                val skuCount = value.skuCount
                val associatedActivityType = value.associatedActivityType
                val associatedActivityId = associatedActivityId
                val activitySkuId = value.activitySkuId
                val bindType = value.bindType

                // The third constructor argument is positional and is passed as an empty string.
                val associateActiveRequestBean = AssociateActiveRequestBean(
                    skuCount = skuCount,
                    skuId = skuId,
                    "",
                    associatedActivityId = associatedActivityId,
                    activitySkuId = activitySkuId,
                    associatedActivityType = associatedActivityType,
                    bindType = bindType
                )
                // Fixed order options: a normal order with no deduction and postage coupon flag
                // "N".
                toConfirmOrderFromCommon(GoodsBuyNowRequestBean(
                    orderType = "normal",
                    isDeduction = false,
                    isPostageCoupon = "N",
                    associatedActivityBuyReq = associateActiveRequestBean
                ))
            }
        }
    }
}
