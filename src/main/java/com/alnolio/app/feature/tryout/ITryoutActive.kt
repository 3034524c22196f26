package com.alnolio.app.feature.tryout

/**
 * Implemented by ActivityApplyTryUse to show a detail by id or the applied list.
 */
interface ITryoutActive {
    fun detail(id: String)

    fun myApplied()
}
