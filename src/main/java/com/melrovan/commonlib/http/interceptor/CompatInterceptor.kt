/*
 * Header names and default success codes shared by the compat interceptors.
 */
package com.melrovan.commonlib.http.interceptor

const val COMPAT_SUCCESS_CODE = "rep_success_code"

const val COMPAT_CODE_WEB = "100001"
const val COMPAT_CODE_B2C = "1000"

@Deprecated("使用占位符")
const val compat_need_form_body = "need_form_body"
