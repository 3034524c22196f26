/*
 * Maps energy detail responses, in order, to domain records.
 */
@file:JvmName("EnergyDetailListKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyDetailResponse

fun List<EnergyDetailResponse>.toDomain(): List<EnergyDetail> = map { it.toDomain() }

/**
 * Energy without a minus gets a plus prefix: "5" becomes "+5", and "-5" stays.
 */
fun EnergyDetailResponse.toDomain(): EnergyDetail =
    EnergyDetail(
        id = id,
        changeTime = changeTime,
        energy = if (energy.contains("-")) energy else "+$energy",
        type = type,
        description = description
    )
