/*
 * Negative action of the password tip: still calls applyActive, with an empty string, then
 * dismisses the popup.
 */
package com.alnolio.app.feature.actives

import com.alnolio.app.feature.password.TipsForSetPasswordPop

class PasswordTipDeclined(private val detail: FragmentActiveDetail) : (TipsForSetPasswordPop) -> Unit {

    override fun invoke(p1: TipsForSetPasswordPop) {
        detail.applyActive("")
        p1.dismiss()
    }

}
