/*
 * Integer codes held by ImLoginImpl.status, from failure up to success.
 */
package com.alnolio.app.chat.feature.router.internal

const val LOGIN_STATUS_LOGIN_FAILURE = -1
const val LOGIN_STATUS_INITIALIZATION = 0
const val LOGIN_STATUS_LOGIN_ING = 1
const val LOGIN_STATUS_LOGIN_SUCCESS = 2
