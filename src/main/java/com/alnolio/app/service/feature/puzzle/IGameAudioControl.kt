/*
 * Implemented by a host that hands out its GameAudioControl for the puzzle's sounds.
 */
package com.alnolio.app.service.feature.puzzle

interface IGameAudioControl {
    fun control(): GameAudioControl
}
