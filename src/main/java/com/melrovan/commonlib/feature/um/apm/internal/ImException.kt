/*
 * Shared exception for the IM user data, status and init codes.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class ImException(msg: String) : APMException(msg)
