/*
 * Runs a blackboard report detail screen. It stores the current report id, loads the report and
 * its first page of comments through hbbApi, and exposes the results as LiveData for screens to
 * observe. Call postBlackBoard before any request, since every request reads the private id it
 * stores. Like state lives in two places: the private _isZan flag decides the next toggle, and the
 * isZan LiveData mirrors it for observers. Sending comments and liking reports or comments signal
 * success through callbacks or LiveData, and show errors as toasts.
 */
package com.alnolio.app.service.feature.blackboard

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.entity.HbbComment
import com.alnolio.app.service.entity.ReqHbbDetail
import com.alnolio.app.service.model.net.hbbApi
import kotlinx.coroutines.launch

class VmBlackBoard : ViewModel() {
    var blackBoardInfo = MutableLiveData<BlackBoardInfo>()
    var errorHbb = MutableLiveData<ReqError>()
    var isZan = MutableLiveData<Boolean>()
    var isSubject = false
    /**
     * Source of truth for changeZan. queryDetailInfo sets it from userLikeStatus == "LIKED", and
     * it flips only after a successful toggle.
     */
    private var _isZan = false

    var comments = MutableLiveData<List<HbbComment>>()
    var lastCommentsId: String? = null
    var commentPage = 1
    val commentPageSize = 10

    val blackBoardId = MutableLiveData<String>()
    /**
     * Requests read this plain field rather than the blackBoardId LiveData, so the id is available
     * synchronously at request time.
     */
    private var _blackBoardId = ""
    fun postBlackBoard(id: String) {
        this._blackBoardId = id
        this.blackBoardId.postValue(this._blackBoardId)
    }

    // Replaces the error LiveData with a fresh one before observing it
    fun observeErrorHbb(owner: LifecycleOwner, block: (ReqError) -> Unit) {
        errorHbb = MutableLiveData()
        errorHbb.observe(owner) {
            block.invoke(it)
        }
    }

    fun queryDetailInfo() {
        Log.d("BlackBoard", "queryDetailInfo: 1")
        // Resets the paging state so a reload always asks for the first page with no cursor.
        commentPage = 1
        lastCommentsId = null
        launchVmRequest({
            hbbApi().queryHbbDetail(ReqHbbDetail(_blackBoardId, 1, commentPageSize, lastCommentsId))
        }) {
            onSuccess {
                it?.run {
                    // These plain fields update at once in the callback, while observers receive
                    // the posted values later.
                    this@VmBlackBoard.isSubject = it.isAnswer
                    this@VmBlackBoard._isZan = it.userLikeStatus == "LIKED"
                    blackBoardInfo.postValue(this)
                    this@VmBlackBoard.comments.postValue(comments())
                    isZan.postValue(_isZan)
                }
            }
            onError {
                errorHbb.postValue(it)
                it.errorMsg.toast()
            }
        }
    }

    fun loadMoreComments() {
        // Only the comments LiveData is re-posted here; report info and like state keep the values
        // from queryDetailInfo.
        commentPage++
        Log.d("BlackBoard", "queryDetailInfo: 2")
        launchVmRequest({
            hbbApi().queryHbbDetail(ReqHbbDetail(_blackBoardId, 1, commentPageSize, lastCommentsId))
        }) {
            onSuccess {
                it?.run {
                    this@VmBlackBoard.comments.postValue(comments())
                }
            }
        }
    }

    fun changeZan() {
        // "Y" asks the server to remove an existing like, and "N" asks it to add one. For example,
        // if _isZan is true, "Y" is sent; on success _isZan becomes false and userLikeCount drops
        // by one.
        val isCancel = if (_isZan) "Y" else "N"
        launchVmRequest({
            hbbApi().zanHbb(
                mapOf(
                    "blackboardReportId" to _blackBoardId,
                    "isCancel" to isCancel
                )
            )
        }) {
            onSuccess {
                this@VmBlackBoard._isZan = !this@VmBlackBoard._isZan
                // The count is edited in place on the current BlackBoardInfo without re-posting
                // it. If no info has been loaded, this block is skipped and isZan is not posted,
                // although _isZan has already flipped.
                blackBoardInfo.value?.run {
                    if (this@VmBlackBoard._isZan)
                        userLikeCount++
                    else
                        userLikeCount--
                    isZan.postValue(this@VmBlackBoard._isZan)
                } ?: return@onSuccess
            }
            onError {
                it.errorMsg.toast()
            }
        }
    }

    private var lastSendTime = -1L
    fun sendComments(
        content: String,
        urls: String? = null,
        block: (HbbComment?, String?) -> Unit
    ) {
        // Rejects the send only when content is empty and urls is null or empty, so a comment with
        // only urls and no text still goes through.
        if (content.isEmpty() && urls?.isEmpty() != false) {
            "评论内容不能为空".toast()
            return
        }
        // Drop sends that follow the previous attempt within one second
        val curTime = System.currentTimeMillis()
        val intervalTime = curTime - lastSendTime
        // Updated even for dropped calls, so taps repeated every 500 ms keep being dropped,
        // because each is compared with the tap before it. The initial -1 lets the first send
        // through.
        lastSendTime = curTime
        if (intervalTime < 1000) {
            return
        }
        val map = mutableMapOf(
            "blackboardReportId" to _blackBoardId,
            "content" to content
        )
        if (urls.isNullOrEmpty().not()) {
            map["urls"] = urls!!
        }
        launchVmRequest({
            hbbApi().commentHbb(map)
        }) {
            onSuccess {
                "评论成功".toast()
                block.invoke(it, null)
            }
            onError { error ->
                try {
                    // Serializing the response with Gson can throw, so the fallback report carries
                    // the exception message instead of the response.
                    APM.reportException(
                        "评论失败异常:urls=${urls},content=${content},response=${Gson().toJson(this.response)}",
                        "BlackboardException"
                    )
                } catch (e: Exception) {
                    APM.reportException(
                        "评论失败异常:urls=${urls},content=${content},exception=${e.message}",
                        "BlackboardException"
                    )
                }
                error.errorMsg.toast()
                // Pass a primitive error model from the response on to the caller, otherwise an empty string
                this.response?.run {
                    if (this !is BaseResult<*>) {
                        block.invoke(null, "")
                    } else {
                        this.errorModel?.run {
                            when (this) {
                                is JsonNull -> {
                                    block.invoke(null, "")
                                }
                                is JsonPrimitive -> {
                                    block.invoke(null, this.asString)
                                }
                                else -> {
                                    block.invoke(null, "")
                                }
                            }
                        } ?: block.invoke(null, "")
                    }
                } ?: block.invoke(null, "")

            }
        }
    }

    fun changeCommentZan(
        item: HbbComment,
        block: (HbbComment) -> Unit
    ) {
        viewModelScope.launch {
            launchVmRequest({
                hbbApi().changeZan(
                    mapOf(
                        "blackboardReportId" to _blackBoardId,
                        "commentId" to item.commentId,
                        "isCancel" to (if (item.isZan) "Y" else "N")

                    )
                )
            }) {
                onSuccess {
                    // The count is adjusted from the state before the toggle, then the flag flips.
                    // For example, a liked item with 5 likes becomes 4 and unliked. The same item
                    // object is mutated and passed to block.
                    if (item.isZan) {
                        item.userLikeCount--
                    } else {
                        item.userLikeCount++
                    }
                    item.isZan = !item.isZan
                    block.invoke(item)
                    Log.d("VmBlackboardTAG", "change zan ${item.commentId} success")
                }
                onError {
                    it.errorMsg.toast()
                }
            }
        }


    }

    /**
     * Swaps in new LiveData instances instead of clearing their values, so observers registered on
     * the old instances receive no further updates and must observe again.
     */
    fun reset() {
        blackBoardInfo = MutableLiveData()
        comments = MutableLiveData()
        isZan = MutableLiveData()
    }

}
