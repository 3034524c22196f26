/*
 * Wraps a single idempotency token string.
 */
package com.alnolio.app.bean

/**
 * The token field is a non-nullable String.
 */
data class IdempotentTokenBean(
    val idempotentToken: String
)
