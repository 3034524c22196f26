/*
 * Enumerates the six triggers that a flush can be attributed to.
 */
package com.melrovan.core.analytics

enum class FlushReason {
    MANUAL,
    TIMER,
    COUNT,
    APP_BACKGROUND,
    COLD_START,
    WORKER
}
