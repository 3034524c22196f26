/*
 * APMException subtype that exception() builds for TYPE_LOW_MEMORY entries.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class LowMemoryException(msg: String) : APMException(msg)
