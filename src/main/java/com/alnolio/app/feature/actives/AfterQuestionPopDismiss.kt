/*
 * Dismiss callback that clears the detail fragment's after-question popup reference.
 */
package com.alnolio.app.feature.actives

class AfterQuestionPopDismiss(private val detail: FragmentActiveDetail) : () -> Unit {
    override fun invoke() {
        detail.afterQuestionPop = null
    }
}
