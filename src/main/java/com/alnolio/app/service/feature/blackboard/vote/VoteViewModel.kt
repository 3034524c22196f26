/*
 * Keeps a multi-option vote as Compose state: loadVoteOptions maps any number of server items to
 * VoteOption entries, and vote sends one choice, throttled to one request per second, then
 * rebuilds the state from the response.
 */
package com.alnolio.app.service.feature.blackboard.vote

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.router.chat.chatService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.entity.BlackboardVoteOptionItem
import com.alnolio.app.service.feature.blackboard.model.VoteOption
import com.alnolio.app.service.feature.blackboard.model.VoteState
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi

class VoteViewModel : ViewModel() {
    private val api = RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb)
    var blackboardId = ""
    private val voteId = "vote_123"  // 投票ID

    private val _voteState = mutableStateOf(VoteState())
    val voteState: State<VoteState> = _voteState

    private var lastClickTime = 0L

    // 加载投票选项
    fun loadVoteOptions(totalVotes: Int, list: List<BlackboardVoteOptionItem>) {
        // The first selected item marks the vote; with none, hasVoted is false and
        // selectedOptionId is null.
        val votedOption = list.firstOrNull { it.isSelect }

        val state = VoteState(
            options = list.map {
                VoteOption(
                    id = it.id,
                    text = it.content ?: "",
                    votes = it.num,
                    totalVotes = totalVotes,
                    per = it.getPer()
                )
            },
            hasVoted = votedOption != null,
            selectedOptionId = votedOption?.id,
            totalVotes = totalVotes
        )

        _voteState.value = state
    }

    // 投票
    fun vote(optionId: String) {
        val currentTime = System.currentTimeMillis()
        val t = lastClickTime
        // With lastClickTime 5000, a tap at 5800 (gap 800) is dropped silently and one at 6001
        // (gap 1001) goes through; a gap of exactly 1000 is also dropped.
        if (currentTime - t > 1000) {
            LogUtils.i("vote:$currentTime, $t")
            // Stamped before the request, so even a failed vote blocks the next one for a second.
            lastClickTime = currentTime

            launchVmRequest({ api.vote(mapOf("id" to blackboardId, "accountId" to chatService.accountId, "optionIds" to listOf(optionId))) }) {
                onSuccess {
                    toast("投票成功")
                    // A null payload keeps the old state after the success toast.
                    if (it == null) return@onSuccess
                    this@VoteViewModel.loadVoteOptions(it.joinCount, it.voteOptions)
                }
                onError { toast(it.errorMsg) }
            }
        }
    }
}
