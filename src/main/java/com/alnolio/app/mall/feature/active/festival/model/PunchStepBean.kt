/*
 * Pairs two integers; PunchInfoBean holds a list of these entries.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class PunchStepBean(
    val singNum: Int,
    val quantity: Int
)
