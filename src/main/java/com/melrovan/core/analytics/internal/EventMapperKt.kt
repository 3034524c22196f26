/*
 * Builds event ids from the "evt_" prefix followed by a random UUID.
 */
package com.melrovan.core.analytics.internal

import java.util.UUID

private const val EVENT_ID_PREFIX = "evt_"

internal fun generateEventId(): String {
    return EVENT_ID_PREFIX + UUID.randomUUID()
}
