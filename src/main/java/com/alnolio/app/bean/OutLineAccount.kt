/*
 * Immutable bank account details: number, holder name and opening bank.
 */
package com.alnolio.app.bean

data class OutLineAccount(val accountNum:String,val accountName:String,val openingBank:String) {
}
