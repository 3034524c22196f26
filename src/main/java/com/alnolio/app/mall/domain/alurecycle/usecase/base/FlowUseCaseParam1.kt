/*
 * One-argument use case whose invoke returns a Flow of Result.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface FlowUseCaseParam1<in P : Any?, R> : UseCaseParams1<P, Flow<Result<R>>>
