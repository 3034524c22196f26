@file:JvmName("FlowUseCaseKt")

package com.alnolio.app.mall.domain.alurecycle.usecase.base

import kotlin.Result

/**
 * A null argument still yields a success, never a failure.
 */
fun <R : Any> success(successResult: R?): Result<R?> {
    return Result.success(successResult)
}
