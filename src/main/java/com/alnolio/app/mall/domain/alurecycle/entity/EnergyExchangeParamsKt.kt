/*
 * Wraps the energy amount to exchange in its request, unchanged.
 */
@file:JvmName("EnergyExchangeParamsKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyExchangeRequest

fun EnergyExchangeParams.toRequest(): EnergyExchangeRequest =
    EnergyExchangeRequest(energy = energy)
