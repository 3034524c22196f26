/*
 * Callback contract that receives request data, errors and completion, each keyed by an integer
 * tag.
 */
package com.alnolio.app.pay

interface IKtNetToJava {
    fun bindPayResponseData(it: Any?, tag: Int)
    fun reqError(it: Any?, tag: Int)
    fun onFinish(tag: Int)
}
