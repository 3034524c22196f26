package com.alnolio.app.service.feature.blackboard.myblackboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.RemoteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlackBoardMineViewModel : BaseViewModel() {
    private val api by lazy {
        RemoteApi.getApi(
            BlackBoardMineApi::class.java,
            apiHostWeb
        )
    }

    companion object {
        const val ALL = ""
        const val APPROVED = "PUBLISH_SUCCESS"
        const val REJECTED = "PUBLISH_FAIL"
        const val APPROVING = "NOT_AUDIT"
    }

    var type = ALL
    var currentPage = 1
    private val _items = MutableLiveData<List<BlackBoardMineResp>>()
    val items: LiveData<List<BlackBoardMineResp>> get() = _items
    private val _noMoreData = MutableLiveData<Boolean>()


    val noMoreData: LiveData<Boolean>
        get() = _noMoreData

    fun fetchList(refresh: Boolean) {
        val lastPage = currentPage
        // Built before launch, so the request uses the type and page as they are at call time. The
        // page size here must match the short-page check below.
        val parameters = mapOf(
            "currentPage" to (if (refresh) 1 else currentPage + 1).also { currentPage = it },
            "pageSize" to 20,
            "entrance" to "MY_ENTRANCE",
            "approvalStatus" to type,
            "userId" to userApi.usrId()
        )
        launch {
            try {
                val list = getBlackBoard(parameters)
                // A refresh replaces the list, even when the result is empty.
                if (refresh) {
                    _items.value = list
                } else {
                    // Appends only when a page has already been loaded
                    _items.value = _items.value?.plus(list.orEmpty())
                }
                // A page shorter than 20 ends paging. A failed request throws and leaves the list
                // and paging state as they were.
                _noMoreData.value = list.size < 20
            } catch (e: Exception) {
                e.printStackTrace()
                // The page counter goes back, and the same state is sent again so the refresh and
                // load-more indicators stop.
                currentPage = lastPage
                _items.value = _items.value.orEmpty()
                _noMoreData.value = _noMoreData.value ?: false
            }
        }
    }

    /**
     * A non-success response shows its message and returns an empty list; an exception is logged
     * and rethrown to the caller.
     */
    private suspend fun getBlackBoard(parameters: Map<String, Any>): List<BlackBoardMineResp> =
        withContext(Dispatchers.Default) {
            try {
                val result = api.fetchBlackBoardList(parameters)
                if (result.success) {
                    result.repData
                } else {
                    Toaster.show(result.message)
                    listOf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
}
