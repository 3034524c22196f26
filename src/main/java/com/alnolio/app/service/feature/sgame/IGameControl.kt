/*
 * Gives callers a GameAudioControl instance from its implementer.
 */
package com.alnolio.app.service.feature.sgame

interface IGameControl {
    fun control(): GameAudioControl
}
