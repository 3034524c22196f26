package com.alnolio.app.home.component.park

import android.content.Context
import com.melrovan.commonlib.event.MAIN_PARK_CLICK_EVENT
import com.alnolio.app.home.ParkMapImpl
import com.alnolio.app.home.component.AbsMainComponent

/**
 * LiveEventBus key of [com.melrovan.commonlib.event.ParkClickEvent]: a tap in the park (or a
 * screen opened from it) asks the main screen to switch to the event's tab.
 */
const val keyParkClickEvent = MAIN_PARK_CLICK_EVENT

/**
 * Main-screen component of the middle tab: the park map shown over the main screen
 * ([ParkMapImpl]), shown when the park tab is tapped and hidden when another tab is chosen.
 */
class ParkMapComponent : AbsMainComponent() {

    private var park: ParkMapImpl? = null

    override fun create(context: Context) {
        super.create(context)
        park = checkMain { ParkMapImpl(it) }
    }

    fun show() {
        park?.show()
    }

    fun hide() {
        park?.hide()
    }
}
