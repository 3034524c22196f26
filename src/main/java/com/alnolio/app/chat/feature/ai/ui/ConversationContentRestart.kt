/*
 * Captures one set of arguments for the conversation content composable and replays them when
 * invoked with a Composer and a changed bitmask. Every captured value, including the stop
 * callback, status, count and the answer-action callbacks, is handed unchanged to
 * restartConversationContent together with the supplied composer and changed mask. The fields are
 * fixed at construction, so a replay sees the values from the composition that created this
 * instance.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.domain.model.MessageCardContent
import com.alnolio.app.chat.domain.model.MessageRoundStatus

// Restart lambda: recomposes ConversationContent with the captured arguments.
class ConversationContentRestart(
    private val modifier: Modifier,
    private val items: List<MessageCardContent>,
    private val aiConfig: AiConfigModel?,
    private val spacing: Float,
    private val count: Int,
    private val status: MessageRoundStatus,
    private val isAnswering: Boolean,
    private val showActions: Boolean,
    private val onRecommendationClick: Function1<String, Unit>,
    private val liftContent: Boolean,
    private val autoFollow: Boolean,
    private val showWelcome: Boolean,
    private val onStop: Function0<Unit>,
    private val refreshAnswerChatId: String,
    private val onRefreshAnswer: Function1<String, Unit>,
    private val onCopyAnswer: Function1<String, Unit>,
    private val onShareAnswer: Function1<String, Unit>,
    private val onEditInterruptedQuestion: Function1<String, Unit>,
    private val onConversationAreaClick: Function0<Unit>,
    private val flags: Int,
    private val flags1: Int,
    private val flags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed comes from the caller on each invocation, while flags, flags1 and flags2 stay as
     * captured.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed by name, so a new parameter needs both a field and a named argument
        // here to reach the composable.
        restartConversationContent(
            modifier = modifier,
            items = items,
            aiConfig = aiConfig,
            spacing = spacing,
            count = count,
            status = status,
            isAnswering = isAnswering,
            showActions = showActions,
            onRecommendationClick = onRecommendationClick,
            liftContent = liftContent,
            autoFollow = autoFollow,
            showWelcome = showWelcome,
            onStop = onStop,
            refreshAnswerChatId = refreshAnswerChatId,
            onRefreshAnswer = onRefreshAnswer,
            onCopyAnswer = onCopyAnswer,
            onShareAnswer = onShareAnswer,
            onEditInterruptedQuestion = onEditInterruptedQuestion,
            onConversationAreaClick = onConversationAreaClick,
            flags = flags,
            flags1 = flags1,
            flags2 = flags2,
            composer = composer,
            changed = changed
        )
    }
}
