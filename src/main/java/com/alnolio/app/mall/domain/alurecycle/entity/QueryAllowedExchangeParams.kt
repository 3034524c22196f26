/*
 * Carries only a store id as the query input.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class QueryAllowedExchangeParams(
    val storeInfoId: String,
)
