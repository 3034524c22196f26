/*
 * Defines the two states a queued event record can hold.
 */
package com.melrovan.core.analytics

/** 队列中事件的状态。 */
enum class TrackingStoredEventState {
    PENDING,
    IN_FLIGHT,
}
