/*
 * Operator invoke lets an argument-free use case be called like a function.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

interface NoParamsUseCase<R> {

    operator fun invoke(): R
}
