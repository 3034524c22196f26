/*
 * Keeps the square screen's banner list and entrance list as state flows, each filled by its own
 * network request launched in viewModelScope. Raw banner entries stay private and are mapped to
 * BannerItem for the UI, while the raw entries remain available for lookup by id. A banner reload
 * only emits when the new list differs field by field from the current one. On error, each request
 * clears its own list, and the banner request also shows a toast.
 */
package com.alnolio.app.msg.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.bean.SquareEnterPointBean
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.api.SquareNetApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SquareViewModel : ViewModel() {
    val api: SquareNetApi = RemoteApi.getApi(SquareNetApi::class.java, apiHostWeb)
    private val _squareBanners = MutableStateFlow<List<DefaultActive>>(emptyList())
    /**
     * WhileSubscribed() with no timeout stops the mapping as soon as the last collector leaves;
     * until the first mapping runs, collectors see an empty list.
     */
    val squareUiBanner: StateFlow<List<BannerItem>> = _squareBanners
        .map { bannerList ->
            bannerList.map { item ->
                BannerItem(id = item.id, imageUrl = item.picUrl, title = item.title)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _entranceList = MutableStateFlow<List<SquareEnterPointBean>>(emptyList())
    val entranceList: StateFlow<List<SquareEnterPointBean>>
        get() = _entranceList.asStateFlow()

    fun reLoadSquareBanner(){
        viewModelScope.launchRequest(
            request = {
                api.getSquareBanner("ACADEMY_HOME_PAGE")
            }
        ){
            onSuccess {
                // 🔧 数据对比：只有数据真正变化时才更新 StateFlow
                val oldData = _squareBanners.value
                // A null response counts as an empty list, so a null after real data clears the
                // banners.
                val newData = it ?: emptyList()
                
                // The comparison is limited to the fields checked in isBannerDataEqual, so a
                // change in any other DefaultActive field does not emit.
                if (!isBannerDataEqual(oldData, newData)) {
                    LogUtils.i("SquareViewModel: Banner 数据已更新，旧数据大小: ${oldData.size}, 新数据大小: ${newData.size}")
                    _squareBanners.value = newData
                } else {
                    LogUtils.i("SquareViewModel: Banner 数据未发生变化，跳过更新")
                }
            }
            onError {
                toast(it.errorMsg)
                // After an error, getActiveForBanner returns null for every id until a later
                // reload succeeds.
                _squareBanners.value = emptyList()
            }
        }
    }

    fun fetchEntrance(){
        //这里我们写的Api是挂起函数  但是这里没在  协程里。但是挂起函数必须在协程里执行
        //viewModelScope.launchRequest是一个扩展函数，在viewModelScope 里调用  api.fetchSquareEnterPoints(),此时会把整个 lambda
        //作为一个挂起代码块丢进协程去执行。换句话  launchRequest 内部的第一个 block ，
        // 真正执行时就是 挂起函数级别的上下文，内部就能直接适用挂起函数，并且会自动处理挂起---恢复逻辑
        viewModelScope.launchRequest(
            request = {
                api.fetchSquareEnterPoints()
            }
        ) {
            onSuccess {
                // Unlike the banners, a null success keeps the previous entrance list.
                it?.let { it -> _entranceList.value = it }
            }
            onError {
                _entranceList.value = emptyList()
            }
        }
    }

    /**
     * Returns the first raw banner whose id matches, or null if there is no match or nothing has
     * loaded.
     */
    fun getActiveForBanner(id: String): DefaultActive? {
        return _squareBanners.value.find { it.id == id }
    }

    /**
     * 对比 Banner 数据是否真正发生变化
     */
    private fun isBannerDataEqual(oldList: List<DefaultActive>, newList: List<DefaultActive>): Boolean {
        // Pairs are compared by position, so the same two items in swapped order count as a
        // change.
        if (oldList.size != newList.size) return false
        
        return oldList.zip(newList).all { (oldItem, newItem) ->
            oldItem.id == newItem.id &&
            oldItem.picUrl == newItem.picUrl &&
            oldItem.title == newItem.title &&
            oldItem.ejectTypeEnum == newItem.ejectTypeEnum &&
            oldItem.ejectParam == newItem.ejectParam &&       // 跳转参数也要对比
            oldItem.peopleType == newItem.peopleType &&       // 人群类型也要对比
            oldItem.startTime == newItem.startTime &&         // 开始时间也要对比
            oldItem.endTime == newItem.endTime                // 结束时间也要对比
        }
    }
}
