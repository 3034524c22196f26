/*
 * Value pair of a sign number and a quantity, compared by value.
 */
package com.alnolio.app.bean

data class PunchStepBean(val singNum: Int, val quantity: Int)
