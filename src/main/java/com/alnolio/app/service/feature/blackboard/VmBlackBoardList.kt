/*
 * Keeps one paged blackboard list and the active theme's details for the screen. loadData moves
 * the shared page counter, builds one request from its flags and delivers the result into hbbs.
 * loadThemeDetail posts the theme only when it is running and valid, and shows a toast with the
 * error message when the request fails.
 */
package com.alnolio.app.service.feature.blackboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrovan.core.network.api.livedatareq.LiveResult
import com.melrovan.core.network.api.livedatareq.launchRequestLiveData
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.BlackBoardItem
import com.alnolio.app.service.entity.ReqBlackBoardEntity
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository
import com.alnolio.app.service.model.net.hbbApi

class VmBlackBoardList : ViewModel() {
    val hbbs = LiveResult<List<BlackBoardItem>>()
    val pageSize = 20
    var currentPage = 0
    val themeDetail = MutableLiveData<BlackBoardThemeInfo>()

    fun loadData(
        refresh: Boolean = false,
        isGroup: Boolean = false,
        groupId: String? = null,
        isChat: Boolean = false,
        hbbList: List<String>? = null,
        isTheme: Boolean = false,
        themeId: String = "",
        isMyPublish: Boolean = false,
        approvalStatus: String? = null,
        sortType: String? = null,
    ) {
        // A refresh resets to page 1, and any other call moves one page on, so the first call
        // without refresh also asks for page 1 (0 becomes 1, then 2).
        if (refresh) {
            currentPage = 1
        } else {
            currentPage++
        }
        launchRequestLiveData({
            // The flags are checked in order and the first true one wins, so isGroup together with
            // isTheme sends a group request. The chat request carries no page data, yet the
            // counter still moves.
            hbbApi().queryBlackboardList(if (isGroup) {
                ReqBlackBoardEntity.createForGroupPop(groupId, pageSize, currentPage)
            } else if (isChat) {
                ReqBlackBoardEntity.createForChat((hbbList ?: emptyList()).toMutableList())
            } else if (isTheme) {
                ReqBlackBoardEntity.createForTheme(themeId, pageSize, currentPage, sortType)
            } else if (isMyPublish) {
                ReqBlackBoardEntity.createForMyPublish(approvalStatus, pageSize, currentPage)
            } else {
                ReqBlackBoardEntity.createForSchool(pageSize, currentPage)
            })
        }, hbbs)
    }

    /**
     * 加载活动主题信息
     */
    fun loadThemeDetail() {
        with(PublishesRepository) {
            getThemeDetail {
                onSuccess {
                    // A null result is dropped and nothing is posted.
                    it ?: return@onSuccess
                    // If the theme is not running or not valid, themeDetail keeps its last value.
                    if (it.isRunning && it.isValid) {
                        themeDetail.postValue(it)
                    }
                }
                onError {
                    toast(it.errorMsg)
                }
            }
        }
    }

}
