/*
 * Casts receiver to R for block; a wrong type throws ClassCastException.
 */
package com.alnolio.app.feature.tryout

import com.alnolio.app.model.remote.TryoutActive

inline fun <reified R : TryoutActive> TryoutActive.extras(block: TryoutActive.(R) -> Unit) {
    block(this as R)
}
