/*
 * Loading and Error are typed Nothing, so with out variance they fit any VmState.
 */
package com.melrovan.core.network.api.vm

import com.melrovan.core.network.internal.ReqError

/**
 * 请求状态
 */
sealed class VmState<out T> {
    object Loading : VmState<Nothing>()
    data class Success<out T>(val data: T) : VmState<T>()
    data class Error(val error: ReqError) : VmState<Nothing>()
}
