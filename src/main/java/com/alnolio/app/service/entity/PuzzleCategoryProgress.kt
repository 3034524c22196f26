/*
 * Progress of one puzzle picture; mutable gameProgress (1 unlocked, 2 finished unclaimed, 3
 * claimed) drives both getters.
 */
package com.alnolio.app.service.entity

class PuzzleCategoryProgress(
    var gameProgress: Int,  //状态：1:已解锁未完成，2:已完成但未领学分  3:已完成且领取学分
    val gameTime: String,
    val picId: String,
    val picName: String,
    val picUrl: String,
    val prize: String
) : IPuzzleType {

    var sId = ""

    val isGotIntegral: Boolean  //true已领取
        get() {
            return gameProgress == 3// 3:已完成且领取学分
        }

    val isComplete: Boolean  //true已完成
        get() {
            // Counts both 2 and 3 as complete, so claimed items are also complete.
            return gameProgress >= 2// 2:已完成但未领学分
        }

    fun prizeStr(): String {
        // For prize "5" this gives "5学分".
        return "$prize${"学分"}"
    }

    override fun spanSize(): Int {
        return 1
    }

}
