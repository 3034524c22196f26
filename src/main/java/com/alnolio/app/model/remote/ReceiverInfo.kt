/*
 * Immutable delivery contact with address, phone and receiver, none of them nullable.
 */
package com.alnolio.app.model.remote

data class ReceiverInfo(val address:String,val phone:String,val receiver:String)
