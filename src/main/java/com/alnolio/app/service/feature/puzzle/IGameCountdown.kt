/*
 * Implemented by a host that hands out its IPuzzleCountDown to callers.
 */
package com.alnolio.app.service.feature.puzzle

interface IGameCountdown {

    fun obtainCountDown(): IPuzzleCountDown
}
