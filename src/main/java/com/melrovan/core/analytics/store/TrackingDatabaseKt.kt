/*
 * Row state values interpolated into the DAO's SQL and entity defaults.
 */
package com.melrovan.core.analytics.store

internal const val STATE_PENDING = 0
internal const val STATE_IN_FLIGHT = 1
