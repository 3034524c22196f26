/*
 * APMException subtype that exception() builds for TYPE_BLACK_BOARD entries.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class ActiveException(msg: String) : APMException(msg)
