/*
 * Reacts to a command result: only a true result sets the progress status to 1, runs blockAddress,
 * then dismisses the popup.
 */
package com.alnolio.app.feature.actives

import com.lxj.xpopup.core.BottomPopupView

class CommandStatusCallback(
    private val detail: FragmentActiveDetail,
    private val blockAddress: () -> Unit,
    private val pop: BottomPopupView
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            detail.applyActiveProgress.commandStatus = 1
            blockAddress.invoke()
            pop.dismiss()
        }
    }

}
