/*
 * Contract for a response wrapper: a code, a message, typed data and a success check.
 */
package com.melrovan.core.network.internal

interface IResponse<Data> {
    val repCode: String
    val repMsg: String
    val repData: Data
    fun isSuccess(): Boolean
}
