/*
 * Holds the event key shared by the activity's LiveEventBus observer.
 */
package com.alnolio.app.feature.actives

const val EVENT_WAIT_CHECK_QUES_AFTERS = "EVENT_WAIT_CHECK_QUES_AFTERS"
