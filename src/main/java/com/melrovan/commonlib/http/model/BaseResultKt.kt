/*
 * Holds the response code that the success rewrite treats as success for non-B2C hosts.
 */
package com.melrovan.commonlib.http.model

const val REP_SUCCESS_CODE = "100001"
