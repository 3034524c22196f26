/*
 * Builds the integers 1 through 20 inside the base class's launch block and publishes them as
 * productList's value.
 */
package com.alnolio.app.home.vm

import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.vm.BaseViewModel

class HomeViewModel: BaseViewModel() {
    val productList = MutableLiveData<List<Int>>()
    fun fetchList(){
        launch {
            val list = mutableListOf<Int>()
            for (i in 1..20) {
                list.add(i)
            }
            productList.value = list
        }
    }
}
