package com.melrovan.apm.internal

/**
 * Exact-match lookup on type(); any type without its own exception becomes UnknownAPMException.
 */
fun IAPMLogInfo.exception(): APMException {
    return when (type()) {
        APMExceptionT.TYPE_USER_DATA -> UsrDataException(content())
        else -> UnknownAPMException(content())
    }
}
