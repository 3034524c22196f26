/*
 * Reports a changed money amount; overriding is optional because the default does nothing.
 */
package com.alnolio.app.widget

interface TotalMoneyCallBack {
    fun onMoneyChange(money: Double) {}
}
