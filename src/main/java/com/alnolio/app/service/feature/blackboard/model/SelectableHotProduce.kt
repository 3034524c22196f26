package com.alnolio.app.service.feature.blackboard.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melrovan.commonlib.bean.HotProduct

/**
 * Selectable good item.
 * @see HotProduct
 */
data class SelectableHotProduce(
    val hotProduct: HotProduct,
    val isSelect: MutableState<Boolean> = mutableStateOf(false)
)
