/*
 * Builds the write-off confirmation request from its parameters and config items.
 */
@file:JvmName("ConfirmWriteOffParamsKt")

package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.AlumConfigItemVO
import com.alnolio.app.mall.data.alurecycle.model.ConfirmWriteOffRequest

fun ConfirmWriteOffParams.toRequest(): ConfirmWriteOffRequest =
    ConfirmWriteOffRequest(
        storeInfoId = storeInfoId,
        alumTubeRecordId = alumTubeRecordId,
        alumConfigItemVOList = configList.map { it.toRequestVO() }
    )

/**
 * Only id and count carry over; the other positional fields get empty strings or null.
 */
fun WriteOffConfigItem.toRequestVO(): AlumConfigItemVO =
    AlumConfigItemVO(id, "", "", "", null, count)
