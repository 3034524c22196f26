package com.alnolio.app.home

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.utils.event.stringPost

/**
 * LiveEventBus key of the store page to select once the main screen shows the store tab (read,
 * sticky, by the store tab: 0 series, 1 category, 2 hot).
 */
const val MAIN_STORE_TAB_POSITION = "store_current_page"

/**
 * Main-screen events posted from pages that are not the main screen.
 */
object MainUiLiveBus {

    private var observingTabSwitch = false

    /**
     * Registered once: [EventKey.MAIN_TAB_INTEGRAL_STORE] brings the main screen to its store tab
     * (through the "MAIN_TAB_STORE" event that MainActivity observes).
     */
    fun observeTabSwitchEvent() {
        if (observingTabSwitch) return
        observingTabSwitch = true
        LiveEventBus.get<String>(EventKey.MAIN_TAB_INTEGRAL_STORE).observeForever {
            stringPost("MAIN_TAB_STORE")
        }
    }
}
