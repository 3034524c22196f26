/*
 * Only statue is mutable, so entries can be updated in place.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class PunchStepItemBean(
    val quantity: Int,
    var statue: PunchStatue,
    val dayDesc: String
)
