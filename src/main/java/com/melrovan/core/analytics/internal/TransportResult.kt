package com.melrovan.core.analytics.internal

/**
 * Outcome of one upload. A failure carries a short reason, which is stored as the batch's error
 * code.
 */
internal sealed class TransportResult {
    object Success : TransportResult()

    data class Failure(val reason: String) : TransportResult() {
        val code: String get() = reason
    }
}
