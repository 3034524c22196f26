/*
 * Two-argument function that discards both arguments and always returns its constructor-supplied
 * layout value.
 */
package com.alnolio.app.mall.feature.intergrals

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AddTypeLayout3(private val layout: Int) : Lambda<Int?>(2), Function2<Any, Int, Int?>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
