/*
 * Two-argument callable; both inputs contravariant, while the result type stays invariant.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.base

interface UseCaseParams2<in P1, in P2, R> {

    operator fun invoke(params0: P1, params1: P2): R
}
