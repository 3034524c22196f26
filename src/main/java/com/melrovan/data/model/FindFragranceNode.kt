/*
 * Exposes only a StepNode's lottery flag and related prize, reading them from the step on each
 * access.
 */
package com.melrovan.data.model

data class FindFragranceNode(private val step: StepNode) {
    fun isLottery() = step.isLottery
    val relatePrize get() = step.relatePrize
}
