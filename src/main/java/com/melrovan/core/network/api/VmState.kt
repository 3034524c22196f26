/*
 * Three request states: Loading, Error carrying a ReqError, and Success carrying data.
 */
package com.melrovan.core.network.api

import com.melrovan.core.network.internal.ReqError

sealed class VmState<out T> {
    object Loading : VmState<Nothing>()
    data class Error(val error: ReqError) : VmState<Nothing>()
    data class Success<out T>(val data: T) : VmState<T>()
}
