/*
 * Keeps one MutableStateFlow of CollegeUiState that three loaders write into: theme detail, a
 * paged blackboard list and a paged theme list, all started from init. Both public StateFlow
 * getters return this same flow, so observers of either one see every field change. Each list
 * loader asks its page tracker for the next page number. It appends the results to the current
 * list unless that tracker reports a refresh, and it clears its refresh flag when the request
 * completes. Errors are shown as toasts.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.ReqBlackBoardEntity
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository
import com.alnolio.app.service.model.net.hbbApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/*
 * Holds the college blackboard UI state: theme detail, paged blackboard list and paged theme list.
 */

 class CollegeBlackboardViewModel : ViewModel() {

   private val blackboardListPage = CollegeBlackboardPageInfo()
   val themeListPage = CollegeBlackboardPageInfo()
   private val _uiState = MutableStateFlow(CollegeUiState())

    val uiBlackboardListState: StateFlow<CollegeUiState> get() = _uiState
    /**
     * Returns the same _uiState as uiBlackboardListState; there is no separate theme state.
     */
    val uiThemeListState: StateFlow<CollegeUiState> get() = _uiState

    init {
        loadThemeDetail()
        loadBlackboardList()
        loadThemeList()                // 触发主题列表加载
    }
  fun loadThemeDetail() {
    with(PublishesRepository) {
      getThemeDetail {
        onSuccess {
         val new = it ?: BlackBoardThemeInfo()
          // 更新UI状态
          if (new.themeId.isNotEmpty()){
            _uiState.update { uiState ->
              uiState.copy(
                themeInfo = new
              )
            }
          }
        }
        onError {
          it.errorMsg.toast()
        }
      }
    }
  }

  /**
   * Skips the request when the tracker reports no more data, but a refresh always goes through.
   */
  fun loadBlackboardList(isRefresh: Boolean = false) {
    // 分页检查
    if (!blackboardListPage.getHasMoreData() && !isRefresh) return // 无新数据且非刷新则跳过

    if (isRefresh) {
      // 更新UI状态
      _uiState.update { uiState ->
        uiState.copy(
          isRefresh = true
        )
      }
    }
    // Page size is fixed at 20. nextPage(isRefresh) runs before the request because onSuccess
    // later reads isRefresh() from the same tracker.
    val entity = ReqBlackBoardEntity.createForSchool(20,blackboardListPage.nextPage(isRefresh))
    internalLoad(entity)
  }

   private fun  internalLoad(reqBlackBoardEntity: ReqBlackBoardEntity){
     launchVmRequest({hbbApi().queryBlackboardList(reqBlackBoardEntity) }) {
       onSuccess {//list can equals null ,no data to return
         val new = it?.toList() ?: emptyList()//avoid  null
         val newList = (if (blackboardListPage.isRefresh()) new
         else _uiState.value.blackboardList + new) //新数据保留旧数据
         _uiState.update { uiState ->
           uiState.copy(
             // 更新UI状态
             blackboardList = newList,
           )
         }
         // Passes the count of items just received to the tracker after the state update; an empty
         // or null response passes 0.
         blackboardListPage.loadData(new.size)
       }
       onError {
         it.errorMsg.toast()
       }
       onComplete {
         _uiState.update { uiState ->
           uiState.copy(
             isRefresh = false
           )
         }
       }
     }
  }

  /**
   * Unlike loadBlackboardList, this makes no has-more check, so every call requests another page.
   */
  fun loadThemeList(isRefresh: Boolean = false) {

    if (isRefresh) {
      _uiState.update { it.copy(isThemeRefresh = true) }
    }
    viewModelScope.launch {//新的协程上下文

      launchVmRequest({//来源于外界的依赖调用

        hbbApi().validThemeList(mapOf("currentPage" to themeListPage.nextPage(isRefresh).toString(), "pageSize" to "20" ))

      }) {

        onSuccess {
          val list = it ?: emptyList()
          // A non-refresh load appends: for example, 20 existing plus 20 received gives 40.
          val new = (if (themeListPage.isRefresh()) list else _uiState.value.totalThemeList + (list))
          _uiState.update { it.copy(totalThemeList = new ) }
        }
        onError {
          it.errorMsg.toast()
        }
        onComplete {
          _uiState.update { it.copy(isThemeRefresh = false) }
        }
      }

    }
  }

}
