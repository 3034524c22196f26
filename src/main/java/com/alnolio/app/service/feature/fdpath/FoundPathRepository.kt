package com.alnolio.app.service.feature.fdpath

/**
 * Public top-level constant, shared as the log tag across this package.
 */
const val TAG = "FoundPathRepository"
