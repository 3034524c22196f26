/*
 * Abstract exception base that holds only a message; UnknownAPMException and UsrDataException
 * extend it.
 */
package com.melrovan.apm.internal

abstract class APMException(msg: String) : Exception(msg)
