/*
 * Log record with a type label and text that UmengAPI.reportException sends to the crash SDK.
 */
package com.melrovan.apm.internal

interface IAPMLogInfo {

    @APMExceptionT
    fun type(): String

    fun content(): String
}
