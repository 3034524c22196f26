/*
 * Extension functions on AddressEditActivity that send address requests through the API service
 * inside lifecycleScope. Each one shows a progress dialog while loading, shows the error message
 * as a toast on failure and closes the dialog on completion. On success, a save either closes the
 * screen or first triggers a set-default request when a newly added address should become the
 * default.
 */
package com.alnolio.app.activity

import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.data.event.Action
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.api.getApiService
import com.alnolio.app.util.Utils

// 以下属于AddressEditActivity类的扩展方法集合

/**
 * 保存地址接口
 */
fun AddressEditActivity.saveAddress(id: String?, addressName: String, addressPhone: String,
                                    mProvince: String, mCity: String, mArea: String,
                                    addressStreet: String, addressPostCode: String, isDefault: String) {
    // 构造请求参数
    val map = mutableMapOf<String, String>()
    // The id entry is added only when an id is given, so a null or empty id sends no id key at
    // all.
    if (!id.isNullOrEmpty()) map["id"] = id
    map["receiver"] = addressName
    map["mobile"] = addressPhone
    map["province"] = mProvince
    map["city"] = mCity
    map["area"] = mArea
    map["location"] = addressStreet
    map["postCode"] = addressPostCode
    map["isDefault"] = isDefault

    // 发起请求
    lifecycleScope.launchRequest({ getApiService().saveAddress(map) }) {
        onLoading {
            startProgressDialog()
        }
        onSuccess {
            // Only an ADD with the default checkbox selected stores the response and passes it
            // with tag 1 to doAddressSetDefault. An EDIT, or an ADD without the checkbox, shows
            // its toast and finishes right away.
            if (mAction == Action.ADD && mDefaultCheckbox.isSelected) {
                addressData = it
                doAddressSetDefault(addressData, 1)
            } else {
                Utils.showToast(if (mAction == Action.EDIT) R.string.address_edit_success
                else R.string.address_add_success)
                getResultAddr()
                finish()
            }
        }
        onError {
            toast(it.errorMsg)
        }
        // Runs after both success and error, so the dialog opened in onLoading is always
        // dismissed.
        onComplete {
            stopProgressDialog()
        }
    }
}

/**
 * 设置地址为默认
 */
fun AddressEditActivity.setDefault(id: String, tag: Int) {
    // 构造请求参数
    val map = mapOf("id" to id)

    // 发起请求
    lifecycleScope.launchRequest({ getApiService().setAddressDefault(map) }) {
        onLoading {
            startProgressDialog()
        }
        onSuccess {
            // Tag 1 toasts and finishes the screen like a plain save, while tag 2 only selects the
            // checkbox and stays open. Any other tag does nothing on success.
            when (tag) {
                1 -> {
                    Utils.showToast(if (mAction == Action.EDIT) R.string.address_edit_success
                    else R.string.address_add_success)
                    getResultAddr()
                    finish()
                }
                2 -> {
                    Utils.showToast(R.string.address_set_default_success)
                    mDefaultCheckbox.isSelected = true
                }
            }
        }
        onError {
            toast(it.errorMsg)
        }
        onComplete {
            stopProgressDialog()
        }
    }
}
