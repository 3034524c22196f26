/*
 * Declares the two navigation actions for tryout actives: the user's own applications and one
 * active's detail by id.
 */
package com.alnolio.app.feature.actives

interface ITryoutActive {
    fun myApplied()

    fun detail(activeId: String)
}
