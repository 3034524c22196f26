/*
 * Result of a game step: a possibly null prize, or the exception.
 */
package com.alnolio.app.service.feature.sgame

import com.melrovan.data.model.GameRelatedPrize

sealed class GameStepResult {
    data class Success(val gameRelatedPrize: GameRelatedPrize?) :
        GameStepResult()

    data class Failure(val exp: Exception) : GameStepResult()
}
