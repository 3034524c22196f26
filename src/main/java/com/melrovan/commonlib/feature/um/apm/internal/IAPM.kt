/*
 * Contract for an APM backend that is initialised from an IAPMConfig.
 */
package com.melrovan.commonlib.feature.um.apm.internal

interface IAPM {

	/**
	 * 初始化到APM
	 */
	fun initAPM(config: IAPMConfig)
}
