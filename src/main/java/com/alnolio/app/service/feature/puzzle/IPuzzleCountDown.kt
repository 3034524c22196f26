/*
 * Countdown contract: start from a number of seconds, cancel, per-tick and end callbacks, and an
 * isGaming query.
 */
package com.alnolio.app.service.feature.puzzle

interface IPuzzleCountDown {
    fun start(seconds: Int)
    fun cancel()

    fun countDown(block: (Int) -> Unit)

    fun whenEnd(block: () -> Unit)

    fun isGaming(): Boolean
}
