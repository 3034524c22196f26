/*
 * Holds a list of node steps plus current and last step values, both zero by default.
 */
package com.alnolio.app.service.feature.fdpath

data class NodeStep(
    val nodeStep: List<Int>,
    val currentStep: Int = 0,
    val lastStep: Int = 0
)
