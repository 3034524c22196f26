/*
 * Holds one small game's name, picture URLs and type code.
 */
package com.melrovan.data.model

data class HomeSmallGameEntity(
    val gameCircularPicUrl: String,
    val gameName: String,
    val gameSquarePicUrl: String,
    val gameType: String,
) {
    /**
     * Exact, case-sensitive match on gameType.
     */
    fun isFind(): Boolean = gameType == SMALL_GAME_FIND

    fun isPuzzle(): Boolean = gameType == SMALL_GAME_PUZZLE
}
