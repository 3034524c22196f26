/*
 * Closed set of flush outcomes, where only Failed carries data, a reason string.
 */
package com.melrovan.core.analytics

sealed interface FlushResult {
    data object Success : FlushResult
    data object NoData : FlushResult
    data object JoinedExisting : FlushResult
    data object Disabled : FlushResult
    data class Failed(val reason: String) : FlushResult
}
