/*
 * Contract for a raffle outcome; of its methods, only noWinText has a default, returning empty
 * text.
 */
package com.melrovan.data.model

interface RaffleResult {
    fun isWin(): Boolean
    fun winPic(): String
    fun winType(): String
    fun winText(): String
    fun noWinText(): String = ""
}
