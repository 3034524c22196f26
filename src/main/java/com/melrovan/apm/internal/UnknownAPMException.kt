/*
 * Concrete APMException that holds only a message and adds no state.
 */
package com.melrovan.apm.internal

class UnknownAPMException(msg: String) : APMException(msg)
