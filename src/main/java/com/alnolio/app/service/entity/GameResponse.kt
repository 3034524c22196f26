/*
 * Carries game counters, two boolean flags, optional day strings and GameNodeNet contents; only
 * nums and contents are reassignable.
 */
package com.alnolio.app.service.entity

data class GameResponse(
    val id: String,
    val daySequenceGameNum:Int,
    val dayUserGameNum:Int,
    var nums: String,

    val smallGameNum:String,

    val daySequenceGameFlag:Boolean,
    val dayUserGameFlag:Boolean,
    var contents:List<GameNodeNet>,
    val dayCount:String?,
    val dayIntegral:String?,
)
