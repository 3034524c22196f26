/*
 * Wraps a single integral value, kept as text, in an immutable data class.
 */
package com.alnolio.app.bean

data class RefundIntegralBean(
    val integral: String
)
