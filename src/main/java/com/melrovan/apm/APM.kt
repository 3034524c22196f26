package com.melrovan.apm

import android.app.Application
import com.melrovan.apm.internal.IAPMConfig
import com.melrovan.apm.internal.umeng.UmengAPI

/**
 * Entry point of the APM service; init must run before any report.
 */
object APM {

    /**
     * Set by init; read before that it throws UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application

    fun init(app: Application, config: IAPMConfig) {
        this.app = app
        UmengAPI.initAPM(config)
    }

    /** The user agreed to the privacy terms; the APM's full init runs now. */
    fun onPrivacyAgreed() {
        UmengAPI.onPrivacyAgreed()
    }

    /**
     * Reports msg as a custom log of the given type; types are the APMExceptionT constants.
     */
    fun reportException(msg: String, type: String) {
        UmengAPI.reportException(msg, type)
    }
}
