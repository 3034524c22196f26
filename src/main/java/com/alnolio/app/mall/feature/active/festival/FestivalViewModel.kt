/*
 * Holds the screen title as LiveData, which FestivalActivity observes into its title text.
 */
package com.alnolio.app.mall.feature.active.festival

import androidx.lifecycle.MutableLiveData
import com.melrovan.commonlib.base.vm.BaseViewModel

class FestivalViewModel : BaseViewModel() {
    var id: String = ""
    val title = MutableLiveData<String>()
}
