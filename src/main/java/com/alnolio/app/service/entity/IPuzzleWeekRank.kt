/*
 * Rank entry contract: numeric rank, name, current-user flag and time used as text.
 */
package com.alnolio.app.service.entity

public interface IPuzzleWeekRank {
    fun rank(): Int
    fun name(): String
    fun isMe():Boolean
    fun useTime(): String
}
