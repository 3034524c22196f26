/*
 * Integer codes for a game load that is preparing or has succeeded.
 */
package com.alnolio.app.service.feature.fdpath

const val GAME_LOAD_PREPARING = 1
const val GAME_LOAD_SUCCESS = 2
