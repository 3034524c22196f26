/*
 * String codes naming game kinds; the first two are matched against HomeSmallGameEntity.gameType.
 */
package com.melrovan.data.model

const val SMALL_GAME_FIND = "SEEKING_FRAGRANCE"

const val SMALL_GAME_PUZZLE = "PUZZLE"

/**
 * 小游戏
 */
const val GAME_MATCH_THREE = "MATCH_THREE"

/**
 * 抓娃娃
 */
const val GAME_CATCH_DOLL = "CATCH_DOLL"
