/*
 * APMException subtype that exception() builds for TYPE_NOTIFICATION entries.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class NotificationException(msg: String) : APMException(msg)
