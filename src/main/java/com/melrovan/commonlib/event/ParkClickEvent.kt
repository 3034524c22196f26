/*
 * An event key constant and a payload that holds the clicked tab index.
 */
package com.melrovan.commonlib.event

const val MAIN_PARK_CLICK_EVENT = "MAIN_PARK_CLICK_EVENT"

class ParkClickEvent(val tabIndex: Int)
