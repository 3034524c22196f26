/*
 * Helpers for the chat and history screens: one picks the text to copy from an answer, the other
 * tells whether a conversation was created on the current local day. The date check parses
 * createTime into epoch milliseconds, moves both that instant and now to local midnight, and
 * compares the two; blank or unparsable times count as not today.
 */
package com.alnolio.app.chat.feature.ai

import com.alnolio.app.chat.data.model.Conversation
import com.alnolio.app.chat.domain.model.ChatMessage
import com.alnolio.app.chat.domain.model.MessageCardContent
import java.util.Locale

/**
 * Shared formatter in the device's default zone; the UTC branch below clones it, so this
 * instance's zone is never changed.
 */
private val historyTimeFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

/**
 * The first non-blank Markdown card wins; only when there is none are all non-user Text cards
 * joined with a blank line between them, which gives an empty string if no such card exists.
 */
fun buildCopyAnswerText(message: ChatMessage): String {
    val markdown = message.list.filterIsInstance<MessageCardContent.Markdown>()
        .map { it.rawText }
        .firstOrNull { it.isNotBlank() }
        .orEmpty()
    if (markdown.isNotBlank()) return markdown
    return message.list.filterIsInstance<MessageCardContent.Text>()
        .filter { !it.isUser }
        .joinToString("\n\n") { it.text }
}

fun Conversation.isCreatedToday(): Boolean {
    val createMillis = parseCreateTimeMillis(createTime) ?: return false
    val createCalendar = java.util.Calendar.getInstance().apply {
        timeInMillis = createMillis
        resetToStartOfDay()
    }
    val todayCalendar = java.util.Calendar.getInstance().apply {
        resetToStartOfDay()
    }
    return createCalendar.timeInMillis == todayCalendar.timeInMillis
}

/**
 * Ten digits or fewer are seconds, so "1700000000" becomes 1700000000000 ms; ISO forms drop 'T',
 * fractional seconds and 'Z' before parsing, and a time that ended in 'Z' is read as UTC.
 */
private fun parseCreateTimeMillis(createTime: String): Long? {
    val trimmed = createTime.trim()
    if (trimmed.isEmpty()) return null
    // 纯数字：10 位及以下按秒处理，否则按毫秒
    trimmed.toLongOrNull()?.let { numeric ->
        return if (trimmed.length <= 10) numeric * 1000 else numeric
    }
    val normalized = trimmed
        .replace('T', ' ')
        .substringBefore('.')
        .removeSuffix("Z")
    return runCatching {
        val format = if (trimmed.endsWith("Z")) {
            (historyTimeFormat.clone() as java.text.SimpleDateFormat).apply {
                timeZone = java.util.TimeZone.getTimeZone("UTC")
            }
        } else {
            historyTimeFormat
        }
        format.parse(normalized)?.time
    }.getOrNull()
}

private fun java.util.Calendar.resetToStartOfDay() {
    set(java.util.Calendar.HOUR_OF_DAY, 0)
    set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0)
    set(java.util.Calendar.MILLISECOND, 0)
}
