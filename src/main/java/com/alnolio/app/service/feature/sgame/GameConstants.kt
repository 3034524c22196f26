/*
 * Declares the top-level GAME_CACHE string constant for this package.
 */
package com.alnolio.app.service.feature.sgame

const val GAME_CACHE = "GameCache"
