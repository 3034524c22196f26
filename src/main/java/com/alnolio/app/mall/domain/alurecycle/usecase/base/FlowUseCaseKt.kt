/*
 * Shorthand that wraps a value in a successful kotlin Result.
 */
@file:JvmName("FlowUseCaseKt")

package com.alnolio.app.mall.domain.alurecycle.usecase.base

import kotlin.Result

fun <R> success(result: R): Result<R> {
    return Result.success(result)
}
