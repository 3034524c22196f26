/*
 * Interaction type strings; BlackBoardItem's isAnswer, isVote and isPk compare interactionType
 * against ANSWER, VOTE and PK.
 */
package com.alnolio.app.service.entity

object BlackboardInteractionConstants {

    /**
     * 无
     */
    const val NONE = "NONE"

    /**
     * 问答
     */
    const val ANSWER = "ANSWER"

    /**
     * 投票
     */
    const val VOTE = "VOTE"

    /**
     * PK
     */
    const val PK = "PK"
}
