/*
 * Built for TYPE_USER_DATA only; TYPE_IM_USER_DATA maps to ImException instead.
 */
package com.melrovan.commonlib.feature.um.apm.internal

class UsrDataException(msg: String) : APMException(msg)
