/*
 * A content-type function that returns null for any item.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
