/*
 * Contract for switching touch input on or off and resetting position.
 */
package com.alnolio.app.service.feature.fdpath

interface IFdInputControl {

    fun dispatchEnableTouch(enable: Boolean)

    fun resetPosition()
}
