/*
 * Fallback that exception() returns for any code without its own branch.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class UnknownAPMException(msg: String) : APMException(msg)
