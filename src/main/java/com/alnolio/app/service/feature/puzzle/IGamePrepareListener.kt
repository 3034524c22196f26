/*
 * Called when game preparation, including the background sound step, has finished.
 */
package com.alnolio.app.service.feature.puzzle

interface IGamePrepareListener {
    fun puzzlePrepareComplete()
}
