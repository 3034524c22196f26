/*
 * Names the two layouts a question image can be shown in.
 */
package com.alnolio.app.chat.feature.ai.ui

enum class QuestionImageLayout {
    Conversation,
    SharePreview,
}
