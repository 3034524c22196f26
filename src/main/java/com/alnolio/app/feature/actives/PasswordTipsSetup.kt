/*
 * Wires the password tip popup, attaching PasswordTipDeclined as its negative action and
 * PasswordTipAccepted as its positive one, both bound to detail.
 */
package com.alnolio.app.feature.actives

import com.alnolio.app.feature.password.TipsForSetPasswordPop

class PasswordTipsSetup(private val detail: FragmentActiveDetail) : (TipsForSetPasswordPop) -> Unit {

    override fun invoke(p1: TipsForSetPasswordPop) {
        p1.negative(PasswordTipDeclined(detail))
        p1.positive(PasswordTipAccepted(detail))
    }

}
