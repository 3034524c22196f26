/*
 * One-argument callable; contravariant P lets a broader-input implementation replace a narrower
 * one.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

interface UseCaseParams1<in P, R> {

    operator fun invoke(params: P): R
}
