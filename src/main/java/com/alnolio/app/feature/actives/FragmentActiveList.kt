/*
 * Hands block the receiver twice, once cast to R; a receiver that is not an R throws
 * ClassCastException.
 */
package com.alnolio.app.feature.actives

import com.alnolio.app.model.remote.TryoutActive

inline fun <reified R : TryoutActive> TryoutActive.extras(block: (TryoutActive, R) -> Unit) {
    block(this, this as R)
}
