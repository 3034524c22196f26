/*
 * Defines a string constant for the game's weekly reward.
 */
package com.alnolio.app.service.feature.sheep

const val GAME_WEEKLY_REWARD = "game_weekly_reward"
