/*
 * A LiveData of VmState that can also keep the raw IResponse, null until set.
 */
package com.melrovan.core.network.api.livedatareq

import androidx.lifecycle.MutableLiveData

import com.melrovan.core.network.api.VmState
import com.melrovan.core.network.internal.IResponse

class LiveResult<T> : MutableLiveData<VmState<T>>() {
    var response: IResponse<T>? = null
}
