/*
 * Loads a member code for a user and exposes it as LiveData. fetchCode runs the API call through
 * the base view model's launch and hands the result to post, which either publishes the model or
 * sets the view status to ERROR.
 */
package com.alnolio.app.usr.feature.membercode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.http.model.BaseResult

class MemberCodeVM : BaseViewModel() {

    private val _codeBean: MutableLiveData<MemberCodeBean> = MutableLiveData()
    val codeBean: LiveData<MemberCodeBean> = _codeBean

    /**
     * 获取会员码
     *
     * @param userId 用户id
     */
    fun fetchCode(userId: String) {
        launch({
            viewStatus.postValue(ViewStatusEnum.ERROR)
        }) {
            val result = memberCodeApi.fetchMemberCode(userId)
            post(result, _codeBean)
        }
    }

    /**
     * A successful result whose model is null posts nothing and leaves viewStatus unchanged.
     */
    inline fun <T : Any> post(result : BaseResult<T>, mutableLiveData: MutableLiveData<T>) {
        if (result.success) {
            val resultModel = result.model
            if (null != resultModel) mutableLiveData.postValue(resultModel)
        } else viewStatus.postValue(ViewStatusEnum.ERROR)
    }
}
