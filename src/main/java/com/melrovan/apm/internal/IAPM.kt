/*
 * Contract for an APM backend, which initAPM starts with its config.
 */
package com.melrovan.apm.internal

interface IAPM {

    fun initAPM(config: IAPMConfig)
}
