/*
 * Top-level pushEvent overloads forward an event name, optionally with parameters, to
 * EventOb.umEvent.
 */
package com.melrovan.commonlib.feature

import com.melrovan.commonlib.feature.um.apm.EventOb

fun pushEvent(event: String) {
    EventOb.umEvent(event)
}

fun pushEvent(event: String, map: Map<String, Any>) {
    EventOb.umEvent(event, map)
}
