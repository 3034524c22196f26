/*
 * Carries a question's name, URL and mutable status code; each check compares the code's current
 * value.
 */
package com.alnolio.app.model.remote

/**
 * @param afterQuestionStatus 是否已回答：Y-已回答，N-未回答，E-已过期
 */
data class ActiveQuestionItem(
    var afterQuestionStatus: String,
    val afterQuestionName: String,
    val afterQuestionUrl: String
) {
    /**
     * 待回答
     */
    fun isWaitAnswer(): Boolean {
        // The match is case-sensitive, so a lowercase or unknown code makes all three checks
        // false.
        return "N" == afterQuestionStatus
    }

    /**
     * 已回答
     */
    fun isAnswered(): Boolean {
        return "Y" == afterQuestionStatus
    }

    /**
     * 已过期
     */
    fun isExpired(): Boolean {
        return "E" == afterQuestionStatus
    }
}
