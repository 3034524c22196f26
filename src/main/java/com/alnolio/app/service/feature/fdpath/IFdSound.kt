/*
 * Contract for anything that can supply an FdSoundPool.
 */
package com.alnolio.app.service.feature.fdpath

interface IFdSound {

    fun soundPool(): FdSoundPool
}
