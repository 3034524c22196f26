/*
 * Single-method callback reporting whether an IM login attempt succeeded.
 */
package com.alnolio.app.chat.feature.router.internal

fun interface ImLoginCallback {
    fun callback(success: Boolean)
}
