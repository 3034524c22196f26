/*
 * Groups a year and a month string with a mutable list of ScoreItem entries.
 */
package com.alnolio.app.activity

data class ScoreBean(
    val year: String,
    val month: String,
    val userIntegralList: MutableList<ScoreItem>
)
