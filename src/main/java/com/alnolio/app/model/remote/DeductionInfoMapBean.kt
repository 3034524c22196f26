/*
 * A Serializable deduction summary whose three fields are all nullable, so absent values can be
 * held.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

data class DeductionInfoMapBean(
    val deductionAmountTotal: String?,
    val deductionIntegralTotal: String?,
    val isDeductionSetting: Boolean?
) : Serializable
