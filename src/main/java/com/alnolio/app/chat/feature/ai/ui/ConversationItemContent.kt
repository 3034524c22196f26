/*
 * Renders one row of the conversation list: given an index it looks up the message in items and
 * draws it with MessageCard, passing the AI avatar and the answer callbacks through.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.domain.model.MessageCardContent

class ConversationItemContent(
    private val items: List<MessageCardContent>,
    private val aiConfig: AiConfigModel?,
    private val refreshAnswerChatId: String,
    private val onRefreshAnswer: (String) -> Unit,
    private val onCopyAnswer: (String) -> Unit,
    private val onShareAnswer: (String) -> Unit,
    private val onEditInterruptedQuestion: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty = changed
        // A zero slot means the caller gave no change info for itemScope, so the composer is
        // asked: 4 marks it changed, 2 unchanged.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        // Same for index in the next slot: 32 marks it changed, 16 unchanged.
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when both arguments are marked unchanged (dirty under mask 147 equals 146)
        // and the composer allows skipping.
        if (dirty and 147 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
            )
        }
        // There is no bounds check here, so the count given to the lazy list must match
        // items.size.
        val item = items[index]
        composer.startReplaceGroup(-187981050)
        // The refresh action shows only on an Actions card whose chatId equals
        // refreshAnswerChatId; aiAvatarUrl is null when aiConfig is null.
        MessageCard(
            item = item,
            aiAvatarUrl = aiConfig?.headUrl,
            showRefreshAction = item is MessageCardContent.Actions && item.chatId == refreshAnswerChatId,
            onRefreshAnswer = onRefreshAnswer,
            onCopyAnswer = onCopyAnswer,
            onShareAnswer = onShareAnswer,
            onEditInterruptedQuestion = onEditInterruptedQuestion,
            composer = composer,
            changed = 0
        )
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
