/*
 * Produces fake conversations and canned assistant replies. Each session gets a random message and
 * a creation time about 1 to 25 hours in the past, and the list is ordered newest first. Replies
 * are picked by keyword checks in a fixed order, and two keywords throw exceptions instead of
 * replying. generateErrorReply supplies a random failure text.
 */
package com.alnolio.app.chat.data.mock

import com.alnolio.app.chat.data.model.Conversation
import kotlin.random.Random

object ChatMockData {

    private val random = Random.Default

    private val mockMessages = listOf(
        "你好，有什么可以帮助你的吗？",
        "这个问题我来帮你解决",
        "让我为你详细解释一下",
        "这是一个很好的问题",
        "我明白你的困惑",
        "让我来为你分析一下",
        "这个问题需要从几个方面来看",
        "我建议你可以这样处理",
        "这是一个常见的疑问",
        "让我为你提供一些建议"
    )

    private val mockTitles = listOf(
        "产品咨询",
        "技术支持",
        "使用指南",
        "功能说明",
        "常见问题",
        "故障排除",
        "新功能介绍",
        "使用技巧",
        "最佳实践",
        "操作指南"
    )

    fun generateSessions(count: Int): List<Conversation> {
        // A count of 0 or less gives an empty range and an empty list.
        return (1..count).map { index ->
            val createTime = System.currentTimeMillis() - (random.nextInt(1, 25) * 3600_000L + random.nextInt(0, 60) * 60_000L)
            Conversation(
                "session_$index",
                mockMessages[random.nextInt(mockMessages.size)],
                createTime = createTime.toString()
            )
        }.sortedByDescending { it.createTime }
    }

    fun generateSingleSession(): Conversation {
        val sessions = generateSessions(1)
        // generateSessions(1) yields exactly one element, so first() does not throw and the id is
        // always session_1.
        return sessions.first()
    }

    fun generateDefaultSessions(count: Int = 10): List<Conversation> {
        return generateSessions(count)
    }

    /**
     * Only the default templates contain the {message} placeholder, which generateAiReply fills
     * in.
     */
    private val aiReplyTemplates = mapOf(
        "greeting" to listOf(
            "你好！有什么我可以帮助你的吗？",
            "您好！我是AI助手，很高兴为您服务！",
            "你好！请问有什么需要帮助的吗？",
            "您好！有什么问题我可以帮您解答吗？"
        ),
        "weather" to listOf(
            "抱歉，我目前无法获取实时天气信息。",
            "关于天气信息，建议您查看天气预报应用或网站。",
            "我暂时无法提供天气信息，您可以尝试其他天气查询工具。"
        ),
        "name" to listOf(
            "我是AI助手，很高兴为你服务！",
            "我是智能客服助手，有什么可以帮助您的吗？",
            "我是您的AI助手，随时为您提供帮助！"
        ),
        "default" to listOf(
            "我理解你说的是：\"{message}\"。请告诉我更多信息，我会尽力帮助你。",
            "您提到的\"{message}\"很有趣，能详细说明一下吗？",
            "关于\"{message}\"，我需要更多信息来为您提供准确的帮助。",
            "我明白了，您想了解\"{message}\"。让我为您详细解释一下。"
        ),
        "error" to listOf(
            "抱歉，我遇到了一些问题，无法回复你的消息。",
            "很抱歉，系统暂时出现故障，请稍后再试。",
            "对不起，我现在无法处理您的请求，请稍后重试。"
        )
    )

    fun generateAiReply(userMessage: String): String {
        // Checks run top to bottom and the first match wins, with plain substring matching: "this"
        // contains "hi" and gets a greeting, while "will" contains "ill" and throws. The null and
        // ill checks are case-sensitive.
        return when {
            userMessage.contains("你好", ignoreCase = true) || 
            userMessage.contains("您好", ignoreCase = true) ||
            userMessage.contains("hi", ignoreCase = true) ||
            userMessage.contains("hello", ignoreCase = true) -> {
                // Every key used here exists in aiReplyTemplates, so the fallback literals are
                // reached only if a key is removed from the map.
                aiReplyTemplates["greeting"]?.random() ?: "你好！有什么我可以帮助你的吗？"
            }
            userMessage.contains("天气", ignoreCase = true) -> {
                aiReplyTemplates["weather"]?.random() ?: "抱歉，我目前无法获取实时天气信息。"
            }
            userMessage.contains("名字", ignoreCase = true) ||
            userMessage.contains("叫什么", ignoreCase = true) ||
            userMessage.contains("你是谁", ignoreCase = true) -> {
                aiReplyTemplates["name"]?.random() ?: "我是AI助手，很高兴为你服务！"
            }
            userMessage.contains("null") -> {
                // 如果消息包含"null"，抛出NullPointerException
                throw NullPointerException("测试null")
            }
            userMessage.contains("ill") -> {
                // 如果消息包含"ill"，抛出IllegalArgumentException
                throw IllegalArgumentException("测试ill")
            }
            else -> {
                val template = aiReplyTemplates["default"]?.random() 
                    ?: "我理解你说的是：\"{message}\"。请告诉我更多信息，我会尽力帮助你。"
                // Every {message} occurrence is replaced with the raw user text; e.g. "abc" can
                // produce 关于"abc"，我需要更多信息来为您提供准确的帮助。
                template.replace("{message}", userMessage)
            }
        }
    }

    fun generateErrorReply(): String {
        // Picks a random entry from the error templates on each call.
        return aiReplyTemplates["error"]?.random() ?: "抱歉，我遇到了一些问题，无法回复你的消息。"
    }
}
