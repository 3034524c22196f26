/*
 * Puzzle time limit, 5 * 60 = 300, and game-state labels: start, in progress, completed, failed.
 */
package com.alnolio.app.service.feature.puzzle

const val MAX_PUZZLE_TIME = 5 * 60
const val puzzle_start = "开始游戏"
const val puzzle_ing = "进行中"
const val puzzle_success = "游戏完成"
const val puzzle_failure = "游戏失败"
