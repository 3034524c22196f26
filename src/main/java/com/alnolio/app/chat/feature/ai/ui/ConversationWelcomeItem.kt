/*
 * Draws the welcome recommendations as a single lazy-list item, forwarding the required config,
 * the enabled flag and the click callback to AiWelcomeRecommendations.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.alnolio.app.chat.data.model.AiConfigModel

internal class ConversationWelcomeItem(
    private val config: AiConfigModel,
    private val recommendationEnabled: Boolean,
    private val onRecommendationClick: (String) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when changed under mask 17 equals 16 and the composer allows it; itemScope is
        // never compared, since the body does not read it.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1196937924,
                changed,
                -1,
                "com.alnolio.app.chat.feature.ai.ui.AiConversation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Conversation.kt:370)"
            )
        }
        // changed = 0 gives no stability info, so AiWelcomeRecommendations checks its own
        // arguments.
        AiWelcomeRecommendations(
            config = config,
            recommendationEnabled = recommendationEnabled,
            onRecommendationClick = onRecommendationClick,
            composer = composer,
            changed = 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
