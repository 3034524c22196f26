package com.alnolio.app.home.component.park

/**
 * 停车点击
 */
class ParkClickEvent(val tabIndex: Int) {
}
