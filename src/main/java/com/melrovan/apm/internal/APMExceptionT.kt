package com.melrovan.apm.internal

/**
 * Marks strings meant to hold one of the TYPE_ constants; exception() compares them exactly.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class APMExceptionT {

    companion object {

        /**
         * 用户信息异常
         */
        const val TYPE_USER_DATA = "apmUsrException"

        /**
         * 未知异常
         */
        const val TYPE_UNKNOWN = "apmUnknownException"
    }
}
