/*
 * Two-argument Flow-of-Result use case; the first argument may be nullable, the second must not.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface FlowUseCaseParam2<in P1 : Any?, P2 : Any, R> :
    UseCaseParams2<P1, P2, Flow<Result<R>>>
