/*
 * Declares a marker annotation kept at runtime whose companion holds the string codes that
 * IAPMLogInfo.type() returns and that exception() matches to pick an APMException subclass.
 */
package com.melrovan.commonlib.feature.um.apm.internal

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class APMExceptionT {

	/**
	 * Codes are matched by exact string equality in exception(); TYPE_UNKNOWN, TYPE_SHEEP and
	 * TYPE_FDPATH have no branch there, so they yield UnknownAPMException.
	 */
	companion object {

		/**
		 * 用户信息异常
		 */
		const val TYPE_USER_DATA = "apmUsrException"

		/**
		 * im用户信息异常
		 */
		const val TYPE_IM_USER_DATA = "apmImUsrException"

		/**
		 * http 异常
		 */
		const val TYPE_HTTP = "httpException"

		/**
		 * 内存异常
		 */
		const val TYPE_LOW_MEMORY = "onLowMemoryException"

		/**
		 * IM注册，连接相关异常
		 */
		const val TYPE_IM_INIT = "ImInitException"

		/**
		 * IM 在线状态业务逻辑异常
		 */
		const val TYPE_IM_STATUS = "imStatusException"


		/**
		 * 活动相关异常
		 */
		const val TYPE_BLACK_BOARD = "BlackboardException"

		/**
		 * 小通知消息相关异常
		 */
		const val TYPE_NOTIFICATION = "NotificationException"


		/**
		 * 未知异常
		 */
		const val TYPE_UNKNOWN = "apmUnknownException"

		/**
		 * 绵羊逻辑异常
		 */
		const val TYPE_SHEEP = "sheepAndSheep"

		/**
		 * 播报系统相关异常
		 */
		const val TYPE_FDPATH = "type_fdpath"
	}
}
