/*
 * Keeps a two-sided vote as Compose state: loadPKOptions turns a pair of server option items into
 * a PKState, and vote sends the chosen option, then rebuilds the state from the response.
 * blackboardId must be assigned before vote, since it is sent as the vote's id.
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
import com.alnolio.app.service.feature.blackboard.model.PKOption
import com.alnolio.app.service.feature.blackboard.model.PKState
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi

class PKViewModel : ViewModel() {
    private val api = RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb)
    var blackboardId = ""
    private val pkId = "pk_123"  // 投票ID

    private val _pkState = mutableStateOf(PKState())
    val pkState: State<PKState> = _pkState

    // 加载PK选项
    fun loadPKOptions(totalVotes: Int, list: List<BlackboardVoteOptionItem>) {
        // Only a list of exactly two items is used; any other size, including empty, leaves the
        // previous state unchanged.
        if (list.isNotEmpty() && list.size == 2) {
            val option1 = PKOption(
                id = list[0].id,
                text = list[0].content ?: "",
                votes = list[0].num,
                totalVotes = totalVotes,
                per = list[0].getPer()
            )
            val option2 = PKOption(
                id = list[1].id,
                text = list[1].content ?: "",
                votes = list[1].num,
                totalVotes = totalVotes,
                per = list[1].getPer()
            )
            // If both items are flagged, the left one wins; if neither is, selectedOptionId stays
            // an empty string.
            val hasVoted = list[0].isSelect || list[1].isSelect
            var votedOptionId = ""
            if (list[0].isSelect)
                votedOptionId = list[0].id
            else if (list[1].isSelect)
                votedOptionId = list[1].id
            val state = PKState(
                leftOption = option1,
                rightOption = option2,
                hasVoted = hasVoted,
                selectedOptionId = votedOptionId,
                totalVotes = totalVotes
            )
            LogUtils.i("pkState:$state")
            _pkState.value = state
        }
    }

    // 投票
    fun vote(optionId: String) {
        // The request body carries the board id, the current account and a one-element option
        // list.
        launchVmRequest({ api.vote(mapOf("id" to blackboardId, "accountId" to chatService.accountId, "optionIds" to listOf(optionId))) }) {
            onSuccess {
                toast("投票成功")
                // A null payload still shows the success toast but leaves the state as it was.
                if (it == null) return@onSuccess
                // The response's joinCount becomes totalVotes for both sides.
                this@PKViewModel.loadPKOptions(it.joinCount, it.voteOptions)
            }
            onError { toast(it.errorMsg) }
        }
    }
}
