/*
 * Copies the page number and size of an energy change query into the request, unchanged.
 */
@file:JvmName("EnergyChangeListQueryParamsKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyDetailListRequest

fun EnergyChangeListQueryParams.toRequest(): EnergyDetailListRequest =
    EnergyDetailListRequest(
        currentPage = currentPage,
        pageSize = pageSize
    )
