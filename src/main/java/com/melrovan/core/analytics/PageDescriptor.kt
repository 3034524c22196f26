/*
 * Identifies a tracked page by key, names and carrier; enabled defaults to true.
 */
package com.melrovan.core.analytics

data class PageDescriptor(
    val key: String,
    val name: String,
    val pageCodeName: String,
    val carrier: PageCarrier,
    val enabled: Boolean = true
)
