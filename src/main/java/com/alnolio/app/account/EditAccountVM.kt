/*
 * A view model exposing two observable values: a submit result flag and a nullable nickname.
 */
package com.alnolio.app.account

import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.vm.BaseViewModel

class EditAccountVM : BaseViewModel() {
    var submitResult = MutableLiveData<Boolean>()
    var nickName = MutableLiveData<String?>()
}
