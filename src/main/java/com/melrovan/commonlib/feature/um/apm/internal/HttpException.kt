/*
 * APMException subtype that exception() builds for TYPE_HTTP entries.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class HttpException(msg: String) : APMException(msg)
