/*
 * Data-class IAPMLogInfo that returns its constructor msg and type unchanged for exception() to
 * map.
 */
package com.melrovan.commonlib.feature.um.apm.internal.umeng

import com.melrovan.commonlib.feature.um.apm.internal.IAPMLogInfo

/**
 * 友盟APM错误内容
 */
data class ErrorLogInfo(val msg: String, val type: String) : IAPMLogInfo {
	override fun type(): String = type

	override fun content(): String = msg
}
