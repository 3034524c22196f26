/*
 * Argument-free use case whose invoke returns a Flow of Result.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface FlowUseCaseParams0<R> : NoParamsUseCase<Flow<Result<R>>>
