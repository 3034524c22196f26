/*
 * Pairs the generated event id with the JSON produced by EventMapper.create.
 */
package com.melrovan.core.analytics.internal

internal data class MappedEvent(
    val eventId: String,
    val payloadJson: String,
)
