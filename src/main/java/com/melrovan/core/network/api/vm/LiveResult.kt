/*
 * A MutableLiveData that also holds an optional IResponse beside its value.
 */
package com.melrovan.core.network.api.vm

import androidx.lifecycle.MutableLiveData
import com.melrovan.core.network.internal.IResponse

class LiveResult<T> : MutableLiveData<T>() {
    var response: IResponse<T>? = null
}
