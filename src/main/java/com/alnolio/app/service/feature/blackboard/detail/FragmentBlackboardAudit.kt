/*
 * Shows the approval status and rewards of the current blackboard as a Compose banner, and sends
 * the user on when they tap it. The fragment reads blackBoardInfo from the activity-scoped
 * VmBlackBoard and draws a row with a status icon and a description line. Taps either open
 * PopBlackboardReward or go through toRewardDetail. toRewardDetail picks a destination by reward
 * type; for item rewards it first calls applyPrize and then branches on the state in the response.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.commonlib.router.app.getAppTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromGame
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.ui.compose.WhiteFF
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.entity.BlackboardAwardEntity
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi

class FragmentBlackboardAudit : Fragment() {
    /**
     * Scoped to the activity rather than the fragment, so this is the same VmBlackBoard instance
     * that other code using this activity as the owner gets. The lazy delegate defers the lookup
     * to first use inside composition, when requireActivity() can succeed.
     */
    private val vm by lazy { ViewModelProvider(requireActivity())[VmBlackBoard::class.java] }

    /**
     * Returns a ComposeView instead of inflating a layout, so all of the UI lives in the
     * setContent block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // observeAsState recomposes on every new LiveData value and yields null until one is
            // set, in which case nothing is drawn.
            val blackBoardInfo = vm.blackBoardInfo.observeAsState().value
            if (blackBoardInfo != null) {
                val isMyBlackboard = blackBoardInfo.isMyBlackboard
                val isApproveSuccess = blackBoardInfo.isApproveSuccess
                val rewardDescVOS = blackBoardInfo.rewardDescVOS
                if (isMyBlackboard) {
                    // 不是自己分享的屏蔽所有
                    if (!isApproveSuccess || !rewardDescVOS.isNullOrEmpty()) {
                        val rewards = rewardDescVOS.orEmpty()
                        // The text comes from approveComment when approval has not succeeded, and
                        // otherwise from the first reward's content. For example, approved with
                        // three rewards gives rewards[0].content; null results collapse to ""
                        // through orEmpty().
                        val text = (if (!isApproveSuccess) {
                            blackBoardInfo.approveComment?.ifEmpty { "" }
                        } else {
                            if (rewards.isNotEmpty()) {
                                rewards.firstOrNull()?.content?.ifEmpty { "" }
                            } else ""
                        }).orEmpty()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(Color.Black)
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Image(
                                painter = painterResource(
                                    id = when {
                                        // isApproving is checked before isApproveSuccess, so a
                                        // record that is still being approved always gets the
                                        // in-progress icon. Anything that is neither approving nor
                                        // successful falls to the failure icon.
                                        blackBoardInfo.isApproving -> R.drawable.ic_blackboard_auditting
                                        blackBoardInfo.isApproveSuccess -> R.drawable.ic_blackboard_success
                                        else -> R.drawable.ic_blackboard_failure
                                    }
                                ),
                                contentDescription = "审核状态"
                            )
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // With an empty text the description Text is not drawn at all, but
                                // the "更多奖励" link below can still appear.
                                if (text.isNotEmpty()) {
                                    val descText = buildAnnotatedString {
                                        withStyle(style = SpanStyle(color = WhiteFF)) {
                                            append(text)
                                        }
                                        // The suffix is appended only when there is more than one
                                        // reward, the same condition that shows the separate
                                        // "更多奖励" link.
                                        if (blackBoardInfo.isMyBlackboard && rewards.size > 1) {
                                            withStyle(style = SpanStyle(color = Color.Black)) {
                                                append("。更多奖励")
                                            }
                                        }
                                    }
                                    Text(
                                        modifier = Modifier
                                            .clickable {
                                                // A tap does nothing when there are no rewards, for
                                                // example on a failed approval with an empty reward
                                                // list.
                                                if (blackBoardInfo.isMyBlackboard && rewards.isNotEmpty()) {
                                                    if (rewards.size == 1) {
                                                        // The size is exactly 1 on this branch, so the first
                                                        // element exists.
                                                        val item = rewards.firstOrNull()!!
                                                        toRewardDetail(item)
                                                    } else {
                                                        // With two or more rewards the full list is shown in
                                                        // a popup built from the whole blackBoardInfo rather
                                                        // than from the rewards alone.
                                                        PopBlackboardReward.show(
                                                            requireContext(),
                                                            blackBoardInfo
                                                        )
                                                    }
                                                }
                                            }
                                            .fillMaxWidth()
                                            .padding(start = 8.dp),
                                        text = descText,
                                        fontSize = 12.sp,
                                    )
                                }
                                // Aligned to the bottom end of the Box, so it overlays the
                                // description area rather than following it in the row.
                                if (blackBoardInfo.isMyBlackboard && rewards.size > 1) {
                                    Text(
                                        text = "更多奖励",
                                        modifier = Modifier
                                            .clickable { PopBlackboardReward.show(requireContext(), blackBoardInfo) }
                                            .align(Alignment.BottomEnd)
                                            .padding(start = 8.dp),
                                        color = Color(0xFFFFD43C),
                                        fontSize = 12.sp,
                                        textDecoration = TextDecoration.Underline
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks isIntegral, then isCoupon, then isItem, and the first match wins. A reward that
     * matches none of them does nothing.
     */
    private fun toRewardDetail(item: BlackboardAwardEntity) {
        if (item.isIntegral) {
            navActivityDefault("/app/myScoreActivity")
        } else if (item.isCoupon) {
            navActivityDefault("/app/couponActivity")
        } else if (item.isItem) {
            // Only item rewards need a server call: applyPrize is sent with the reward's
            // gamePrizeRecordId, and the navigation depends on the returned state.
            lifecycleScope.launchRequest({
                RemoteApi.getApi(IBlackboardApi::class.java, getApiHostWeb())
                    .applyPrize(mapOf("gamePrizeRecordId" to (item.gamePrizeRecordId)))
            }) {
                onSuccess {
                    // A successful call with an empty body is ignored.
                    if (it == null) return@onSuccess
                    // The states are tested in order, received, then waiting, then invalid. Any
                    // state that matches none of them produces no action.
                    when {
                        it.isReceivedReward() -> {
                            // Without a batchOrderNum there is no order to open, so the received
                            // case stops silently.
                            val batchOrderNum = it.batchOrderNum ?: return@onSuccess
                            getAppTempService().openOrdersDetail(requireContext(), batchOrderNum)
                        }
                        it.isWaitingForReceiving() -> {
                            // Passes the reward's relationId, gamePrizeRecordId and gameType
                            // through to the order confirmation route.
                            toConfirmOrderFromGame(
                                1,
                                item.relationId,
                                item.gamePrizeRecordId,
                                item.gameType
                            )
                        }
                        // An invalid prize only shows a "prize expired" toast and does not
                        // navigate.
                        !it.isValid() -> "奖品已过期".toast()
                    }
                }
            }
        }
    }
}
