/*
 * Holds one set of arguments for the AI conversation composable and replays them on demand: invoke
 * receives a Composer and a changed bitmask and hands both, together with every captured value, to
 * restartAiConversation. Because the fields are fixed at construction, each replay uses the values
 * from the composition that created this object, not newer ones.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.domain.model.MessageCardContent

// Restart lambda: recomposes AiConversation with the captured arguments.
class AiConversationRestart(
    private val modifier: Modifier,
    private val items: List<MessageCardContent>,
    private val aiConfig: AiConfigModel?,
    private val isAnswering: Boolean,
    private val autoFollow: Boolean,
    private val onRecommendationClick: Function1<String, Unit>,
    private val listState: LazyListState,
    private val spacing: Float,
    private val showWelcome: Boolean,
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
     * Only composer and changed vary between calls; flags, flags1 and flags2 are the masks
     * captured at construction and are passed through untouched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed by name, so a new parameter needs both a field and a matching named
        // argument here.
        restartAiConversation(
            modifier = modifier,
            items = items,
            aiConfig = aiConfig,
            isAnswering = isAnswering,
            autoFollow = autoFollow,
            onRecommendationClick = onRecommendationClick,
            listState = listState,
            spacing = spacing,
            showWelcome = showWelcome,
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
