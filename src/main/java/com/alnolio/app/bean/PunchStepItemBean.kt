/*
 * Step entry whose statue is a var, so it can change after creation.
 */
package com.alnolio.app.bean

data class PunchStepItemBean(val quantity: Int, var statue: PunchStatue, val dayDesc: String)
