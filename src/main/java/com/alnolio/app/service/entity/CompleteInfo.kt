/*
 * Holds daily flags and counts for sequence games and user games, with no behavior.
 */
package com.alnolio.app.service.entity

class CompleteInfo(
    val daySequenceGameFlag: Boolean,
    val daySequenceGameNum: Int,
    val dayUserGameFlag: Boolean,
    val dayUserGameNum: Int
)
