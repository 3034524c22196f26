package com.alnolio.app.service.feature.puzzle

/**
 * Public compile-time constant, inlined at each use site.
 */
const val MAX_USE_TIME = 2000
