/*
 * Maps an IAPMLogInfo to the APMException subclass for its type() code, with content() as the
 * message.
 */
package com.melrovan.commonlib.feature.um.apm.internal

fun IAPMLogInfo.exception(): APMException {
	return when (type()) {
		APMExceptionT.TYPE_USER_DATA -> UsrDataException(content())

		APMExceptionT.TYPE_LOW_MEMORY -> LowMemoryException(content())
		// Three IM codes share ImException, so the exact IM code is lost.
		APMExceptionT.TYPE_IM_USER_DATA,
		APMExceptionT.TYPE_IM_STATUS,
		APMExceptionT.TYPE_IM_INIT -> ImException(content())

		APMExceptionT.TYPE_HTTP -> HttpException(content())
		APMExceptionT.TYPE_BLACK_BOARD -> ActiveException(content())
		APMExceptionT.TYPE_NOTIFICATION -> NotificationException(content())
		else -> UnknownAPMException(content())
	}
}
