/*
 * Names the two game type strings, puzzle and findPath, and restricts annotated strings to them
 * via StringDef.
 */
package com.melrovan.data.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 首页-动态-游戏类型
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(GameType.PUZZLE, GameType.FIND_PATH)
annotation class GameType {
    companion object {
        const val PUZZLE = "puzzle" // 拼图游戏
        const val FIND_PATH = "findPath" // 找错游戏
    }
}
