/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and the hash code are based on the
 * wrapped function, so two wrappers around the same function compare equal, for example when
 * looking up an observer to remove.
 */
package com.alnolio.app.feature.coupons

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class CouponObserver(private val function: Function1<Any?, Unit>) :
  androidx.lifecycle.Observer<Any?>, FunctionAdapter {

  override fun equals(other: Any?): Boolean {
    return if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter)
      functionDelegate == other.functionDelegate
    else false
  }

  override val functionDelegate get() = function
  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
