/*
 * Base for converters that turn one game data type into another.
 */
package com.alnolio.app.service.feature.sgame.opt

abstract class GameDataAdapter<FROM, TO> {

    @Throws(GameException::class)
    abstract fun adaptData(from: FROM): TO
}
