/*
 * Data class pairing a boolean flag with a trial day count.
 */
package com.alnolio.app.model

data class ProbationDueModel(
        val flag: Boolean,
        val trialDays: Int
)
