package com.melrovan.commonlib.feature.um.apm.internal

/**
 * 规范各个APM服务商的数据信息
 */
interface IAPMLogInfo {

	/**
	 * APM 内容
	 */
	fun content(): String

	/**
	 * 获取APM类型
	 */
	@APMExceptionT
	fun type(): String

}
